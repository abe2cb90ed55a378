/*
 * Subclasses override only what they need: onNext and onComplete do nothing and errors are just
 * logged through LogUtils.
 */
package com.cydatro.common.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Observer of one request: without a connection it is disposed at once and [onNoNetwork] runs. */
abstract class ApiResultObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        // Connectivity is checked once, at subscription.
        if (!NetworkUtils.isConnected()) {
            d.dispose()
            onNoNetwork()
        }
    }

    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {
        LogUtils.e(e)
    }

    override fun onComplete() {
    }

    open fun onNoNetwork() {
    }
}
