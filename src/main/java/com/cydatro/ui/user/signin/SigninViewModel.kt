/*
 * Backs a sign-in screen whose phone, password and verification-code fields are bound to the
 * screen's inputs. requestSigninCMS sends them, routes error codes to their own subjects, and on
 * success fetches the user's details and emits them on publishSignin. requestAppInfo and getPolicy
 * run on their own. Only the sign-in chain joins the composite that onCleared disposes.
 */
package com.cydatro.ui.user.signin

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.pojo.UserInfo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SigninViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    val _appApiModule = AppApiModule()
    val _userApiModule = UserApiModule()

    // 绑定界面输入框数据
    val phoneField = ObservableField<String>()
    val passwordField = ObservableField<String>()
    val verifyCodeField = ObservableField<String>()

    /**
     * Set from the sign-in response before the user-info request starts, so it is already current
     * when publishSignin emits; a missing value becomes false.
     */
    var hasCancelApply = false

    // 登录成功通知
    val publishSignin = PublishSubject.create<UserInfo>()

    // 密码错误通知
    val publishPwdError = PublishSubject.create<Any>()

    // 验证码错误通知
    val publishVerifyError = PublishSubject.create<Any>()

    // 请求appInfo完成通知
    val publishAppInfo = PublishSubject.create<DomainInfo>()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * All three fields must be non-null: each get()!! throws in the caller's thread before
     * anything is sent.
     */
    fun requestSigninCMS(domainInfo: DomainInfo, verifyKey: String) {
        _userApiModule.signInCMS(
            domainInfo.cmsId,
            phoneField.get()!!,
            verifyKey,
            verifyCodeField.get()!!,
            passwordField.get()!!
        )
            .map {
                // Only codes "4" and "6" reach a subject; any other failure code gets just the
                // toast below.
                when (it.errCode) {
                    "4" -> publishPwdError.onNext(Any())
                    "6" -> publishVerifyError.onNext(Any())
                }

                // Runs for codes "4" and "6" too, so the view gets both the toast and the subject
                // event.
                if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter { it.isSuccess }
            .flatMap {
                hasCancelApply = it.hasCancelApply ?: false
                // A failed user-info response is dropped by the next filter, so publishSignin
                // never fires and no toast is shown.
                _userApiModule.requestUserInfo(it.csid)
            }
            .filter { it.isSuccess }
            .map { it.data!! }
            .subscribe(object : ApiResultObserver<UserInfo>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Lets onCleared cancel a sign-in still in flight.
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: UserInfo) {
                    publishSignin.onNext(t)
                }
            })
    }

    fun requestAppInfo(csid: String?) {
        // Kept out of the composite: the screen finishes right after sign-in and onCleared would
        // stop the request before its answer is saved.
        _appApiModule.requestAppInfo(csid)
            .filter { it.isSuccess }
            .map { it.data!! }
            .subscribe(object : ApiResultObserver<DomainInfo>() {
                override fun onNext(t: DomainInfo) {
                    publishAppInfo.onNext(t)
                }
            })
    }

    /**
     * Stays null until getPolicy gets a response.
     */
    var policy: PrivacyAgreement? = null
    /**
     * Each response replaces policy; the subscription is not tracked, so onCleared does not
     * dispose it.
     */
    fun getPolicy() {
        _userApiModule.getPrivacyAgreement(object : UserApiResultMapper<PrivacyAgreement>() {})
            .subscribe(object : ApiResultObserver<PrivacyAgreement>() {
                override fun onNext(t: PrivacyAgreement) {
                    policy = t
                }
            })
    }
}
