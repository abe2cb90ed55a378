/*
 * Provides Data Binding adapters that layouts reference by attribute name, plus a few Kotlin
 * extension wrappers that call the same adapters from code. The image adapters rewrite
 * protocol-relative URLs to https. All but the category adapter start a Glide request only after
 * isValidContextForGlide accepts the view's context. The text adapters wrap formatMoney and
 * simpleSales results in fixed currency or sales labels. The visibility adapters map a state
 * string or a number to VISIBLE, INVISIBLE or GONE, and the commission ones first run several
 * context-based account checks in a fixed order.
 */
package com.cydatro.common.ext

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cydatro.R
import com.cydatro.module.GlideApp
import com.cydatro.pojo.Goods

@BindingAdapter("glideImage")
fun loadImage(view: ImageView, imageUrl: String?) {
    var imageUrl = imageUrl
    // 1.判空处理
    // 2.处理Glide加载图片的上下文publicContext参数
    // 3.使用Glidel加载图片

    // 1.处理有些图片地址没有http的情况
    if (imageUrl != null && imageUrl.startsWith("//")) {
        imageUrl = imageUrl.replaceFirst("//", "https://")
    }

    // 2.如果Context上下文非法(Activity or Fragment) 不能加载图片
    if (imageUrl != null && isValidContextForGlide(view.context)) {
        // A null URL skips the request, so the view keeps the image it already had; the loading
        // drawable is requested as a thumbnail and is shown until the full image replaces it.
        GlideApp.with(view)
            .load(imageUrl)
            .thumbnail(GlideApp.with(view.context).load(R.drawable.loading))
            .into(view)
    }
}
@JvmName("loadImageExt") fun ImageView.loadImage(imageUrl: String?) = loadImage(this, imageUrl)

@BindingAdapter("glideLargeImage")
fun loadLargeImage(view: ImageView, imageUrl: String?) {
    // 1.使用Glide加载图片
    // 2.设置占位图片
    // 3.显示到ImageView
    // 1.处理有些图片地址没有http的情况
    var imageUrl = imageUrl

    if (imageUrl != null && imageUrl.startsWith("//")) {
        imageUrl = imageUrl.replaceFirst("//", "https://")
    }

    // 2.如果Context上下文非法(Activity or Fragment) 不能加载图片
    if (isValidContextForGlide(view.context)) {
        // Here the null test covers only the URL rewrite, and the request is built whatever the
        // URL is; it runs at IMMEDIATE priority and skips the memory cache, so rebinding the same
        // URL does not reuse an in-memory bitmap.
        GlideApp.with(view)
            .load(imageUrl)
            .priority(Priority.IMMEDIATE) // 设置优先级
            .skipMemoryCache(true) // 是否忽略Glidel的内存缓存
            .thumbnail(
                GlideApp.with(view.context).load(R.drawable.loading)
            ) // 设置占位
            .into(view)
    }
}

