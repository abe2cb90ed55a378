/*
 * Gson-mapped reply saying whether item detection succeeded and which platform the item came from.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

data class QueryItemDetectResult(
        @SerializedName("error_code")
        val errCode: String,
        @SerializedName("error_message")
        val errMsg: String,
        @SerializedName("type")
        val type: String,       //pdd,jd,taobao
) {

    /**
     * True only when the code is exactly "0"; any other code means failure.
     */
    val isSuccess: Boolean
        get() = errCode == "0"

    /**
     * Values to compare the type field against.
     */
    companion object {

        const val TYPE_PDD = "pdd"

        const val TYPE_JD = "jd"

        const val TYPE_TAOBAO = "taobao"

    }
}
