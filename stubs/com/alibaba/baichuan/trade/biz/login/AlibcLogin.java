// Stand-in for Alibaba Baichuan's trade SDK (Taobao sign-in), written from the app's calls. No
// Taobao account service exists here: showLogin signs in one stand-in account at once, logout
// signs it out, and both report success.
package com.alibaba.baichuan.trade.biz.login;

import java.util.UUID;

public final class AlibcLogin {
    public static final String STAND_IN_USER_ID = "stand-in-taobao-user";
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private String token;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return token != null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        token = UUID.randomUUID().toString();
        callback.onSuccess(0, STAND_IN_USER_ID, token);
    }

    public void logout(AlibcLoginCallback callback) {
        token = null;
        callback.onSuccess(0, null, null);
    }
}
