// Stand-in for com.lcodecore:tkrefreshlayout, written from the app's calls.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
