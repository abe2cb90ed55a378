// Stand-in for Alibaba Baichuan's trade SDK, written from the app's calls: the app reads nothing
// from it, and the stand-in completes no trade, so it carries nothing.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
