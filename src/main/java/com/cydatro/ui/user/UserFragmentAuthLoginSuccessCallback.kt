/*
 * Follow-up for the login page opened by the auth callback. On success, it asks that callback's
 * fragment view model for the invite save, but only when AlibcLogin confirms a login.
 */
package com.cydatro.ui.user

import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback

class UserFragmentAuthLoginSuccessCallback(private val loginCallback: UserFragmentAuthLoginCallback) : AlibcLoginCallback {

    override fun onSuccess(loginCode: Int, userId: String?, token: String?) {
        AlibcLogin.getInstance().apply {
            if (isLogin) {
                loginCallback.fragment._viewModel.requestInviteSave()
            }
        }
    }

    override fun onFailure(code: Int, message: String?) {

    }
}
