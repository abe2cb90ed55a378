/*
 * Holds one product record read from JSON. Each property is bound to a snake_case JSON key through
 * @SerializedName, so the Kotlin names can differ from the wire names. Prices, sales, scores,
 * coupon times and most yes/no flags stay as strings exactly as received. Commission and rebate
 * are Doubles, and isFavorites is a Boolean. Implementing Serializable lets a whole record pass
 * through Java serialization, which needs every property type to be serializable too.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills properties by reflection, so a key missing from the JSON can leave even a non-null
 * type such as price or pics null at runtime. Only the String? properties declare that case.
 */
data class Goods(
    val id: String,
    @SerializedName("item_id")
    val goosdId: String,  //商品id
    @SerializedName("item_name")
    val goodsName: String,  //商品名
    @SerializedName("item_fullname")
    val goodsFullname: String,
    @SerializedName("item_ad")
    val ad: String?,  //推荐语
    @SerializedName("pict_url")
    val pic: String?,  //主图
    @SerializedName("pict_urls")
    val pics: List<String>,  //副图
    @SerializedName("pict_url_ad")
    val picAd: String?,  //推广图
    @SerializedName("shop_nick")
    val shopName: String?,  //商品店铺名
    @SerializedName("item_original_price")
    val originalPrice: String?,  //原价
    @SerializedName("item_discount_price")
    val discountPrice: String?,  //当前折扣价
    @SerializedName("item_salenum")
    val sales: String?,  //商品销量
    @SerializedName("item_price")
    val price: String,  //商品价格
    @SerializedName("coupon_price")
    val couponPrice: String?,  //优惠券金额
    @SerializedName("max_commission_rate")
    val maxCommissionRate: String?,  //商品最高 佣金率
    @SerializedName("item_from")
    val origin: String?,  //商品产地
    @SerializedName("commission")
    val commission: Double,  //商品佣金
    @SerializedName("fanli")
    val rebate: Double,  // 返利
    @SerializedName("coupon_start_time")
    val couponStartTime: String?,  // 优惠券开始时间
    @SerializedName("coupon_end_time")
    val couponEndTime: String?,  // 优惠券结束时间
    @SerializedName("item_description_score")
    val descriptionScore: String?,  // 描述分
    @SerializedName("item_service_score")
    val serviceScore: String?,  // 服务分
    @SerializedName("item_logistics_socre")
    val logisticsScore: String?, // 物流分
    @SerializedName("item_shop_certtext")
    val isGold: String?,  //是否是金牌卖家
    @SerializedName("item_freight_insurance")
    val isFreightInsurance: String?, // 是否承诺 邮费 险
    @SerializedName("item_taoqiangou")
    val isTQG: String?,  // 是否是 淘抢购
    @SerializedName("item_juhuasuan")
    val isJHs: String?,  // 是否是 聚划算
    @SerializedName("add_fav")
    val isFavorites: Boolean,  //是否已收藏
    @SerializedName("share_item_ad")
    val shareAd: String?,  //返回分享文字
    @SerializedName("item_videos")
    val video: String?,  //返回视频地址
    @SerializedName("taobao_detail")
    val taobaoDetail: String? //返回宝贝详情图


) : Serializable
