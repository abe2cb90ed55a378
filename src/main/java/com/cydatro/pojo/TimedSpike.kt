/*
 * Maps one timed item from JSON through Gson. Prices, reward and the start and end times arrive as
 * Strings, so nothing here does arithmetic or parses dates.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

/**
 * num and buyCount each accept a second key, so Gson fills them from num or xsms_num and from
 * buycount or buy_count, and writes them back under the first name. Only name is nullable.
 */
class TimedSpike(
        val id: String,

        @SerializedName("item_name")
        val name: String?,

        @SerializedName("item_fullname")
        val fullName: String,

        @SerializedName("item_price")
        val price: String,

        @SerializedName("real_price")
        val realPrice: String,

        @SerializedName("item_discount_price")
        val discountPrice: String,

        @SerializedName("reward")
        val reward: String,

        @SerializedName("pict_url")
        val pic: String,

        @SerializedName(value = "num", alternate = ["xsms_num"])
        val num: Int,

        @SerializedName(value = "buycount", alternate = ["buy_count"])
        val buyCount: Int,

        @SerializedName("start_time")
        val startTime: String,

        @SerializedName("end_time")
        val endTime: String,

        @SerializedName("only_new_member")
        val newMember: Int,

        @SerializedName("bought")
        val bought: Boolean,

        @SerializedName("xsms_id")
        val xsmsId: String
)
