/*
 * Holds one conversation entry in a message list, parsed by Gson from snake_case JSON.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several JSON keys get shorter names: last_content becomes content, msg_count becomes count, and
 * with_member_nickname becomes title. Serializable lets an entry be passed on through Java
 * serialization.
 */
data class MessageList(
    val id: String,
    @SerializedName("is_del")
    val isDel: Int,
    @SerializedName("last_content")
    val content: String,
    @SerializedName("last_updatetime")
    val lastUpdatetime: Long,
    @SerializedName("member_id")
    val memberId: Int,
    @SerializedName("msg_count")
    val count: Int,
    @SerializedName("plat")
    val plat: Int,
    @SerializedName("un_read_msg_count")
    val unReadCount: Int,
    @SerializedName("with_member_face")
    val with_member_face: String,
    @SerializedName("with_member_id")
    val with_member_id: Int,
    @SerializedName("with_member_nickname")
    val title: String,
    @SerializedName("with_plat")
    val with_plat: Int
) : Serializable
