/*
 * Answers the join-QQ dialog's copy request by putting the given number on the clipboard through
 * the activity and toasting a success message.
 */
package com.cydatro.ui.user

import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.ext.copy2ClipBoard
import com.cydatro.ui.main.MainActivity

class UserFragmentAddLayoutQQCallback(private val activity: MainActivity): JoinQQDialogFragment.Callback {
    override fun onCopy(qq: String) {
        activity.copy2ClipBoard(qq)
        ToastUtils.showLong("复制成功")
    }
}

/** The name UserFragment uses for this callback. */
typealias JoinQQCallback = UserFragmentAddLayoutQQCallback
