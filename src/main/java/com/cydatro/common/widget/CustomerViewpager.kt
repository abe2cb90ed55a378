package com.cydatro.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height follows the child at the current index, and whose swiping can be switched
 * off.
 */
class CustomerViewpager : ViewPager {
    private var canScroll = true
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = getChildAt(currentItem)
        if (child != null) {
            // The child is measured again with the pager's own specs, so its measured height is
            // current before it is read.
            child.measure(widthMeasureSpec, heightMeasureSpec)
        }
        // The width stays as measured by ViewPager; only the height is replaced.
        setMeasuredDimension(measuredWidth, measureHeight(heightMeasureSpec, child))
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @param view        the base view with already measured height
     *
     * @return The height of the view, honoring constraints from measureSpec
     */
    private fun measureHeight(measureSpec: Int, view: View?): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // An exact height from the parent always wins. Otherwise the child's height is used,
        // capped by AT_MOST, and 0 when there is no child.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // set the height from the base view if available
            if (view != null) {
                result = view.measuredHeight
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    fun setCanScroll(b: Boolean) {
        canScroll = b
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When scrolling is disabled, this returns false, so touches pass to the children and
        // never start a page swipe.
        return if (!canScroll) canScroll else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!canScroll) canScroll else super.onTouchEvent(ev)
    }
}
