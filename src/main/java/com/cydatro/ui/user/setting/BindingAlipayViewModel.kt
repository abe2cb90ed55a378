/*
 * Sends the SMS code request and the account-setting request for BindingAlipayActivity, reading
 * the form from three ObservableFields. Each request handles a failed result inside map and then
 * filters it out, so its subject emits only on success. Subscriptions share one
 * CompositeDisposable disposed in onCleared().
 */
package com.cydatro.ui.user.setting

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

class BindingAlipayViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    val phoneVerifyField = ObservableField<String>()  // 短信验证码
    val accountField = ObservableField<String>()  // 支付宝账号
    val nameField = ObservableField<String>()  // 真实姓名

    val publishSmsCode = PublishSubject.create<Any>()  // 短信发送成功
    val publishSmsError = PublishSubject.create<String>()  // 图形验证码错误
    val publishSetAlipay = PublishSubject.create<Any>()  // 支付宝设置成功

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestSmsCode(telephone: String, smsKey: String, smsCode: String, cmsId: String) {
        // smsKey and smsCode come from the picture dialog; the fixed text and cmsId are passed as
        // given.
        _userApiModule.requestSmsCode(telephone, smsKey, smsCode, "支付宝", cmsId = cmsId)
                .map {
                    when {
                        // errCode "6" is checked first, so that failure goes to publishSmsError
                        // for the dialog and gets no toast; any other failure is toasted. Both are
                        // then dropped by the filter.
                        it.errCode == "6" -> publishSmsError.onNext(it.errMsg)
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
                        // Emits the whole result, but the activity uses it only as a signal.
                        publishSmsCode.onNext(t)
                    }
                })
    }

    fun requestSetAlipay(csid: String) {
        // Precondition: all three fields must be set, since !! throws NullPointerException for any
        // field still null before a request is made.
        _userApiModule.requestSetAlipay(csid, phoneVerifyField.get()!!, nameField.get()!!, accountField.get()!!)
                .map {
                    if (!it.isSuccess) {
                        ToastUtils.showLong(it.errMsg)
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
                        publishSetAlipay.onNext(Any())
                    }
                })
    }
}
