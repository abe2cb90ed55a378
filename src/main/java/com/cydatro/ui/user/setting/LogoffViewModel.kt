/*
 * Runs the account-cancellation and sign-out requests for the settings screens and reports each
 * outcome through a public PublishSubject that a view subscribes to. cancelApply works in two
 * passes. A call without a verification code either asks for one through psCancelApplyVerify or
 * reports psCancelApplyVerifySuccess. A call with a code reports psCancelApplySuccess.
 * psCancelApplyLoading brackets each cancelApply request with true and then false. Every request
 * subscription goes into one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.cydatro.ui.user.setting

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.response.ApiResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class LogoffViewModel : ViewModel() {

    /**
     * Holds every request subscription made here, so all of them are cut off together in
     * onCleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    // 验证码
    val psCancelApplyVerify: PublishSubject<String> = PublishSubject.create()

    // 申请销号 loading 效果
    val psCancelApplyLoading: PublishSubject<Boolean> = PublishSubject.create()

    // 验证码校验成功
    val psCancelApplyVerifySuccess: PublishSubject<Any> = PublishSubject.create()

    // 申请销号成功
    val psCancelApplySuccess: PublishSubject<Any> = PublishSubject.create()

    // 退出登录成功
    val psSignOutSuccess: PublishSubject<Any> = PublishSubject.create()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * The first pass sends phoneVerify as null and the second sends the code the user entered;
     * that null check decides both the error handling and which success subject fires.
     */
    fun cancelApply(
        csid: String,
        telephone: String,
        phoneVerify: String? = null
    ) {
        // map turns each response into a pass/fail flag, and only true reaches the observer. For
        // example, with phoneVerify null and errCode "3", errMsg goes to psCancelApplyVerify and
        // the flag is false, so nothing else fires.
        _userApiModule.cancelApply(csid, telephone, phoneVerify)
            .map {
                // errCode: 3：未验证
                when {
                    it.isSuccess -> {
                        true
                    }

                    phoneVerify == null -> {
                        // 未验证
                        if (it.errCode == "3") {
                            psCancelApplyVerify.onNext(it.errMsg)
                            false
                        } else {
                            // Without a code, a failure whose errCode is not "3" still yields
                            // true, so the observer reports psCancelApplyVerifySuccess.
                            true
                        }
                    }

                    else -> {
                        // With a code, any failure is shown as a long toast and then dropped by
                        // the filter.
                        ToastUtils.showLong(it.errMsg)
                        false
                    }
                }
            }
            .doFinally {
                psCancelApplyLoading.onNext(false)
            }
            .filter {
                it
            }
            .subscribe(object : ApiResultObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)

                    // Loading turns on as soon as the subscription starts, before any response
                    // arrives.
                    psCancelApplyLoading.onNext(true)
                }

                override fun onNext(t: Any) {
                    if (phoneVerify == null) {
                        psCancelApplyVerifySuccess.onNext(Any())
                    } else {
                        psCancelApplySuccess.onNext(Any())
                    }
                }
            })
    }

    /**
     * 请求退出
     */
    fun requestSignOut(csid: String) {
        // errCode "8684" emits psSignOutSuccess from inside map, and a response with isSuccess
        // emits it again in onNext, so a view can receive it by either path.
        _userApiModule.requestSignOut(csid)
            .map {
                when (it.errCode) {
                    "8684" -> {
                        psSignOutSuccess.onNext(Any())
                    }
                }

                it
            }
            .filter {
                it.isSuccess
            }
            .subscribe(object : ApiResultObserver<ApiResult<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: ApiResult<*>) {
                    psSignOutSuccess.onNext(Any())
                }
            })
    }

}
