/*
 * Requests an SMS code for a telephone number and reports the outcome to the view layer through
 * two PublishSubjects, while verifyCodeField holds a bound input value. Each request's
 * subscription joins a CompositeDisposable that onCleared disposes, so results arriving after the
 * ViewModel is cleared are not delivered.
 */
package com.cydatro.ui.user.setting

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ApiResult

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class VerifyTelephoneViewModel : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    val verifyCodeField = ObservableField<String>()
    val psRequestSmsFail = PublishSubject.create<String>()
    val psRequestSmsCodeSuccess = PublishSubject.create<Any>()

    var userInfo: UserInfo? = null

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestSmsCode(telephone: String,
                       smsKey: String,
                       smsCode: String,
                       cmsId: String) {
        _userApiModule.requestSmsCode(telephone, smsKey, smsCode, "注销",
                cmsId = cmsId)
                .map { result ->
                    // Error code "6" is reported through psRequestSmsFail instead of a toast
                    when {
                        result.errCode == "6" -> psRequestSmsFail.onNext(result.errMsg)
                        result.isSuccess.not() -> ToastUtils.showLong(result.errMsg)
                    }
                    return@map result
                }
                .filter { it.isSuccess }
                .subscribe(object : ApiResultObserver<ApiResult<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Adding the Disposable here ties the request to the ViewModel's lifetime
                        // rather than to the caller.
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: ApiResult<*>) {
                        ToastUtils.showLong("你将收到来自我们的短信，请注意查收")
                        // The subject is typed Any, so subscribers receive the raw ApiResult and
                        // get no typed payload.
                        psRequestSmsCodeSuccess.onNext(t)
                    }
                })
    }
}
