/*
 * ViewModel for signing in to a CMS account by phone and SMS code and then binding that account to
 * a stored Wx authorization. The screen fills phoneField, calls requestSmsCode, fills
 * phoneVerifyField, then calls requestSigninCMS. That call chains sign-in, a user-info lookup and
 * requestWxBinding, and success is reported only through publishSignin. requestAppInfo runs on its
 * own and reports through publishAppInfo. Failures are mostly dropped by filters, sometimes after
 * a toast, so subscribers see only successes.
 */
package com.cydatro.ui.user.signin

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.WxAuthResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class BindingAccountViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Must be assigned before a sign-in succeeds, because requestWxBinding reads its passkey and
     * an unset lateinit throws.
     */
    lateinit var _wxAuthResult: WxAuthResult

    val _appApiModule = AppApiModule()
    val _userApiModule = UserApiModule()

    // 输入框
    val phoneField = ObservableField<String>()
    /**
     * Both fields are read with !!, so each must hold a value before its request is made or the
     * call throws.
     */
    val phoneVerifyField = ObservableField<String>()

    val publishSmsCode = PublishSubject.create<Any>()
    /**
     * Receives errMsg only when errCode is "6"; other failed replies are shown as a toast instead.
     */
    val publishSmsError = PublishSubject.create<String>()

    // 登录通知
    val publishSignin = PublishSubject.create<UserInfo>()

    // App信息通知
    val publishAppInfo = PublishSubject.create<DomainInfo>()

    override fun onCleared() {
        super.onCleared()

        // Stops every request added to the composite in onSubscribe, so replies that arrive later
        // are not emitted.
        _compositeDisposable.dispose()
    }

    /**
     * 请求验证码
     */
    fun requestSmsCode(smsKey: String, smsCode: String, domainInfo: DomainInfo) {
        val cmsId = domainInfo.cmsId
        // With a null cmsId nothing is sent and no subject emits, so the screen gets no feedback.
        if (cmsId != null) {
            _userApiModule.requestSmsCode(
                phoneField.get()!!,
                smsKey,
                smsCode,
                "登录",
                cmsId = cmsId
            )
                .map {
                    // The map only has side effects and returns the reply unchanged, so the next
                    // filter can drop every failure before onNext.
                    if (it.errCode == "6") {
                        publishSmsError.onNext(it.errMsg)
                    } else if (!it.isSuccess()) {
                        ToastUtils.showLong(it.errMsg)
                    }
                    it

                }
                .filter { it.isSuccess() }
                .subscribe(object : ApiResultObserver<ApiResult<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)

                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: ApiResult<*>) {
                        publishSmsCode.onNext(t)
                    }
                })
        }
    }

    /**
     * 登录
     */
    fun requestSigninCMS(domainInfo: DomainInfo) {
        val cmsId = domainInfo.cmsId
        if (cmsId != null) {
            _userApiModule.signInCMS(cmsId, phoneField.get()!!, verifyCode = phoneVerifyField.get()!!)
                .map {
                    if (!it.isSuccess()) {
                        ToastUtils.showLong(it.errMsg)
                    }
                    it
                }
                .filter { it.isSuccess() }
                .flatMap {
                    // The csid from the sign-in reply keys the user-info request; failed lookups
                    // are filtered out without a toast.
                    _userApiModule.requestUserInfo(it.csid)
                }
                .filter { it.isSuccess() }
                .map { it.data as UserInfo }
                .subscribe(object : ApiResultObserver<UserInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)

                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: UserInfo) {
                        // Sign-in is not announced here; publishSignin fires only after binding
                        // succeeds.
                        requestWxBinding(t)
                    }
                })
        }
    }

    fun requestWxBinding(userInfo: UserInfo) {
        val cmsId = userInfo.csid
        // A user without csid is neither bound nor reported as signed in.
        if (cmsId != null) {
            _userApiModule.requestWxBinding(cmsId, _wxAuthResult.passkey)
                .filter { it.isSuccess() }
                .subscribe(object : ApiResultObserver<ApiResult<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)

                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: ApiResult<*>) {
                        // Emits the UserInfo fetched earlier, not the binding reply.
                        publishSignin.onNext(userInfo)
                    }
                })
        }
    }

    /**
     * 获取应用信息
     */
    fun requestAppInfo(csid: String?) {
        // Kept out of the composite: the screen finishes right after sign-in and onCleared would
        // stop the request before its answer is saved.
        _appApiModule.requestAppInfo(csid)
            .filter { it.isSuccess() }
            .map { it.data as DomainInfo }
            .subscribe(object : ApiResultObserver<DomainInfo>() {
                override fun onNext(t: DomainInfo) {
                    publishAppInfo.onNext(t)
                }
            })
    }
}
