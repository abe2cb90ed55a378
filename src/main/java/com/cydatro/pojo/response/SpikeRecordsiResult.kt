/*
 * Generic paged reply for spike records: a payload of type T, the record and page totals, and a
 * Statis summary.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

data class SpikeRecordsiResult<T>(
        @SerializedName("error_code")
        val errCode: String,
        @SerializedName("error_message")
        val errMsg: String,
        @SerializedName(value = "info", alternate = ["list"])
        val data: T,
        @SerializedName("recordcount")
        val totalCount: Int,
        @SerializedName("pagecount")
        val totalPage: Int,
        @SerializedName("statis")
        val statis: Statis) {

    /**
     * Success only when errCode is "0".
     */
    val isSuccess: Boolean
        get() = errCode == "0"

    companion object {

        const val CODE_SUCCESS = "0"

    }

}
