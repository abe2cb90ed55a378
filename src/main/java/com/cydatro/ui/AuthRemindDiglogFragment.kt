/*
 * Shows a dialog that cannot be cancelled and that asks the signed-in user to authorize through
 * Taobao login, with a second option to switch accounts. Switching accounts deletes the stored
 * "user_info" record, posts false on "event_is_signin" and opens SigninWayActivity. Authorizing
 * logs out of AlibcLogin first, then runs requestInviteSave either at once or after a successful
 * login prompt. requestInviteSave sends the stored csid and opens the returned gourl in
 * WebActivity. Every subscription goes into one CompositeDisposable that onDismiss disposes, and
 * RxJava disposes anything added to it after that right away.
 */
package com.cydatro.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.InviteSaveResult
import com.cydatro.ui.user.signin.SigninWayActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class AuthRemindDiglogFragment : DialogFragment() {

    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val _userApiModule: UserApiModule = UserApiModule()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)   //去掉Dialog的标题，需要在setContentView()之前
        // An empty ColorDrawable is transparent, so it replaces the window's default dialog frame
        // and only the inflated layout is drawn.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        // With both touch-outside and back-key cancelling turned off, the dialog closes only
        // through one of its two buttons or through code.
        requireDialog().setCanceledOnTouchOutside(false)
        requireDialog().setCancelable(false)
        return inflater.inflate(R.layout.dialog_auth_remind, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().window?.apply {
            attributes = attributes.apply {
                width = AdaptScreenUtils.pt2Px(280f)   //调节dialog背景大小
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_SwitchAccount)
            .clicksThrottleFirst()
            .subscribe {
                dismiss()
                // This removes the record that getUserInfo reads, so a later requestInviteSave
                // finds no csid and sends nothing.
                SaveObjectUtils.deleteObjectFromFile(context!!, "user_info")

                // Subscribers to the "event_is_signin" tag receive false, meaning the user is now
                // signed out.
                RxBus.getDefault().post(false, "event_is_signin")
                // context!! throws if the fragment is already detached when the click arrives.
                startActivity(Intent(context!!, SigninWayActivity::class.java))
            }
            .addTo(_compositeDisposable)

        view.findViewById<Button>(R.id.btn_Auth)
            .clicksThrottleFirst()
            .subscribe {
                authByTaobaoLogin()
            }
            .addTo(_compositeDisposable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _compositeDisposable.dispose()
    }

    /**
     * The order is logout first, then check isLogin: if a session still exists the request goes
     * out directly, otherwise the Taobao login prompt is shown and the request follows only a
     * successful login. A failed prompt does nothing, and a failed logout is only logged.
     */
    private fun authByTaobaoLogin() {
        val alibcLogin = AlibcLogin.getInstance()

        alibcLogin.logout(object : AlibcLoginCallback {
            override fun onSuccess(i: Int, s: String?, s1: String?) {
                if (AlibcLogin.getInstance().isLogin) {
                    requestInviteSave()
                } else {
                    alibcLogin.showLogin(object : AlibcLoginCallback {
                        override fun onSuccess(i: Int, s: String?, s1: String?) {
                            if (AlibcLogin.getInstance().isLogin) {
                                requestInviteSave()
                            }
                        }

                        override fun onFailure(i: Int, s: String?) {

                        }
                    })
                }
            }

            override fun onFailure(i: Int, s: String?) {
                LogUtils.d(s)
            }
        })
    }

    /**
     * The value is null when nothing is stored, and the cast throws if the stored object is not a
     * UserInfo.
     */
    fun getUserInfo(): UserInfo? = SaveObjectUtils.getObjectFromFile(context!!, "user_info") as UserInfo?

    fun requestInviteSave() {
        // With no stored user or a null csid, no request is made and the dialog stays open.
        getUserInfo()?.csid?.let { csid ->
            _userApiModule.requestInviteSave(csid, 1)
                .map { result ->
                    if (!result.isSuccess()) {
                        // The server's errMsg appears as a toast, and then the filter drops the
                        // failed result so onNext only sees successes.
                        ToastUtils.showLong(result.errMsg)
                    }
                    result
                }
                .filter { it.isSuccess() }
                .subscribe(object : ApiResultObserver<InviteSaveResult>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Keeping the disposable in the composite means that dismissing the dialog
                        // cancels a request still in flight.
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: InviteSaveResult) {
                        // The authorization page opens only while the fragment is attached to an
                        // activity; the dialog closes either way.
                        activity?.let { WebActivity.taobaoAuth(it, t.gourl) }
                        dismiss()
                    }
                })
        }
    }
}
