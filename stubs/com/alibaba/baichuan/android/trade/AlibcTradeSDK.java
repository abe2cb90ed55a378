// Stand-in for Alibaba Baichuan's trade SDK, written from the app's calls: init and release.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {
    }

    /** Ready at once: the stand-in has nothing to load. */
    public static void asyncInit(Application app) {
    }

    public static void destory() {
    }
}
