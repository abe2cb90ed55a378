/*
 * Gson-mapped photo upload reply with an error code, a message and the file value sent back.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

data class UploadPhotoResult(
        @SerializedName("error_code")
        val errCode: String,
        @SerializedName("error_message")
        val errMsg: String,
        @SerializedName("file")
        val file: String) {

    /**
     * Success only when errCode is "0".
     */
    val isSuccess: Boolean
        get() = errCode == "0"

    companion object {

        const val CODE_SUCCESS = "0"

    }
}
