/*
 * Spike summary holding the discount text and the number of successful purchases.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

data class Statis(
        @SerializedName("discount_total")
        val discountTotal: String,  //优惠信息
        @SerializedName("success_num")
        val successNum: Int         //成功抢购数量
)
