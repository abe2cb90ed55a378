/*
 * Home page recommendation reply where "item_list" stays a raw JsonElement so callers choose how
 * to parse it, and success means errCode equals "0".
 */
package com.cydatro.pojo.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class HomePageRecommendApiResult(
        @SerializedName(value = "error_code")
        val errCode: String,
        @SerializedName(value = "error_message")
        val errMsg: String,
        @SerializedName(value = "item_list")
        val itemList: JsonElement
) {
    val isSuccess: Boolean
        get() = errCode == CODE_SUCCESS
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    companion object {

        const val CODE_SUCCESS = "0"
    }
}
