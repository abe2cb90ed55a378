/*
 * Holds one lazily built Retrofit per ApiManager, using RetrofitManager's shared OkHttpClient so
 * its Domain-Name and server rewrites apply to every call. download and upload both return
 * Flowable<Any> that work on the io scheduler and deliver on the main thread; the Long and Int
 * items come before any other value, so subscribers tell them apart by type.
 */
package com.cydatro.common.net

import com.cydatro.common.net.retrofit.DownloadTransformer
import com.cydatro.common.net.retrofit.RetrofitManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File

/** The Retrofit set-up the services share, with file download and upload. */
open class ApiManager {
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppApiService.DOMAIN_URL)
            .client(RetrofitManager.getInstance().okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private interface DownloadService {
        /**
         * Streaming keeps Retrofit from buffering the whole body, so DownloadTransformer reads it
         * as it arrives; the RANGE header asks the server to start at a byte offset.
         */
        @Streaming
        @GET
        fun download(@Header("RANGE") range: String, @Url url: String): Flowable<Response<ResponseBody>>
    }

    /** Emits the total size (Long), then the percent done (Int) while the file is written. */
    fun download(url: String, path: String, fileName: String, startPos: Long): Flowable<Any> {
        // startPos 1024 sends "bytes=1024-", asking for everything from that byte to the end.
        return retrofit.create(DownloadService::class.java).download("bytes=$startPos-", url)
            .subscribeOn(Schedulers.io())
            .compose(DownloadTransformer(path, fileName))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Calls [method] of [service] with the file as part [partName]; emits the size (Long), 100 (Int), then the result. */
    fun upload(url: String, service: Class<*>, method: String, partName: String, file: File, params: Map<String, String>): Flowable<Any> {
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        val part = MultipartBody.Part.createFormData(partName, file.name, body)
        val partMap = params.mapValues { RequestBody.create(MediaType.parse("text/plain"), it.value) }
        val api = retrofit.create(service)
        // Takes the first method of service with that name, so it must accept (url, part, partMap)
        // in that order and return a Flowable; no match throws NoSuchElementException.
        val call = service.methods.first { it.name == method }
        @Suppress("UNCHECKED_CAST")
        val result = call.invoke(api, url, part, partMap) as Flowable<Any>
        // The size and 100 are sent before the request, and concatWith subscribes to the call only
        // after they complete.
        return Flowable.create<Any>({ it.onNext(file.length()); it.onNext(100); it.onComplete() }, BackpressureStrategy.BUFFER)
            .concatWith(result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
