/*
 * Holds a login authorization reply mapped from snake_case JSON keys by Gson; a reply counts as
 * successful only when its error code is the string "0".
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WxAuthResult(
    @SerializedName("error_code") val errCode: String,
    @SerializedName("error_message")val errMsg: String,
    @SerializedName("csid") val csid: String,
    @SerializedName("wxlogin_passkey") val passkey: String,
    @SerializedName("nickname") val name: String,
    @SerializedName("face") val face: String,
    @SerializedName("has_cancel_apply") val hasCancelApply: Boolean? = false,
): Serializable {
    fun isSuccess():Boolean{
        return errCode == CODE_SUCCESS
    }

    /**
     * The renamed JVM getter avoids a signature clash with isSuccess().
     */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

    companion object {
        const val CODE_SUCCESS = "0"
    }
}
