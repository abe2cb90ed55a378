/*
 * Receives WeChat SDK intents and passes each to the registered API with itself as handler, and it
 * closes in every path: requests close at once, and successful auth responses first post their
 * code on RxBus.
 */
package com.cydatro.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.cydatro.App

/**
 * 微信回调：授权登录成功时把 code 经 RxBus "event_wx_auth_success" 发给登录与设置页面
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A missing API or an intent the SDK does not handle closes the screen here; otherwise
        // onReq or onResp closes it.
        if (App.instance.wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Cancelled or denied auth, and every other response type, close without posting anything.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getDefault().post(resp.code, "event_wx_auth_success")
        }
        finish()
    }
}
