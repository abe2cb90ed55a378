/*
 * Holds one chat message as parsed by Gson from snake_case JSON, with the sender's nickname
 * landing in title and the receiver's id in to_memberId. The extra_data field is left untyped, so
 * Gson stores whatever JSON shape arrives, and getExtraDatas turns it into an ExtraData on demand.
 */
package com.cydatro.pojo

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

/**
 * [extraData] 为Json格式
 * @param from_member_face fromMember头像
 */
data class MessageDetail(
    @SerializedName("add_time")
    val addTime: Long,
    val content: String,
    @SerializedName("extra_data")
    val extraData: Any?,
    @SerializedName("from_member_face")
    val from_member_face: String,
    @SerializedName("from_member_id")
    val from_member_id: Int,
    @SerializedName("from_member_nickname")
    val title: String,
    val id: String,
    @SerializedName("plat_from")
    val plat_from: Int,
    @SerializedName("plat_to")
    val plat_to: Int,
    @SerializedName("to_member_face")
    val to_member_face: String,
    @SerializedName("to_member_id")
    val to_memberId: Int,
    @SerializedName("to_member_nickname")
    val to_member_nickname: String
){

    /**
     * Returns null when extra_data is missing or is an empty string. Otherwise the value is parsed
     * again on every call, with no caching.
     */
    fun getExtraDatas(): ExtraData? {
        val extraDatas: ExtraData?
        if (extraData == null || "" == extraData) {
            extraDatas = null
        } else {
            // Gson holds an untyped field as generic maps, lists or primitives, so it is written
            // back to JSON and read again as ExtraData.
            extraDatas =
                GsonUtils.fromJson(GsonUtils.toJson(extraData), ExtraData::class.java)
        }
        return extraDatas

    }

    /** Property form of [getExtraDatas], as the message screen reads it. */
    val extraDatas: ExtraData?
        @JvmName("extraDatasProperty") get() = getExtraDatas()
}
