/*
 * Provides Context helpers for the clipboard, for checking that a context is still usable, for
 * yes/no flags read from the stored "user_info" and "domain_info" objects (and "is_check_mode"
 * from the cache), and for a URL router that opens screens. Most top-level functions have a
 * Context extension twin, renamed with @JvmName where the two would compile to the same static JVM
 * signature. The flag functions keep no state of their own and reread storage on every call, so
 * they reflect whatever was last saved. The router returns "" when it handled the route natively,
 * the url when the caller should load it itself, and null when a sign-in check failed.
 */
package com.cydatro.common.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.cydatro.common.DOMAIN_SIMPLE
import com.cydatro.common.ROUTER_BALANCE
import com.cydatro.common.ROUTER_CHECKIN
import com.cydatro.common.ROUTER_FANS
import com.cydatro.common.ROUTER_FANS_ORDER
import com.cydatro.common.ROUTER_HELP
import com.cydatro.common.ROUTER_INVITATION
import com.cydatro.common.ROUTER_ORDER
import com.cydatro.common.SaveObjectUtils
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.category.CategoryDetailActivity
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.home.TimedSpikeActivity
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.web.WebActivity

/**
 * Null when the clipboard holds no primary clip.
 */
val Context.clipData: ClipData?
    get() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip
    }
/**
 * Renamed because the extension getter above also compiles to a static getClipData(Context), which
 * would clash on the JVM.
 */
@JvmName("clipDataOf") fun getClipData(context: Context): ClipData? = context.clipData

fun Context.setClipDataEmpty() {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Overwrites the clip with an empty plain-text entry rather than removing it, so later reads
    // see a clip with empty text, not null.
    clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
}
@JvmName("setClipDataEmptyOf") fun setClipDataEmpty(context: Context) = context.setClipDataEmpty()

fun Context.copy2ClipBoard(s: String) {
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only the text matters here; the clip label is left empty.
    val mClipData = ClipData.newPlainText("", s)
    cm.setPrimaryClip(mClipData)
}
@JvmName("copy2ClipBoardOf") fun copy2ClipBoard(context: Context, s: String) = context.copy2ClipBoard(s)


/**
 * validate your [Context]: false for null or a destroyed / finishing [Activity]
 */
fun isValidContextForGlide(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    // Non-Activity contexts such as the application context pass as long as they are non-null;
    // only an Activity can be rejected for being destroyed or finishing.
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return false
        }
    }
    return true
}
/**
 * The getter of an extension property named isValidContextForGlide compiles to a static
 * isValidContextForGlide(Context), matching the function above, hence the renamed getter.
 */
val Context?.isValidContextForGlide: Boolean @JvmName("isValidContextForGlideExt") get() = isValidContextForGlide(this)

fun isSignIn(context: Context): Boolean {
    // Signed in means a stored user_info exists and its csid is non-empty; a missing object or an
    // empty csid both give false.
    val userInfo = SaveObjectUtils.getObjectFromFile(context, "user_info") as UserInfo?
    return (userInfo == null || StringUtils.isEmpty(userInfo.csid)).not()
}
@JvmName("isSignInExt") fun Context.isSignIn() = isSignIn(this)

fun isNotReturnCommission4Signin(context: Context): Boolean {
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    if (domainInfo == null)
        return false

    //所有等级返佣都为0
    if (domainInfo.agentCommission1?.toDouble() == 0.0 && domainInfo.agentCommission2?.toDouble() == 0.0 && domainInfo.agentCommission3?.toDouble() == 0.0 && domainInfo.agentCommission4?.toDouble() == 0.0 && domainInfo.memberCommission1?.toDouble() == 0.0 && domainInfo.memberCommission2?.toDouble() == 0.0 && domainInfo.memberCommission3?.toDouble() == 0.0 && domainInfo.memberCommission4?.toDouble() == 0.0) return true
    return false
}
@JvmName("isNotReturnCommission4SigninExt") fun Context.isNotReturnCommission4Signin() = isNotReturnCommission4Signin(this)

