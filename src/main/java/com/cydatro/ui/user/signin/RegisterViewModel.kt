/*
 * Backs a sign-up screen. Bound observable fields hold the phone, SMS code, password and
 * invitation-code input. Each request is an Rx chain that toasts a failed result, passes only
 * successes on, and pushes them to the view through one of three PublishSubjects. Every
 * subscription except the policy request is added to one CompositeDisposable, which is disposed in
 * onCleared. Registration chains a user-info request on the returned csid, and getPolicy stores
 * the privacy agreement in policy.
 */
package com.cydatro.ui.user.signin

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ApiResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class RegisterViewModel(application: Application) : AndroidViewModel(application) {
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()
    val phoneField = ObservableField<String>()
    val phoneVerifyField = ObservableField<String>()
    val passwordField = ObservableField<String>()
    var invcodeField = ObservableField<String>()
    var needInvcodeField = ObservableBoolean()
    var invcodeTextField = ObservableField<String>()
    var policy: PrivacyAgreement? = null   //增加隐私政策
    val publishSmsCode = PublishSubject.create<Any>()
    val publishSmsError = PublishSubject.create<String>()
    val publishRegister = PublishSubject.create<UserInfo>()

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so their observers no longer emit into the
        // subjects once the view model is cleared.
        _compositeDisposable.dispose()
    }

    fun requestSmsCode(smsKey: String, smsCode: String, domainInfo: DomainInfo) {
        // Without a cmsId no request is sent and neither subject emits.
        domainInfo.cmsId?.let {
            // phoneField.get()!! throws if the phone field was never set.
            _userApiModule.requestSmsCode(phoneField.get()!!, smsKey, smsCode, "注册", cmsId = it)
                .map {
                    when {
                        // A result with errCode "6" is sent to publishSmsError instead of a toast,
                        // and any other failure is toasted. Both are then dropped by the filter
                        // below, so publishSmsCode only sees successes.
                        it.errCode == "6" -> {
                            publishSmsError.onNext(it.errMsg)
                        }
                        !it.isSuccess -> ToastUtils.showLong(it.errMsg)
                    }
                    it
                }
                .filter { it.isSuccess }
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

    fun requestRegisterCMS(domainInfo: DomainInfo, invcode: String?) {
        // Unlike requestSmsCode, cmsId is passed on even when it is null.
        domainInfo.cmsId
            .let {
                _userApiModule.requestRegisterCMS(
                    it,
                    phoneField.get()!!, passwordField.get()!!,
                    phoneVerifyField.get()!!, invcode = invcode
                )
            }
            .map {
                when {
                    !it.isSuccess -> ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter {
                it.isSuccess
            }
            .flatMap {
                // The csid from the registration response keys the second request. A failed
                // user-info result is filtered out without a toast.
                _userApiModule.requestUserInfo(it.csid)
            }
            .filter {
                it.isSuccess
            }
            .map { it.data as UserInfo }
            .subscribe(object : ApiResultObserver<UserInfo>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: UserInfo) {
                    publishRegister.onNext(t)
                }
            })
    }

    fun getPolicy() {
        _userApiModule.getPrivacyAgreement(object : UserApiResultMapper<PrivacyAgreement>() {})
            .subscribe(object : ApiResultObserver<PrivacyAgreement>() {
                override fun onNext(t: PrivacyAgreement) {
                    // policy stays null until this response arrives, and a failed request leaves
                    // it unchanged.
                    policy = t
                }
            })
    }
}
