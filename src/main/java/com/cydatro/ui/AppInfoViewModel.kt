/*
 * Requests app info through AppApiModule and republishes the client IP through a PublishSubject
 * for the activity. Only successful responses reach onNext, while completion and errors are
 * silently ignored. onCleared disposes the request's disposable.
 */
package com.cydatro.ui

import androidx.lifecycle.ViewModel
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.DomainInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class AppInfoViewModel : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * Emits only to current subscribers, so values sent before subscription are lost.
     */
    val publisherIPAddress = PublishSubject.create<String>()

    fun getAppInfo(csid: String?) {
        _appApiModule.requestAppInfo(csid)
            .filter { it.isSuccess }
            .map { it.data as DomainInfo }
            .subscribe(object : ApiResultObserver<DomainInfo>() {
                override fun onSubscribe(d: Disposable) {
                    // Tracking the request lets onCleared cancel it if it is still in flight.
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: DomainInfo) {
                    // A null clientIP emits nothing, so the IP field keeps its previous text.
                    t.clientIP?.let {
                        publisherIPAddress.onNext(it)
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
    }
}
