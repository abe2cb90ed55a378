/*
 * Turns a Reactive Streams upload flow into typed callbacks: each item is routed by runtime type,
 * a Long to onStartUpload, an Int to onProgress, anything else to onResult. Items are requested
 * one at a time, and isFinish turns true on completion, error, cancel or no network.
 */
package com.cydatro.common.net.retrofit

import com.blankj.utilcode.util.NetworkUtils

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

abstract class UploadSubscriber<T> : Subscriber<Any> {
    private var subscription: Subscription? = null
    private var isFinish = false

    override fun onSubscribe(s: Subscription) {
        subscription = s
        onRequestUpload()
        // onRequestUpload has already run by now, so it is called even when the upload is dropped
        // for lack of a connection.
        if (!NetworkUtils.isConnected()) {
            subscription?.cancel()
            isFinish = true
            onNoNetwork()
            return
        }
        subscription?.request(1)
    }

    override fun onNext(o: Any) {
        when (o) {
            is Long -> onStartUpload(o)
            is Int -> onProgress(o)
            else -> onResult(o as T)
        }
        // The next item is requested only after the current callback returns, which keeps delivery
        // one by one.
        subscription?.request(1)
    }

    override fun onError(e: Throwable) {
        isFinish = true
    }

    override fun onComplete() {
        isFinish = true
    }

    fun onNoNetwork() {
    }

    /**
     * 上传前的网络准备
     */
    protected abstract fun onRequestUpload()

    /**
     * 上传起始包的返回
     */
    protected abstract fun onStartUpload(totalSize: Long)

    /**
     * 上传进度的返回
     */
    protected abstract fun onProgress(percent: Int?)

    /**
     * 上传结束的返回
     */
    protected abstract fun onResult(result: T)

    fun isFinish() = isFinish
    fun cancel() {
        subscription!!.cancel()
        isFinish = true
    }
}
