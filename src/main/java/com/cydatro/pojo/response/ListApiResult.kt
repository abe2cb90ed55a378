/*
 * Paged list envelope holding the payload from "info" or "list", the total record count, the page
 * count and a "from" string. The out variance lets ListApiResult<Subtype> stand in for
 * ListApiResult<Supertype>.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

data class ListApiResult<out T>(
        @SerializedName(value = "error_code")
        val errCode: String,
        @SerializedName(value = "error_message")
        val errMsg: String,
        @SerializedName(value = "info", alternate = ["list"])
        val data: T,
        @SerializedName(value = "recordcount")
        val totalCount: Int,
        @SerializedName(value = "pagecount")
        val totalPage: Int,
        @SerializedName(value = "from")
        val from: String
) {
    val isSuccess: Boolean
        get() = errCode == CODE_SUCCESS
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    companion object {
        const val CODE_SUCCESS = "0"
    }
}
