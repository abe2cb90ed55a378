/*
 * Runs the sign-in screen's network calls and hands their results to the view through three
 * PublishSubjects. A WeChat auth code is exchanged for an auth result and then for the user's
 * profile, which goes out on publishSignin. An auth result with error code "15" also goes out on
 * publishBinding. requestAppInfo and getPolicy are separate one-shot fetches whose results go to
 * publishAppInfo and to the policy field. Only the sign-in chain's subscription is added to the
 * composite that onCleared disposes.
 */
package com.cydatro.ui.user.signin

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.WxAuthResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SigninWayViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    val _appApiModule = AppApiModule()
    val _userApiModule = UserApiModule()
    val publishSignin: PublishSubject<UserInfo> = PublishSubject.create()
    val publishBinding: PublishSubject<WxAuthResult> = PublishSubject.create()  //绑定手机号的通道
    val publishAppInfo: PublishSubject<DomainInfo> = PublishSubject.create()
    /**
     * 隐私政策
     */
    var policy: PrivacyAgreement? = null

    /**
     * 刚刚取消入驻申请标志
     */
    var hasCancelApply: Boolean = false

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * 微信登录后端流程
     *
     * @param code 微信code
     */
    fun requestWxAuth(code: String) {
        _userApiModule
            .requestWxAuth(code)
            .map {
                // The "15" case skips the toast; whether it then continues depends only on
                // isSuccess in the filter below, and other failures show their message.
                if (it.errCode == "15") {
                    publishBinding.onNext(it)
                } else if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter { it.isSuccess }
            .flatMap {
                // Set before the profile request, so it is current by the time publishSignin
                // fires; a null flag counts as false.
                hasCancelApply = it.hasCancelApply ?: false
                _userApiModule.requestUserInfo(it.csid)
            }.filter { it.isSuccess }
            .map { it.data as UserInfo }
            .subscribe(object : ApiResultObserver<UserInfo>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registering here lets onCleared cancel a sign-in that is still in flight.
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
            .map { it.data as DomainInfo }
            .subscribe(object : ApiResultObserver<DomainInfo>() {
                override fun onNext(t: DomainInfo) {
                    publishAppInfo.onNext(t)
                }
            })
    }

    fun getPolicy() {
        val userApiResultMapper = object : UserApiResultMapper<PrivacyAgreement>() {}
        _userApiModule.getPrivacyAgreement(userApiResultMapper).subscribe(object :
            ApiResultObserver<PrivacyAgreement>() {
            override fun onNext(t: PrivacyAgreement) {
                // policy stays null until this call emits, so readers must handle null.
                policy = t
            }
        })
    }
}
