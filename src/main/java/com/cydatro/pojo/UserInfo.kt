/*
 * Maps a user's account data from JSON through Gson, with @SerializedName linking Kotlin names to
 * snake_case keys. It implements Serializable so a whole instance can go through Java
 * serialization, and its String, Int and BigDecimal fields are all serializable themselves.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * The five commission amounts use BigDecimal, which keeps decimal values exact instead of rounding
 * them the way Double would. csid and face are var and can change after construction, while every
 * other property is fixed. isAgent falls back to 0 only when a Kotlin caller leaves that argument
 * out of this constructor. The fan and order counts are non-null Int values.
 */
class UserInfo(
        var csid: String?,

        @SerializedName("is_agent")
        val isAgent: Int? = 0,

        @SerializedName("face")
        var face: String?,

        @SerializedName("nickname")
        val nickName: String?,

        @SerializedName("telephone")
        val phone: String?,

        @SerializedName("alipay_account")
        val alipayAccount: String?,

        @SerializedName("alipay_account_name")
        val alipayAccountName: String?,

        @SerializedName("plugin_wxlogin_openid")
        val wxid: String?,

        @SerializedName("relation_id")
        val rid: String?,

        @SerializedName("special_id")
        val sid: String?,

        @SerializedName("commission_total")
        val commissionTotal: BigDecimal,


        @SerializedName("commission_paying")
        val commissionPaying: BigDecimal,

        @SerializedName("commission_settle_today")
        val commissionSettleToday: BigDecimal,


        @SerializedName("commission_remain")
        val commissionRemain: BigDecimal,

        @SerializedName("commission")
        val commission: BigDecimal,

        @SerializedName("total_fans_count")
        val totalFans: Int,

        @SerializedName("total_fans1_count")
        val totalFans1: Int,

        @SerializedName("total_fans2_count")
        val totalFans2: Int,

        @SerializedName("total_fans_order_count")
        val totalDistributionOrder: Int,

        @SerializedName("invcode")
        val invCode: String?,

        @SerializedName("last_6_trade_id")
        val tradeId: String?,

        @SerializedName("tbk_member_id")
        val tbkId: String?


) : Serializable
