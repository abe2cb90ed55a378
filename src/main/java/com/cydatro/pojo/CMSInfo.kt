/*
 * Holds one app configuration record that Gson builds from JSON, with each SerializedName
 * annotation mapping a snake_case key onto a camelCase property.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

/**
 * Only id and status are matched by their own property names, so renaming either changes which
 * JSON key is read. Every other property reads the key named in its annotation, so it can be
 * renamed freely, while editing an annotation value changes the key. androidMarket is read from a
 * JSON array.
 */
data class CMSInfo(
    val id: String,

    /**
     * 配置ID
     */
    @SerializedName("cms_id")
    val cmsId: String,

    /**
     * app名称
     */
    @SerializedName("app_name")
    val appName: String,

    /**
     * 应用图标 URL
     */
    @SerializedName("app_icon")
    val appIcon: String,

    /**
     * 应用简介
     */
    @SerializedName("app_introduce")
    val appIntro: String,

    /**
     * 阿里百川AppKey
     */
    @SerializedName("baichuan_app_key")
    val baiChuanAppKey: String,

    /**
     * Android包名
     */
    @SerializedName("android_package_name")
    val androidPackageName: String,

    /**
     * 应用市场列表
     */
    @SerializedName("android_market")
    val androidMarket: List<String>,

    /**
     * 签名Hash
     */
    @SerializedName("android_sign_hash")
    val androidSignHash: String,

    /**
     * 配置更新时间
     */
    @SerializedName("app_config_update_time")
    val appConfigUpdateTime: String,

    /**
     * 状态
     */
    val status: Int,

    /**
     * 主体色
     */
    @SerializedName("main_color")
    val mainColor: String,

    /**
     * 主题
     */
    @SerializedName("main_theme")
    val mainTheme: String,

    /**
     * 申请状态
     */
    @SerializedName("applying")
    val applying: Int
)
