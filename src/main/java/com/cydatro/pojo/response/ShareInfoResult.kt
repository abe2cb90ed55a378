/*
 * Gson-mapped share reply that bundles coupon text, a QR code, a landing link, a seckill short
 * link, a nested coupon result and Pinduoduo info. It implements Serializable.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShareInfoResult(@SerializedName("error_code")
                      val errCode: String,
                      @SerializedName("error_message")
                      val errMsg: String,
                      @SerializedName("coupon_data")
                      val couponData: String,
                      @SerializedName(value = "kuai_qr_code", alternate = ["qr_url"])
                      val qrCode: String,        //二维码
                      @SerializedName("uland_url")
                      val ulandUrl: String,
                      @SerializedName("short_miaosha_url")
                      val msUrl: String,         //淘宝秒杀短链
                      @SerializedName("coupon_result")
                      val couponResult: CouponResult,
                      @SerializedName("info")
                      val pddInfo: PddInfo /*拼多多专用*/) : Serializable {

    /**
     * Success only when errCode is "0".
     */
    val isSuccess: Boolean
        get() = errCode == "0"

    companion object {

        const val CODE_SUCCESS = "0"

    }

}
