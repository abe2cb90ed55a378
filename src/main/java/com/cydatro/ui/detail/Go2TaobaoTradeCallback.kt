/*
 * Receives trade results from the Alibc SDK. A success does nothing, and a failure only writes its
 * code and message to the debug log.
 */
package com.cydatro.ui.detail

import com.alibaba.baichuan.trade.biz.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.blankj.utilcode.util.LogUtils

class Go2TaobaoTradeCallback : AlibcTradeCallback {

    override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {

    }

    override fun onFailure(code: Int, msg: String?) {
        LogUtils.d("code:$code msg:$msg")
    }

}
