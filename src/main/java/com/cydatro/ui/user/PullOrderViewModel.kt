/*
 * Sends the pull-order and invite-save requests through UserApiModule and republishes each
 * successful result on a PublishSubject for the screen to observe. Both chains toast the error
 * message of a failed result and then filter it out, so subscribers to the subjects only see
 * successes. Every subscription is tracked so that onCleared can dispose it.
 */
package com.cydatro.ui.user

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.InviteSaveResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PullOrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every request subscription, added in onSubscribe, so that onCleared cancels work still
     * in flight when the view model is cleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    val _userApiModule = UserApiModule()

    /**
     * Two-way bound order input. It must hold a value before requestPullOrder runs, because that
     * call reads it with !!.
     */
    val orderField = ObservableField<String>()
    val publishOrder = PublishSubject.create<Any>()
    val publishAuthUrl = PublishSubject.create<String>()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestPullOrder(csid: String) {
        _userApiModule.requestPullOrder(csid, orderField.get()!!)
            .map {
                if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter {
                it.isSuccess
            }
            .subscribe(object : ApiResultObserver<ApiResult<Any>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: ApiResult<Any>) {
                    publishOrder.onNext(t)
                }
            })
    }

    fun requestInviteSave(csid: String, type: Int) {
        _userApiModule.requestInviteSave(csid, type)
            .map {
                if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter { it.isSuccess }
            .subscribe(object : ApiResultObserver<InviteSaveResult>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: InviteSaveResult) {
                    // Only the gourl of a successful save is forwarded; the rest of the result is
                    // not published.
                    publishAuthUrl.onNext(t.gourl)
                }
            })
    }

}
