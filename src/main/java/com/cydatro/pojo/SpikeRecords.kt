/*
 * Maps one record from JSON through Gson, with @SerializedName tying each Kotlin property to its
 * snake_case key.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

/**
 * Only tradeId, createTime and itemsId are nullable, and discount stays an unparsed String.
 */
class SpikeRecords(

        @SerializedName("discount")
        val discount: String,

        @SerializedName("item_name")
        val name: String,

        @SerializedName("status")
        val status: Int,

        @SerializedName("trade_id")
        val tradeId: String?,

        @SerializedName("add_time")
        val addTime: String,

        @SerializedName("create_time")
        val createTime: String?,

        @SerializedName("tbk_items_id")
        val itemsId: String?


)
