/*
 * Runs the two network calls for the find-order screen and passes only successful results to the
 * activity through PublishSubjects. Each request shows the server error message as a toast, then
 * filters the failed result out, so subscribers never see a failure. Request disposables are
 * collected and released in onCleared.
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

class FindOrderViewModel(application: Application) : AndroidViewModel(application) {

    //管理订阅
    private val _compositeDisposable = CompositeDisposable()
    val _userApiModule = UserApiModule()
    /**
     * Holds the order text that requestFindOrder sends. It is read at the moment the request is
     * made.
     */
    val orderField = ObservableField<String>()

    /**
     * PublishSubjects replay nothing, so an emission made while no activity is subscribed is lost.
     */
    val publishOrder by lazy {
        PublishSubject.create<Any>()
    }

    val publishAuthUrl by lazy {
        PublishSubject.create<String>()
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    //网络请求 找回订单
    fun requestFindOrder(csid: String) {
        _userApiModule.requestFindOrder(csid, orderField.get()!!)
            .map {
                // The toast is a side effect inside map. The unchanged result then passes on to
                // filter.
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

    //网络请求 获取淘宝授权链接
    fun requestInviteSave(csid: String, type: Int) {
        _userApiModule.requestInviteSave(csid, type)
            .map {
                if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter {
                it.isSuccess
            }
            .subscribe(object : ApiResultObserver<InviteSaveResult>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: InviteSaveResult) {
                    // Forwards only the gourl field, which the activity opens as the authorization
                    // page.
                    publishAuthUrl.onNext(t.gourl)
                }
            })
    }
}
