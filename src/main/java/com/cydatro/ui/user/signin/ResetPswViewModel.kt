/*
 * Backs a password-reset screen: phone, password and verification code fields hold the user's
 * input, and two methods send the SMS-code request and the reset request through UserApiModule.
 * Failed results are toasted or routed to publishSmsError and then filtered out, so publishSmsCode
 * and publishResetPsw emit only on success. Every subscription joins one CompositeDisposable that
 * onCleared disposes.
 */
package com.cydatro.ui.user.signin

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.response.ApiResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ResetPswViewModel: ViewModel() {
    /**
     * Holds every request subscription so onCleared can cancel calls still in flight.
     */
    private val _compositeDisposable = CompositeDisposable()

    val _userApiModule = UserApiModule()

    //手机号
    val phoneField = ObservableField<String>()
    //密码
    val passwordField = ObservableField<String>()
    //验证码
    val verifyCodeField = ObservableField<String>()


    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }


    val publishSmsCode = PublishSubject.create<Any>()
    val publishSmsError = PublishSubject.create<String>()

    /**
     * phoneField must be set first; a null value throws through the !!.
     */
    fun requestSmsCode(smsKey: String, smsCode: String, cmsId: String) {
        _userApiModule.requestSmsCode("${phoneField.get()!!}", smsKey, smsCode, "找回密码", cmsId = cmsId)
            .map {
                // Error code "6" goes to publishSmsError without a toast, while any other failure
                // is toasted.
                if (it.errCode == "6") {
                    publishSmsError.onNext(it.errMsg)
                }
                else if(!it.isSuccess()) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter { it.isSuccess() }
            .subscribe(object : ApiResultObserver<ApiResult<Any>>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registering here lets onCleared dispose this request.
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: ApiResult<Any>) {
                    publishSmsCode.onNext(it)
                }
            })
    }

    val publishResetPsw = PublishSubject.create<Any>()
    /**
     * Phone, password and verification code must all be set beforehand; any null field throws
     * through the !!.
     */
    fun requestResetPsw(cmsId: String) {
        _userApiModule.requestResetPsw(cmsId, "${phoneField.get()!!}", "${passwordField.get()!!}", "${verifyCodeField.get()!!}")
            .map {
                if(!it.isSuccess()) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter { it.isSuccess() }
            .subscribe(object : ApiResultObserver<ApiResult<Any>>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: ApiResult<Any>) {
                    // Emits a new marker object instead of the result, so observers learn only
                    // that the reset succeeded.
                    publishResetPsw.onNext(Any())
                }
            })
    }
}
