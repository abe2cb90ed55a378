package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 底部tab实体类
 */
class BottomTabInfo(

    /**
     * tab标识
     */
    @SerializedName("tab_symbol")
    val symbol: String,

    @SerializedName("tab_normal_img")
    val normalImg: String,

    @SerializedName("tab_check_img")
    val checkImg: String,

    /**
     * tab名字
     */
    @SerializedName("tab_title")
    val title: String,

    /**
     * 要跳转到的地址
     */
    @SerializedName("tab_url")
    val url: String
) : Serializable {
}
