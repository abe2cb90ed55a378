/*
 * Serializable reply to an invite save with an error code, a message and the "gourl" link; it is a
 * plain class, so it has no data-class equality or copy.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InviteSaveResult(
        @SerializedName(value = "error_code")
        val errCode: String,
        @SerializedName("error_message")
        val errMsg: String,
        @SerializedName("gourl")
        val gourl: String
) : Serializable {

    val isSuccess: Boolean
        get() = errCode == CODE_SUCCESS
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    companion object {

        /**
         * 成功状态返回码
         */
        const val CODE_SUCCESS = "0"
    }
}
