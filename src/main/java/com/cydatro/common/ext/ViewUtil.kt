/*
 * Small view helpers: tinting drawables, loading a remote image so it fills the view's width at
 * its natural aspect ratio, and toggling visibility. The tint functions mutate the given drawable
 * before wrapping it, so callers get back the tinted wrapper. The image loader bypasses Glide's
 * normal view target and sizes the ImageView itself once the drawable arrives.
 */
package com.cydatro.common.ext

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 给Drawable添加着色效果
 * @param drawable 原始的drawable
 * @param colorResId 着色的颜色资源id
 * @param tintMode 着色模式
 * 返回一个着色后的drawable
 */
fun tintDrawable(
    context: Context,
    drawable: Drawable,
    @ColorRes colorResId: Int,
    tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
): Drawable {
    var tintedDrawable: Drawable
    // mutate() is called so the tint does not spread to other drawables that share this one's
    // constant state, such as others loaded from the same resource.
    drawable.mutate()
    tintedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(tintedDrawable, ContextCompat.getColor(context, colorResId))
    DrawableCompat.setTintMode(tintedDrawable, tintMode)
    // The default SRC_IN mode keeps the drawable's alpha shape and replaces its colour with the
    // tint.
    return tintedDrawable
}
fun Context.tintDrawable(drawable: Drawable, @ColorRes colorResId: Int) = tintDrawable(this, drawable, colorResId)

/**
 * 给Drawable添加着色效果
 * @param drawable 原始的drawable
 * @param color 着色的颜色
 * @param tintMode 着色模式
 * 返回一个着色后的drawable
 */
fun tintDrawableByColor(
    drawable: Drawable,
    color: Int,
    tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
): Drawable {
    var tintedDrawable: Drawable
    drawable.mutate()
    tintedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(tintedDrawable, color)
    DrawableCompat.setTintMode(tintedDrawable, tintMode)
    return tintedDrawable
}

/**
 * 加载显示图片，宽度变成控件宽度，高度自适应
 */
fun loadPicsFitWidth(context: Context, imageUrl: String, imageView: ImageView?) {
    Glide.with(context).load(imageUrl).skipMemoryCache(true)
        .into(object : CustomTarget<Drawable>() {
            // The drawable is set on the view by hand in onResourceReady, so there is nothing to
            // release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                imageView?.apply {
                    // FIT_XY is safe to use because the height is set below to match the image's
                    // aspect ratio, so stretching does not distort it.
                    if (scaleType != ImageView.ScaleType.FIT_XY) {
                        scaleType = ImageView.ScaleType.FIT_XY
                    }
                    val params: ViewGroup.LayoutParams = layoutParams
                    val vw = this.width - this.paddingLeft - this.paddingRight
                    // The scale comes from the content width, which excludes padding. For example,
                    // a 1080-pixel content width with a 540x300 image gives scale 2, so the
                    // content height is 600. A view that has not been laid out yet has width 0, so
                    // only the padding remains.
                    val scale = vw * 1f / resource.intrinsicWidth
                    val vh = Math.round(resource.intrinsicHeight * scale)
                    params.height = vh + this.paddingTop + this.paddingBottom
                    layoutParams = params
                    setImageDrawable(resource)
                }
            }
        })
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.visible(show: Boolean) = if (show) visible() else gone()
