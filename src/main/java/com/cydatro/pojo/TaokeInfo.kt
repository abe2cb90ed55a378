/*
 * Holds eleven read-only fields as a data class that also supports Java serialization.
 */
package com.cydatro.pojo

import java.io.Serializable

data class TaokeInfo(
        val ad_default_text: String,
        val ad_pk_template: String,
        val ad_qq_template: String,
        val ad_wx_template: String,
        val add_time: String,
        val city: String,
        val id: Int,
        val province: String,
        val qq: String,
        val taobao_nickname: String,
        val vip: String
) : Serializable
