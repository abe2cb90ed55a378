package com.cydatro.common.net.retrofit

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import okhttp3.ResponseBody
import org.reactivestreams.Publisher
import retrofit2.Response

/**
 * 下载结果转换
 */
class DownloadTransformer(private val filePath: String, private val fileName: String) :
    FlowableTransformer<Response<ResponseBody>, Any> {

    /**
     * Each response turns into its own write stream through flatMap, so several upstream responses
     * are written at the same time into the same file path and name.
     */
    override fun apply(upstream: Flowable<Response<ResponseBody>>): Publisher<Any> {
        return upstream.flatMap { response ->
            if (response.body() != null && response.body()!!.source() != null) {
                // BUFFER keeps every emitted size and progress event without limit, so nothing is
                // dropped even if the subscriber requests less than the unbounded demand
                // DownloadSubscriber sets.
                Flowable.create(DownloadOnSubscribe(response.body()!!, filePath, fileName, response.raw().request().header("RANGE")), BackpressureStrategy.BUFFER)
            } else {
                // Without a body there is nothing to write, so the stream fails with the
                // response code instead of completing like a finished download.
                Flowable.error(IllegalStateException("Download failed with HTTP " + response.code()))
            }
        }
    }
}
