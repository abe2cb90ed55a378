/*
 * Gson-mapped registration reply with an error code, a message, a csid and the cancel-apply flag.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

class RegisterResult(
        @SerializedName("error_code")
        val errCode: String,
        @SerializedName("error_message")
        val errMsg: String,
        @SerializedName("csid")
        val csid: String,
        @SerializedName("has_cancel_apply")
        val hasCancelApply: Boolean? = false    //是否申请了退群
) {

    /**
     * True only when errCode equals "0", the same value as CODE_SUCCESS.
     */
    val isSuccess: Boolean
        get() = errCode == "0"

    /**
     * Exposes the property as a function under another JVM name, so Java can call isSuccessCall()
     * without clashing with the getter isSuccess().
     */
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    companion object {

        const val CODE_SUCCESS = "0"

    }
}
