/*
 * Sends the password change for ChangePswActivity from the old, new and repeated fields. A failure
 * is toasted inside map and filtered out, a success emits publishChangePsw, and the subscription
 * is disposed in onCleared().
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

class ChangePswViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    val oldField = ObservableField<String>()  // 旧密码
    val newField = ObservableField<String>()  // 新密码
    val againField = ObservableField<String>()  // 重复新密码

    val publishChangePsw = PublishSubject.create<Any>()  // 密码修改成功

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestChangePsw(csid: String) {
        // Precondition: all three fields must be set, since !! throws NullPointerException for any
        // null field; the new and repeated values are sent without being compared here.
        _userApiModule.requestChangePsw(csid, oldField.get()!!, newField.get()!!, againField.get()!!)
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
                        publishChangePsw.onNext(Any())
                    }
                })
    }
}
