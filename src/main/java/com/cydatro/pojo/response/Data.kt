/*
 * Holds the coupon click URL read from "coupon_click_url", which may be null.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data(
        @SerializedName(value = "coupon_click_url")
        val clickUrl: String?
) : Serializable
