/*
 * Consumes a download stream whose items are a Long total size and Int progress percentages,
 * handing each one to abstract callbacks that a subclass supplies. It records through isFinish
 * when the download completes, fails, is cancelled or finds no network.
 */
package com.cydatro.common.net.retrofit

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 下载订阅处理类
 */
abstract class DownloadSubscriber(private val context: Context) : Subscriber<Any> {

    private var subscription: Subscription? = null

    // 是否终止
    var isFinish: Boolean = false
        private set

    /**
     * 请求开始下载
     */
    protected abstract fun onRequestDownload()

    /**
     * 订阅开始
     */
    override fun onSubscribe(s: Subscription?) {
        subscription = s
        onRequestDownload()
        // Checked after onRequestDownload, so the subclass hears that a request began even when
        // offline. With no network, the subscription is cancelled before any demand is made.
        if (!NetworkUtils.isConnected()) {
            subscription?.cancel()
            isFinish = true
            onNoNetwork()
            return
        }
        subscription?.request(java.lang.Long.MAX_VALUE)
    }

    /**
     * 开始下载
     */
    protected abstract fun onStartDownload(totalSize: Long)

    /**
     * 更新当前进度
     */
    protected abstract fun onProgress(percent: Int)

    /**
     * Long 为文件总大小，Int 为进度百分比
     */
    override fun onNext(t: Any?) {
        // A Long of 2048 goes to onStartDownload(2048) and an Int of 37 goes to onProgress(37);
        // any other item is dropped.
        if (t is Long) {
            onStartDownload(t)
        } else if (t is Int) {
            onProgress(t)
        }
    }

    override fun onComplete() {
        isFinish = true
    }

    /**
     * 下载出错
     */
    override fun onError(t: Throwable?) {
        isFinish = true
    }


    /**
     * 无网络
     */
    fun onNoNetwork() {

    }

    /**
     * 取消下载
     */
    fun cancel() {
        subscription?.cancel()
        isFinish = true
    }
}
