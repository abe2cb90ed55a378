/*
 * Measures its height from the drawable's aspect ratio, and falls back to normal ImageView
 * measuring when no drawable is set.
 */
package com.cydatro.common.weiget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.ceil

/**
 * ImageView that fills the given width and scales its height to the drawable's aspect ratio.
 * */
class ResizableImageView @JvmOverloads constructor(context: Context
                                                   , attrs: AttributeSet? = null
                                                   , defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = this.drawable;
        if (d != null) {

            // The width spec's size is taken as is, whatever its mode.
            val width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored; for example, width 100 with a 300x100 drawable gives
            // 33.3, which is rounded up to 34.
            val height = ceil((width.toFloat() * d.intrinsicHeight.toFloat() / d.intrinsicWidth.toFloat())).toInt();
            setMeasuredDimension(width, height);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