@BindingAdapter("glideCircleImage")
fun loadCircleImage(view: ImageView, imageUrl: String?) {
    // 1.使用Glide加载图片
    // 3.显示到ImageView
    // 1.处理有些图片地址没有http的情况
    var imageUrl = imageUrl

    if (imageUrl != null && imageUrl.startsWith("//")) {
        imageUrl = imageUrl.replaceFirst("//", "https://")
    }

    // 如果Context上下文非法(Activity or Fragment) 不能加载图片
    if (isValidContextForGlide(view.context)) {
        // CircleCrop, applied as the bitmap transform, crops the loaded image to a circle; this
        // request sets no loading thumbnail and is tied to the context rather than to the view.
        GlideApp
            .with(view.context)
            .load(imageUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

}
/**
 * Renamed on the JVM for the same reason as loadImageExt: it would otherwise clash with
 * loadCircleImage(ImageView, String?).
 */
@JvmName("loadCircleImageExt") fun ImageView.loadCircleImage(imageUrl: String?) = loadCircleImage(this, imageUrl)

@BindingAdapter("categoryImage")
fun categoryImage(view: ImageView, position: Int) {
    // The image number is one-based: position 0 loads pic_1.png and position 4 loads pic_5.png.
    GlideApp
        .with(view.context)
        .load("https://cdn.example/cms/public/images/pic_${(position + 1)}.png")
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(view)

}

@BindingAdapter("deleteText")
fun deleteText(view: TextView, text: String?) {
    // A non-null text is formatted by formatMoney and prefixed with the yuan sign.
    view.text = "¥${text?.let { formatMoney(it) }}"
    // The paint flags are set to the strike-through flag on its own, so the price is drawn crossed
    // out.
    view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
}
@JvmName("deleteTextExt") fun TextView.deleteText(text: String?) = deleteText(this, text)

@BindingAdapter("priceText")
fun priceText(view: TextView, text: String?) {
    view.text = "¥${text?.let { formatMoney(it) }}"
}

/**
 * Numeric overload of the same attribute; Data Binding picks this one or the String? one by the
 * type of the bound expression.
 */
@BindingAdapter("priceText")
fun priceText(view: TextView, text: Double) {
    view.text = "¥" + formatMoney(text)
}

@BindingAdapter("salesText")
fun salesText(view: TextView, sales: String?) {
    // Null and empty both end here with a zero count, so simpleSales only receives a non-empty
    // string.
    if (sales.isNullOrEmpty()) {
        view.text = "销量0"
        return
    }
    // The isNullOrEmpty check above already proves sales is non-null here.
    view.text = "销量${sales?.let { simpleSales(it) }}"
}
@JvmName("salesTextExt") fun TextView.salesText(sales: String?) = salesText(this, sales)

@BindingAdapter("drawStart")
fun drawStart(view: TextView, text: String?) {
    // Each of the four known source keys puts its icon at the start of the text. Any other value,
    // including null, clears all compound drawables, so a view rebound with an unknown key drops
    // the icon it had.
    when (text) {
        "taobao" -> {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_taobao_16, 0, 0, 0)
        }

        "jd" -> {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jd_16, 0, 0, 0)
        }

        "pdd" -> {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pdd_16, 0, 0, 0)
        }

        "tmall" -> {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tmall_16, 0, 0, 0)
        }
        else -> {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}

@BindingAdapter("rmbText")
fun rmbText(view: TextView, text: String?) {
    // A null or non-numeric text leaves the previous text in place.
    if (text?.toDoubleOrNull() != null) {
        view.text = formatMoney(text) + "元"
    }
}
@JvmName("rmbTextExt") fun TextView.rmbText(text: String?) = rmbText(this, text)

@BindingAdapter("couponText")
fun couponText(view: TextView, text: String?) {
    // As in rmbText, a null or non-numeric value leaves the existing text; "5" becomes the coupon
    // prefix followed by formatMoney("5").
    if (text?.toDoubleOrNull() != null) {
        view.text = "领券减${formatMoney(text)}"
    }
}

@BindingAdapter("visible")
fun visible(view: View, text: String?) {
    // StringUtils.isEmpty treats both null and "" as empty; GONE also removes the view from
    // layout.
    if (StringUtils.isEmpty(text)) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }

}

@BindingAdapter("visibleCommission")
fun visibleCommission(view: View, text: Double) {
    // When neither isSignIn nor displayCommission holds, the view is hidden before any other check
    // runs.
    if (!(isSignIn(view.context) || displayCommission(view.context))) {
        view.visibility = View.GONE
        return
    }
    // Hidden in check mode, when isExceedVip(level = 1) is false, when isNotReturnCommission
    // holds, or when isTaoke holds; visibleCommissionEstimate inverts only the isTaoke test, so
    // for one context at most one of the two views is shown.
    if (isCheckMode(view.context) || !isExceedVip(view.context, level = 1)
        || isNotReturnCommission(view.context) || isTaoke(view.context)
    ) {
        view.visibility = View.GONE
        return
    }
    // Only an exact zero amount hides the view; any other value, negatives included, shows it.
    if (text == 0.0) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }


}

/**
 * 估算
 */
