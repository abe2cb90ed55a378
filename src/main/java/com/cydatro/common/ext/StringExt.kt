/*
 * Helpers for turning raw strings, numbers and timestamps into display text: version codes, money
 * and sales amounts, dates and relative start days, and masked names and phone numbers. Date
 * strings are parsed with TimeUtils.string2Millis using the library's default pattern, then
 * re-formatted. Parsed millis are compared against local midnight or the current time. Each
 * extension that Java also calls has a same-named top-level wrapper renamed with @JvmName, because
 * the extension and the wrapper would otherwise compile to the same static method signature.
 */
package com.cydatro.common.ext

import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cydatro.pojo.Goods
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * 从应用版本中截取出VersionCode 例如：1.0.4(181112)
 */
fun String.subAppVerCode(): Long {
    // When either bracket is missing, indexOf gives -1, the substring call throws, and -1 is
    // returned. For example, "1.0.4(181112)" gives start 5 and end 12, so substring(6, 12) yields
    // 181112.
    val start = this.indexOf("(")
    val end = this.indexOf(")")
    var versionCode: Long = -1
    try {
        versionCode =
            this.substring(start.inc(), end).toLong()
    } catch (e: StringIndexOutOfBoundsException) {
    } catch (e: NumberFormatException) {
    }
    return versionCode
}

/**
 * 格式化金钱
 * 保留小数点2位
 */
fun String.formatMoney(): String {
    val temp = DecimalFormat("0.##")
    val formatedStr = String.format(Locale.US, "%.2f", this.toDouble())
    return temp.format(formatedStr.toDouble())
}
@JvmName("formatMoneyOf") fun formatMoney(s: String) = s.formatMoney()

/**
 * 格式化金钱
 * 保留小数点2位
 */
fun Double.formatMoney(): String {
    val temp = DecimalFormat("0.##")
    val formatedStr = String.format(Locale.US, "%.2f", this)
    return temp.format(formatedStr.toDouble())
}
@JvmName("formatMoneyOf") fun formatMoney(d: Double) = d.formatMoney()

/**
 * 格式化金钱
 * 保留小数点2位
 */
fun BigDecimal.formatMoney(): String {
    val temp = DecimalFormat("0.##")
    val formatedStr = String.format(Locale.US, "%.2f", this)
    return temp.format(formatedStr.toDouble())
}
@JvmName("formatMoneyOf") fun formatMoney(b: BigDecimal) = b.formatMoney()

/**
 * 转换时间 例如：
 *  2018-01-02 10:10:10 转换成 2018.01.02
 */
fun String.conversionTime2yMd(): String {
    return TimeUtils.millis2String(
        TimeUtils.string2Millis(this),
        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    )
}

/**
 * 转换时间 例如：
 *  2018-01-02 10:10:10 转换成 10:10:10
 */
fun String.conversionTime2Hms(): String {
    return TimeUtils.millis2String(
        TimeUtils.string2Millis(this),
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    )
}

/**
 * 获取过期时间
 */
fun String.ExpiredTime(): String {
    // Truncating to the yyyy-MM-dd form and parsing that back yields local midnight of the same
    // day. Adding one day then gives the next midnight, e.g. "2018-01-02 10:10:10" becomes
    // "2018-01-03 00:00:00" in the default pattern.
    val string = TimeUtils.millis2String(
        TimeUtils.string2Millis(this),
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    )
    val millis = TimeUtils.string2Millis(
        string,
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    )
    return TimeUtils.millis2String(millis.plus(24 * 60 * 60 * 1000))
}
@JvmName("expiredTimeOf") fun ExpiredTime(s: String) = s.ExpiredTime()

/**
 * 时间是否比当前时间晚一天以上
 * return true 是， false 否
 */
fun String.MoreThanADay(): Boolean {
    // True only when the parsed time is at least 24 hours after now.
    return TimeUtils.getNowMills().plus(24 * 60 * 60 * 1000L) <=
            TimeUtils.string2Millis(this)
}

/**
 * 截取手机号的后四位
 */
fun String.subPhone4End(): String {
    if (RegexUtils.isMobileExact(this)) {
        // isMobileExact only accepts 11-digit numbers, so indices 7 to 11 are the last four
        // digits. Any other input is returned unchanged.
        return this.substring(7, 11)
    }
    return this
}

/**
 * 判断是否为空或为0
 */
