package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * App信息
 */
data class AppInfo(
    /**
     * App下载地址
     */
    val url: String,

    /**
     * App大小
     */
    @SerializedName("filesize")
    val fileSize: Long,

    /**
     * App版本
     */
    @SerializedName("curappver")
    val currAppVer: String
): Serializable