fun isNotReturnCommission(context: Context): Boolean {
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    if (domainInfo == null)
        return false
    // Which set of four commission fields is checked depends on the stored user's isAgent flag:
    // agent fields for agents, member fields otherwise. Any null field in the chosen set gives
    // false.
    if (isAgent(context)) {
        //代理返佣全部为0
        if (domainInfo.agentCommission1?.toDouble() == 0.0 && domainInfo.agentCommission2?.toDouble() == 0.0 && domainInfo.agentCommission3?.toDouble() == 0.0 && domainInfo.agentCommission4?.toDouble() == 0.0) return true
    } else {
        //普通用户返佣全部为0
        if (domainInfo.memberCommission1?.toDouble() == 0.0 && domainInfo.memberCommission2?.toDouble() == 0.0 && domainInfo.memberCommission3?.toDouble() == 0.0 && domainInfo.memberCommission4?.toDouble() == 0.0) return true
    }
    return false
}
@JvmName("isNotReturnCommissionExt") fun Context.isNotReturnCommission() = isNotReturnCommission(this)

fun isExceedVip(context: Context, level: Int): Boolean {
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    return if (domainInfo == null) {
        false
    } else {
        // taokeInfo is dereferenced without a null check, so a domain_info without it fails here.
        val vip = domainInfo.taokeInfo.vip
        // The comparison is strict: a vip of 3 with level 3 gives false.
        vip.toInt() > level
    }
}
@JvmName("isExceedVipExt") fun Context.isExceedVip(level: Int) = isExceedVip(this, level)

/**
 * 审核模式，缓存中没有值时默认为审核模式
 */
fun isCheckMode(context: Context): Boolean {
    val checkMode: Boolean
    // Unlike the other flags, this one is read from the cache rather than the file store, so it
    // can differ from the persisted objects.
    val isCheckMode = SaveObjectUtils.getObjectFromCache(context, "is_check_mode") as Boolean?
    checkMode = isCheckMode ?: true


    return checkMode
}
@JvmName("isCheckModeExt") fun Context.isCheckMode() = isCheckMode(this)

//是否是代理
fun isAgent(context: Context): Boolean {
    // Only an isAgent value of exactly 1 counts; null, 0 or any other value gives false.
    val userInfo = SaveObjectUtils.getObjectFromFile(context, "user_info") as UserInfo?
    return if (userInfo == null) false else userInfo.isAgent != null && userInfo.isAgent == 1
}
@JvmName("isAgentExt") fun Context.isAgent() = isAgent(this)

//淘客
fun isTaoke(context: Context): Boolean {
    val userInfo = SaveObjectUtils.getObjectFromFile(context, "user_info") as UserInfo?
    return if (userInfo == null) {
        false
    } else {
        // Any tbkId other than the string "0" counts, including null, since null != "0" is true.
        userInfo.tbkId != "0"
    }
}
@JvmName("isTaokeExt") fun Context.isTaoke() = isTaoke(this)

//返利APP
fun isSy(context: Context): Boolean {
    // Requires domain_info with isSy equal to 1; a missing object gives false.
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    return if (domainInfo != null && domainInfo.isSy == 1) true else false
}
@JvmName("isSyExt") fun Context.isSy() = isSy(this)

fun isAutoPullOrder(context: Context): Boolean {
    // A stored user with a non-empty tradeId counts as auto-pull; no user gives false.
    val userInfo = SaveObjectUtils.getObjectFromFile(context, "user_info") as UserInfo?
    return if (userInfo == null) {
        false
    } else ((StringUtils.isEmpty(userInfo.tradeId)).not())
}

fun isDisplayAuth(context: Context): Boolean {
    // domain_info is loaded only for the null check; every other condition rereads storage through
    // its own helper. Example: isSy 1, non-empty cmsSid, a non-agent user with rid and sid both
    // empty-or-zero, and check mode false gives true; any one of these changed gives false.
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    return if (domainInfo == null) {
        false
    } else if (!isSy(context)) {
        //非返利APP
        false
    } else if (isSy(context) && isHaveTaobaoPid(context) && !isAgent(context) && !isTaobaoAuth(context) && !isCheckMode(context)) {
        //如果是返利未授权
        true
    } else false

}
@JvmName("isDisplayAuthExt") fun Context.isDisplayAuth() = isDisplayAuth(this)

fun isTaobaoAuth(context: Context): Boolean {
    // && binds tighter than ||, so the result is true when a user exists and at least one of rid
    // or sid is not empty-or-zero.
    val userInfo = SaveObjectUtils.getObjectFromFile(context, "user_info") as UserInfo?
    return !(userInfo == null || isEmptyOrZero(userInfo.rid) && isEmptyOrZero(userInfo.sid))
}

fun isHaveTaobaoPid(context: Context): Boolean {
    // True only when domain_info exists and its cmsSid is non-empty.
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    return !(domainInfo == null || StringUtils.isEmpty(domainInfo.cmsSid))
}

