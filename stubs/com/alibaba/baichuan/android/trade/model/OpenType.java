// Stand-in for Alibaba Baichuan's trade SDK, written from the app's calls: how a store page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    /** In the given web view when there is one, otherwise handed to the platform. */
    Auto,
    /** Handed to the platform, where the store app (or, without it, a browser) opens it. */
    Native
}
