/*
 * White-styled header for tkrefreshlayout pull-to-refresh. It inflates view_refresh_white over a
 * gradient background and drives an AVLoadingIndicatorView. Pulling shows and shifts the
 * indicator, releasing only shifts it, startAnim animates, onFinish notifies the listener then
 * hides, and reset sets it to GONE.
 */
package com.cydatro.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lcodecore.tkrefreshlayout.IHeaderView
import com.lcodecore.tkrefreshlayout.OnAnimEndListener
import com.wang.avi.AVLoadingIndicatorView
import com.cydatro.R

class WhiteRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IHeaderView {
    override fun getView() = this

    override fun onPullingDown(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.apply {
            visibility = View.VISIBLE
            // The shift is half the width minus the height. For example, 300 by 60 gives 120 px.
            translationX = (this@apply.width - this@apply.height) / 2f
        }
    }

    override fun onPullReleasing(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.apply {
            translationX = (this@apply.width - this@apply.height) / 2f
        }
    }

    override fun reset() {
        _avi.visibility = View.GONE
    }

    override fun startAnim(maxHeadHeight: Float, headHeight: Float) {
        _avi.show()
    }

    override fun onFinish(animEndListener: OnAnimEndListener?) {
        // The listener is told the animation ended immediately, with no closing animation, and a
        // null listener is ignored.
        animEndListener?.onAnimEnd()
        _avi.hide()
    }

    private val _avi: AVLoadingIndicatorView

    init {
        View.inflate(context, R.layout.view_refresh_white, this)
        _avi = findViewById(R.id.avi)
        // The gradient is set on this FrameLayout itself, so it draws behind the inflated
        // children.
        setBackgroundResource(R.drawable.gradient_primary)
    }
}