fun displayCheckin(context: Context): Boolean {
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    return if (domainInfo == null) {
        false
    } else if (isExpirse(domainInfo.pluginCheckinExpiresAt) || isCheckMode(context)) {
        false
    } else {
        // A signed-in user sees check-in whatever modulesDefault holds.
        if (isSignIn(context))
            return true
        // A plain substring test on the string form of modulesDefault; a "-" anywhere in it also
        // enables the module, and a null value becomes "null", which matches neither.
        return domainInfo.modulesDefault.toString().contains("签到有奖") || domainInfo.modulesDefault.toString().contains("-")
    }
}
@JvmName("displayCheckinExt") fun Context.displayCheckin() = displayCheckin(this)

fun displayCommission(context: Context): Boolean {
    val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
    return if (domainInfo == null) {
        false
    } else {
        // Same substring rule as check-in, but with no sign-in, expiry or check-mode condition.
        domainInfo.modulesDefault.toString().contains("商品佣金") || domainInfo.modulesDefault.toString().contains("-")
    }
}
@JvmName("displayCommissionExt") fun Context.displayCommission() = displayCommission(this)

//register route url to handle function
fun analysisUrlAndJump2Fun(context: Context, url: String): String? {
    // This token is answered from storage without routing: the stored share url, or "" when
    // domain_info or the url is missing.
    if (url == "#gfhb#") {
        val domainInfo = SaveObjectUtils.getObjectFromFile(context, "domain_info") as DomainInfo?
        return domainInfo?.gfhbShareUrl ?: ""
    }

    var route: String = url

    // route is first the text after DOMAIN_SIMPLE, then, if the url has a '#' past index 0, the
    // text after that first '#', which wins. Example: "abc#/goods/7" gives route "/goods/7"; a url
    // that starts with '#' keeps its whole text as route.
    if (url.indexOf(DOMAIN_SIMPLE) >= 0)
        route = url.substring(url.indexOf(DOMAIN_SIMPLE) + DOMAIN_SIMPLE.length)
    if (url.indexOf("#") > 0)
        route = url.substring(url.indexOf("#") + "#".length)

    //有首页模块
    when (route) {
        "/" -> return url
        "/lyg" -> return if (context is BaseActivity && context.checkSignin()) url else null
        "/home" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2HomeTab()
            ""
        } else null
    }
    // Only "/channel/0" and "/channel/1" open a native list; every other route containing
    // "/channel" returns the url for the caller to load.
    if (route.contains("/channel")) {
        if (route.contains("/channel/")) {
            when (route.replace("/channel/", "")) {
                "0" -> {
                    val intent = Intent(context, CategoryDetailActivity::class.java)
                    intent.putExtra("category_type", "9块9")
                    context.startActivity(intent)
                    return ""
                }
                //精选频道
                "1" -> {
                    val intent = Intent(context, CategoryDetailActivity::class.java)
                    intent.putExtra("category_type", "人工精选")
                    context.startActivity(intent)
                    return ""
                }
            }
        }
        return url
    }
    //有分类模块
    if (route.contains("/category")) {
        // Example: "/category/60" gives category_id "60" and the name extra "美妆"; an id missing
        // from the table still opens the detail screen with only category_id set.
        var intent: Intent? = null
        var category_id: String? = null
        if (route.contains("/category/")) {
            intent = Intent(context, CategoryDetailActivity::class.java)
            category_id = route.replace("/category/", "")
            // intent was assigned on the line above, so the non-null assertion cannot fail here.
            intent!!.putExtra("category_id", category_id)

            when (category_id) {
                "10" -> //女装
                    intent.putExtra("category_name", "女装")
                "20" -> //男装
                    intent.putExtra("category_name", "男装")
                "40" -> //内衣
                    intent.putExtra("category_name", "内衣")
                "50" -> //母婴
                    intent.putExtra("category_name", "母婴")
                "60" -> //美妆
                    intent.putExtra("category_name", "美妆")
                "70" -> //箱包
                    intent.putExtra("category_name", "箱包")
                "80" -> //居家
                    intent.putExtra("category_name", "居家")
                "90" -> //家装
                    intent.putExtra("category_name", "家装")
                "100" -> //配饰
                    intent.putExtra("category_name", "配饰")
                "110" -> //美食
                    intent.putExtra("category_name", "美食")
                "120" -> //文娱
                    intent.putExtra("category_name", "文娱")
                "130" -> //车品
                    intent.putExtra("category_name", "车品")
                "140" -> //户外运动
                    intent.putExtra("category_name", "户外运动")
                "150" -> //数码家电
                    intent.putExtra("category_name", "数码家电")
                "160" -> //宠物绿植
                    intent.putExtra("category_name", "宠物绿植")
                "170" -> //保健成人
                    intent.putExtra("category_name", "保健成人")
                "210" -> //鞋类
                    intent.putExtra("category_name", "鞋类")

                "990" -> //其它
                    intent.putExtra("category_name", "其它")

                "tag_0" -> intent.putExtra("category_type", "淘抢购")
                "tag_1" -> intent.putExtra("category_type", "聚划算")
                "tag_3" -> intent.putExtra("category_type", "视频")
                "tag_4" -> intent.putExtra("category_type", "天猫赠品")
                "mama_channel_1" -> intent.putExtra("category_type", "万人好评")
                "mama_channel_2" -> intent.putExtra("category_type", "清仓好货")
                "mama_channel_3" -> intent.putExtra("category_type", "品牌爆品")
            }


        }
        // A bare "/category" or an empty id such as "/category/" switches to the category tab, but
        // only when the context is MainActivity; in every case "" is returned.
        if (intent != null && category_id != null && category_id.isNotEmpty()) {
            context.startActivity(intent)
        } else
            if (context is MainActivity)
                context.go2CategoryTab()
        return ""
    }
    // The help page opens without any sign-in check.
    when (route) {
        "/help" -> {
            WebActivity.openWeb(context, ROUTER_HELP, "帮助中心")
            return ""
        }
        "/ranking" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2RankingTab()
            ""
        } else null
    }

    // A route containing "/goods" without "/goods/" is not handled here and falls through to the
    // later checks, normally ending in returning the url.
    if (route.contains("/goods")) {
        if (route.contains("/goods/")) {
            val goods_id = route.replace("/goods/", "")
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("goods_id", goods_id)
            context.startActivity(intent)
            return ""
        }
    }


    // These are exact matches, so "/order?active=1" must include its query text exactly; each
    // guarded case returns null if the context is not a BaseActivity or checkSignin() gives false.
    when (route) {
        "/user" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            ""
        } else null
        "/user/balance" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            // Inside MainActivity the user tab is selected first, and the web page then opens on
            // top of it.
            WebActivity.openWeb(context, ROUTER_BALANCE, "余额明细")
            ""
        } else null
        "/order?active=1" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            // The query text appended to ROUTER_ORDER selects the tab shown in the orders page.
            WebActivity.openWeb(context, ROUTER_ORDER + "?showTab=1&active=1", "我的订单")
            ""
        } else null
        "/invitation" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            WebActivity.openWeb(context, ROUTER_INVITATION, "邀请注册")
            ""
        } else null
        "/fans" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            WebActivity.openWeb(context, ROUTER_FANS, "我的粉丝")
            ""
        } else null
        "/fans/order" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            WebActivity.openWeb(context, ROUTER_FANS_ORDER, "分销订单")
            ""
        } else null
        "/checkin" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            WebActivity.openWeb(context, ROUTER_CHECKIN, "签到有奖")
            ""
        } else null
        "/order/find" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            // After the sign-in check and tab switch, the url is handed back so the caller loads
            // it itself.
            url
        } else null
        "/request" -> return if (context is BaseActivity && context.checkSignin()) {
            (context as? MainActivity)?.go2UserTab()
            url
        } else null
        "/inv" -> return url

        "/pdd" -> {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra("category_type", "pdd")
            // channel_origin is built as "origin_" plus the same value used for category_type.
            intent.putExtra("channel_origin", "origin_" + "pdd")
            context.startActivity(intent)
            return ""
        }
        "/jd" -> {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra("category_type", "jd")
            intent.putExtra("channel_origin", "origin_" + "jd")
            context.startActivity(intent)
            return ""
        }

        "/xsms" -> {
            // Opens with no extras and no sign-in check.
            val intent = Intent(context, TimedSpikeActivity::class.java)
            context.startActivity(intent)
            return ""
        }
    }

    // Any route matched by none of the cases above goes back to the caller unchanged.
    return url
}
@JvmName("analysisUrlAndJump2FunExt") fun Context.analysisUrlAndJump2Fun(url: String) = analysisUrlAndJump2Fun(this, url)
