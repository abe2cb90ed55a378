// Stand-in for Alibaba Baichuan's trade SDK, written from the app's calls.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginCode, String userId, String token);

    void onFailure(int code, String msg);
}
