/*
 * Backs a register-then-bind flow. Observable fields hold the phone, verification code, password
 * and invite code, and three PublishSubjects report results to the view. requestSmsCode asks for a
 * registration SMS code. requestRegisterCMS registers the account, fetches its user info, and then
 * calls requestWxBinding, which links the user to _wxAuthResult's passkey. _wxAuthResult must be
 * assigned before binding runs, or reading it throws. Every network subscription joins a
 * CompositeDisposable that onCleared disposes.
 */
package com.cydatro.ui.user.signin

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.WxAuthResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class BindingRegisterViewModel : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    lateinit var _wxAuthResult: WxAuthResult

    // 手机号
    val phoneField = ObservableField<String>()
    // 验证码
    val phoneVerifyField = ObservableField<String>()
    // 登录密码
    val passwordField = ObservableField<String>()
    // 邀请码
    var invcodeField = ObservableField<String>()

    val publishSmsCode = PublishSubject.create<Any>()
    val publishSmsError = PublishSubject.create<String>()
    val publishRegister = PublishSubject.create<UserInfo>()

    override fun onCleared() {
        super.onCleared()

        _compositeDisposable.dispose()
    }

    /**
     * 请求短信验证码
     */
    fun requestSmsCode(smsKey: String, smsCode: String, domainInfo: DomainInfo) {
        // If cmsId is null, no request is sent and no subject emits. phoneField.get()!! throws if
        // the phone was never set.
        domainInfo.cmsId?.let {
            _userApiModule.requestSmsCode(
                    mobile = phoneField.get()!!,
                    smsKey = smsKey,
                    smsCode = smsCode,
                    smsType = "注册",
                    cmsId = it
            ).map {
                // Failures with errCode "6" go to publishSmsError for the view to show. Any other
                // failure is shown as a toast here.
                when (it.errCode) {
                    "6" -> {
                        publishSmsError.onNext(it.errMsg)
                    }

                    else -> {
                        if (!it.isSuccess) {
                            ToastUtils.showLong(it.errMsg)
                        }
                    }
                }
                return@map it
            }.filter {
                // Failures stop here, after their message has been shown, so publishSmsCode only
                // ever sees successful results.
                return@filter it.isSuccess
            }.subscribe(object : com.cydatro.common.net.ApiResultObserver<ApiResult<*>>() {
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
     * 用户注册
     */
    fun requestRegisterCMS(domainInfo: DomainInfo, invcode: String?) {
        // If cmsId is null, nothing happens. The phone, password and verification fields are
        // force-unwrapped, while invcode is passed as given and may be null.
        domainInfo.cmsId?.let { cmsId ->
            _userApiModule.requestRegisterCMS(
                    cmsId = cmsId,
                    username = phoneField.get()!!,
                    password = passwordField.get()!!,
                    phoneVerify = phoneVerifyField.get()!!,
                    codeId = invcode
            ).map {
                if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }

                return@map it
            }.filter {
                return@filter it.isSuccess
            }.flatMap {
                // The csid from a successful registration is used to load that user's profile.
                return@flatMap _userApiModule.requestUserInfo(it.csid)
            }.filter {
                // A failed profile lookup is dropped without a toast, so the view gets no event.
                return@filter it.isSuccess
            }.map {
                // This cast throws if data holds any type other than UserInfo.
                return@map it.data as UserInfo
            }.subscribe(object : com.cydatro.common.net.ApiResultObserver<UserInfo>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                // Registration success is not reported directly. publishRegister fires only after
                // binding succeeds.
                override fun onNext(t: UserInfo) {
                    // 注册成功后,进行绑定微信
                    requestWxBinding(t)
                }
            })
        }
    }

    /**
     * 请求微信绑定
     */
    fun requestWxBinding(userInfo: UserInfo) {
        userInfo.csid?.let {
            // If binding fails, or csid is null, nothing is emitted and no message is shown.
            _userApiModule.requestWxBinding(it, _wxAuthResult.passkey).filter {
                return@filter it.isSuccess
            }.subscribe(object : com.cydatro.common.net.ApiResultObserver<ApiResult<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: ApiResult<*>) {
                    publishRegister.onNext(userInfo)
                }
            })
        }
    }
}