fun String?.isEmptyOrZero(): Boolean {
    // Only the exact text "0" counts as zero, so "0.0" or " 0" return false.
    return this == null
            || isEmpty()
            || this == "0"
}
@JvmName("isEmptyOrZeroOf") fun isEmptyOrZero(s: String?) = s.isEmptyOrZero()

/**
 * 隐藏姓名的字符
 */
fun String.hideName(): String {
    // Replaces the single middle character: "AB" becomes "A*" and "ABC" becomes "A*C". An empty
    // receiver throws, because range 0..1 exceeds its length.
    return replaceRange(this.length / 2, this.length / 2 + 1, "*").toString()
}

/**
 * 隐藏手机号码
 */
fun String.hidePhone(): String {
    if (RegexUtils.isMobileExact(this)) {
        // For example, 13812345678 becomes 138****5678.
        return replaceRange(3, 7, "****").toString()
    }
    return this
}

/**
 * 是否已经过期, 时间戳
 */
fun Long.isExpirse(): Boolean {
    // The receiver is a Unix timestamp in seconds, so it is scaled to millis before comparing with
    // now.
    return this * 1000 < TimeUtils.getNowMills()
}
@JvmName("isExpirseOf") fun isExpirse(time: Long) = time.isExpirse()

fun String.removePhoneSpace(): String {
    return this.replace(" ", "")
}

/**
 * 获取商品名称，首先去商品名称，如果商品名称为空去全名
 */
fun Goods.goodsName(): String {
    return if (StringUtils.isEmpty(this.goodsName)) {
        this.goodsFullname
    } else {
        this.goodsName
    }
}
@JvmName("goodsNameOf") fun goodsName(goods: Goods) = goods.goodsName()

/**
 * 去除字符串中的空白字符
 */
fun String.replaceBlank(): String {
    // The \s* branch also removes spaces and any other whitespace, so every whitespace character
    // is stripped.
    val p = Pattern.compile("\t|\r|\n|\\s*");
    val m = p.matcher(this);
    return m.replaceAll("");
}

// 判断时间是否为明天
fun isTomorrow(millis: Long): Boolean {
    val cal = Calendar.getInstance()
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.MILLISECOND, 0)
    // Local midnight of today. Tomorrow is the half-open range [wee + 1 day, wee + 2 days).
    val wee = cal.timeInMillis
    return millis >= wee + 24 * 60 * 60 * 1000L && millis < wee + 2 * 24 * 60 * 60 * 1000L
}

// 判断时间是否为后天
fun isDayAfterTomorrow(millis: Long): Boolean {
    val cal = Calendar.getInstance()
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.MILLISECOND, 0)
    val wee = cal.timeInMillis
    return millis >= wee + 2 * 24 * 60 * 60 * 1000L && millis < wee + 3 * 24 * 60 * 60 * 1000L
}

// 秒杀显示时间
fun spikeDate(startTime: String, textView: TextView) {
    // Checks today, then tomorrow, then the day after, in that order. Any other date shows the raw
    // startTime text.
    if (TimeUtils.isToday(startTime)) textView.text =
        "今天 ${startTime.conversionTime2Hms()} 开秒" else if (isTomorrow(
            TimeUtils.string2Millis(
                startTime
            )
        )
    ) textView.text =
        "明天 ${startTime.conversionTime2Hms()} 开秒" else if (isDayAfterTomorrow(
            TimeUtils.string2Millis(
                startTime
            )
        )
    ) textView.text =
        "后天 ${startTime.conversionTime2Hms()} 开秒" else textView.text = "$startTime 开秒"
}
@JvmName("spikeDateExt") fun String.spikeDate(textView: TextView) = spikeDate(this, textView)

// 处理销量，转换成XX万
fun String.simpleSales(): String {
    try {
        val salesD = this.toDouble()
        // Values from 10000 up are shown in units of 万 with two decimals. For example, 123456 /
        // 100 rounds to 1235, then / 100.0 gives 12.35, which shows as "12.35万". Smaller values
        // only drop trailing zeros. Non-numeric text is returned as is.
        return if (salesD >= 10000) "${((salesD / 100).roundToInt() / 100.0).toString().formatMoney()}万" else salesD.formatMoney()
    } catch (e: NumberFormatException) {
    }
    return this
}
@JvmName("simpleSalesOf") fun simpleSales(s: String) = s.simpleSales()
