/*
 * Sends the nickname edit for ChangeNicknameActivity using the current value of edtNicknameField.
 * A failure is toasted and filtered out, a success emits publishEdit, and the subscription is
 * disposed together with the view model.
 */
package com.cydatro.ui.user.setting

import androidx.databinding.ObservableBoolean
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

class ChangeNicknameViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    val edtNicknameField = ObservableField<String>()  // 输入的新昵称
    val limitField = ObservableBoolean()  // true 为 超出长度
    val tvNicknameField = ObservableField<String>()  // 当前昵称

    val publishEdit = PublishSubject.create<Any>()  // 昵称修改成功

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestChangeNickname(csid: String) {
        // edtNicknameField is read at call time and passed as it is, including null when the field
        // was never set.
        _userApiModule.requestUserInfoEdit(csid, nickname = edtNicknameField.get())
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
                        publishEdit.onNext(Any())
                    }
                })
    }
}
