/*
 * Declares one multipart upload that posts a file part plus named text parts to an address given
 * on each call, answered as a Flowable of UploadPhotoResult.
 */
package com.cydatro.common.net.retrofit

import com.cydatro.pojo.response.UploadPhotoResult
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * description 文件上传
 */
interface UploadService {
    @POST
    @Multipart
    fun upload(@Url url: String, @Part file: MultipartBody.Part, @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>): Flowable<UploadPhotoResult>

}
