/*
 * Wraps a Gson-parsed reply: an error code, an error message and a payload read from "info" or
 * from any of its alternate keys.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

data class ApiResult<T>(
        @SerializedName(value = "error_code")
        val errCode: String,
        @SerializedName(value = "error_message")
        val errMsg: String,
        @SerializedName(value = "info", alternate = ["list", "item", "data"])
        val data: T
) {
    val isSuccess: Boolean
        get() = errCode == CODE_SUCCESS
    /**
     * This is renamed for the JVM because the property's getter already compiles to isSuccess().
     */
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    companion object {

        const val CODE_SUCCESS = "0"
    }
}
