/*
 * Handles a Baichuan login result. If the AlibcLogin singleton reports a logged-in session, the
 * fragment's view model requests the invite save. Otherwise the injected AlibcLogin shows the
 * login page, with a follow-up callback that repeats the same check.
 */
package com.cydatro.ui.user

import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback

class UserFragmentAuthLoginCallback(val fragment: UserFragment, private val alibcLogin: AlibcLogin) : AlibcLoginCallback {

    override fun onSuccess(loginCode: Int, userId: String?, token: String?) {
        AlibcLogin.getInstance().apply {
            if (isLogin) {
                fragment._viewModel.requestInviteSave()
            } else {
                alibcLogin.showLogin(UserFragmentAuthLoginSuccessCallback(this@UserFragmentAuthLoginCallback))
            }
        }
    }

    override fun onFailure(code: Int, message: String?) {

    }
}

/** The name UserFragment uses for this callback. */
typealias AuthByTaobaoLoginCallback = UserFragmentAuthLoginCallback
