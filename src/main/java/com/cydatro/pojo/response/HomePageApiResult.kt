/*
 * Home page reply with error code and message, CMS info, the raw "ui_info" JSON kept as a
 * JsonElement, and a version code sent as a string.
 */
package com.cydatro.pojo.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.cydatro.pojo.CMSInfo

data class HomePageApiResult(
        @SerializedName(value = "error_code")
        val errCode: String,
        @SerializedName(value = "error_message")
        val errMsg: String,
        @SerializedName(value = "info")
        val info: CMSInfo,
        @SerializedName(value = "ui_info")
        val homePageData: JsonElement,
        @SerializedName(value = "android_version_code")
        val versionCode: String
) {
    /**
     * Success is a string compare with "0", not a numeric check, so "00" counts as failure.
     */
    val isSuccess: Boolean
        get() = errCode == CODE_SUCCESS
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    companion object {

        const val CODE_SUCCESS = "0"
    }
}