@BindingAdapter("visibleCommissionEstimate")
fun visibleCommissionEstimate(view: View, text: Double) {
    if (!(isSignIn(view.context) || displayCommission(view.context))) {
        view.visibility = View.GONE
        return
    }
    // Same gates as visibleCommission, except that this one requires isTaoke to be true.
    if (isCheckMode(view.context) || !isExceedVip(view.context, level = 1)
        || isNotReturnCommission(view.context) || !isTaoke(view.context)
    ) {
        view.visibility = View.GONE
        return
    }
    if (text == 0.0) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }

}

@BindingAdapter("visibleCoupon")
fun visibleCoupon(view: View, text: String?) {
    text?.let {
        // Non-numeric text counts as zero. INVISIBLE keeps the view's space, so neighbouring views
        // do not shift. A null text leaves visibility unchanged.
        if ((it.toDoubleOrNull() ?: 0.0) == 0.0) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
@JvmName("visibleCouponExt") fun View.visibleCoupon(text: String?) = visibleCoupon(this, text)

@BindingAdapter("recommed")
fun recommed(view: TextView, text: String?) {
    text?.let {
        val stringBuilder = StringBuilder()
        // 1..22 is inclusive, so exactly 22 spaces come before the text.
        for (index in 1..22) {
            stringBuilder.append(" ")
        }
        stringBuilder.append(it)
        view.text = stringBuilder.toString()
    }
}

@BindingAdapter("goodsName")
fun goodsName(view: TextView, goods: Goods) {
    view.text = goodsName(goods)
}


/// --------------------------------------- 显示与隐藏------------------------------------------------
@BindingAdapter("visibleOtherResult")
fun visibleOtherResult(view : View , text : String) {
    // Each adapter in this group shows its view only for one exact state string and sets GONE for
    // any other. Views bound to the same state field therefore act as a switch. The
    // visibleNoResult and visibleSpikeNoResult adapters both match "no_result".
    if (text == "other_result") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleRecommended")
fun visibleRecommended(view : View , text : String) {
    if (text == "recommended") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleFindMore")
fun visibleFindMore(view : View , text : String) {
    if (text == "find_more") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleNoMore")
fun visibleNoMore(view : View , text : String) {
    if (text == "no_more") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleloading")
fun visibleloading(view : View , text : String) {
    if (text == "loading") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleNoResult")
fun visibleNoResult(view : View , text : String) {
    if (text == "no_result") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleAgainSearch")
fun visibleAgainSearch(view : View , text : String) {
    if (text == "again_search") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleMoreChoice")
fun visibleMoreChoice(view : View , text : String) {
    if (text == "more_choice") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpikeing")
fun visibleSpikeing(view : View , text : String) {
    if (text == "spikeing") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpiked")
fun visibleSpiked(view : View , text : String) {
    if (text == "spiked") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpikeNum")
fun visibleSpikeNum(view : View , text : String) {
    if (text == "spike_num") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpikeEmpty")
fun visibleSpikeEmpty(view : View , text : String) {
    if (text == "empty") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("showSpikeNum")
fun showSpikeNum(view : TextView , num : Int) {
    view.text = "共${num}个商品"
}

@BindingAdapter("visibleSpikeList")
fun visibleSpikeList(view : View , text : String) {
    if (text == "list") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpikeNewUserList")
fun visibleSpikeNewUserList(view : View , text : String) {
    if (text == "new_user_list") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpikeNoResult")
fun visibleSpikeNoResult(view : View , text : String) {
    if (text == "no_result") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleSpikeNewUserRule")
fun visibleSpikeNewUserRule(view : View , text : String) {
    if (text == "new_user_rule") {
        view.visibility = View.VISIBLE

        // The cast needs the view to be a TextView; create() puts the built two-part text on it,
        // with the second part underlined and drawn in color_primary.
        SpanUtils.with(view as TextView?)
                .append("暂无记录，您还是秒杀届的新手！\n不懂规则？")
                .append("点我看看").setUnderline()
                .setQuoteColor(ColorUtils.getColor(R.color.color_primary))
                .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                .create()

    } else {
        view.visibility = View.GONE
    }
}
