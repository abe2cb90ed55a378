/*
 * Describes one site's configuration as read from JSON by Gson. Each constructor property is
 * filled from the key named in its @SerializedName annotation. Where there is no annotation, as
 * with title, logo, wx, qq, wxgzh, wxgzh_qrurl and domain, the property's own name is the key.
 * Gson fills the fields reflectively, so Kotlin's non-null types are not checked while parsing. A
 * key missing from the JSON leaves a String or List property null and an Int or Long property
 * zero, and this only shows once the value is used. The nested AppInfo, TaokeInfo and
 * BottomTabInfo values are read from their own JSON objects in the same way.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets a whole instance be written with Java serialization. This only
 * succeeds if AppInfo, TaokeInfo, the list objects and BottomTabInfo are serializable at run time;
 * otherwise NotSerializableException is thrown. Because this is a plain class and not a data
 * class, instances compare by identity and have no generated copy or field-wise toString.
 */
class DomainInfo(
    @SerializedName("id") val cmsId: String,
    val title: String,
    @SerializedName("android_app") val appInfo: AppInfo,
    @SerializedName("clientip") val clientIP: String?,
    val logo: String,
    val wx: String?,
    val qq: String?,
    val wxgzh: String?,
    val wxgzh_qrurl: String?,
    @SerializedName("plugin_wxlogin_wxappid") val pluginWxloginWxappid: String,
    @SerializedName("plugin_wxlogin_expires_at") val pluginWxloginExpiresAt: Long,
    @SerializedName("plugin_checkin_expires_at") val pluginCheckinExpiresAt: Long,
    @SerializedName("plugin_txhb_expires_at") val pluginWithdrawExpiresAt: Long,
    @SerializedName("plugin_lyg_expires_at") val plugin0yuangouExpiresAt: Long,
    @SerializedName("plugin_lyg_open") val plugin0yuangouOpen: Int,
    @SerializedName("cms_agent_modules_open") val modulesAgent: List<String>,
    @SerializedName("cms_default_modules_open") val modulesDefault: List<String>,
    @SerializedName("cms_member_modules_open") val modulesMember: List<String>,
    @SerializedName("android_apply_appver") val appVer: String,
    @SerializedName("jq_qq_code") val qqCode: String,
    @SerializedName("cms_member_allow_agent_apply") val allowAgent: String,
    @SerializedName("taoke_member_info") val taokeInfo: TaokeInfo,
    @SerializedName("cms_tksy") val isSy:Int,
    @SerializedName("cms_special_pid") val cmsSid: String,
    @SerializedName("assign_order_by_trade_last6code") val assignPullOrder:Int,
    @SerializedName("cms_agent_return_commission_1") val agentCommission1: String?,
    @SerializedName("cms_agent_return_commission_2") val agentCommission2: String?,
    @SerializedName("cms_agent_return_commission_3") val agentCommission3: String?,
    @SerializedName("cms_agent_return_commission_4") val agentCommission4: String?,
    @SerializedName("cms_member_return_commission_1") val memberCommission1: String?,
    @SerializedName("cms_member_return_commission_2") val memberCommission2: String?,
    @SerializedName("cms_member_return_commission_3") val memberCommission3: String?,
    @SerializedName("cms_member_return_commission_4") val memberCommission4: String?,
    @SerializedName("plugin_tgxd_expires_at") val pluginTGXDExpiresAt: Long,
    @SerializedName("cms_commission_settle_delay_days") val commissionSettleDelayDays: String,
    @SerializedName("cms_member_allow_agent_auto_join") val agentAutoJoin:Int,
    @SerializedName("reg_invcode_require")
    val regInvcodeRequire: Int,

    @SerializedName("popupwin_ad_text")
    val popAdText: String,

    @SerializedName("popupwin_bg_picture")
    val popBgPicture: String,

    @SerializedName("popupwin_button_text")
    val popBtnText: String,

    @SerializedName("popupwin_button_url")
    val popUrl: String,

    @SerializedName("popupwin_open")
    val popOpen: Boolean,

    @SerializedName("popupwin_time_begin")
    val popTimeBegin: String,

    @SerializedName("popupwin_time_end")
    val popTimeEnd: String,

    @SerializedName("popupwin_type")
    val popType: String,

    @SerializedName("plugin_gfhb_share_url")
    val gfhbShareUrl:String,

    @SerializedName("plugin_xsms_reward_lock_day")
    val pluginXsmsRewardLockDay:Int,

    @SerializedName("plugin_xsms_detail")
    val pluginXsmsDetail:String?,
    @SerializedName("icpno")
    val icpno: String,
    @SerializedName("bottom_tab_list")
    val bottomTabList: List<BottomTabInfo>,
    @SerializedName("toolbar_background_color")
    val toolbarBgColor: String?,

    val domain: String


) : Serializable
