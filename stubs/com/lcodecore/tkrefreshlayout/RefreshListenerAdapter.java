// Stand-in for com.lcodecore:tkrefreshlayout, written from the app's calls.
package com.lcodecore.tkrefreshlayout;

/**
 * Only onRefresh and onLoadMore exist here; the library's adapter also has pulling, releasing and
 * finish callbacks that the layout calls.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
