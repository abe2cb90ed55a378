/*
 * Header view for tkrefreshlayout's pull-down refresh, built around an AVLoadingIndicatorView from
 * view_refresh. Pulling and releasing both make the indicator visible and shift it sideways.
 * startAnim starts the animation, and reset sets the indicator to GONE.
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

class RefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IHeaderView {
    override fun getView() = this

    override fun onPullingDown(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.apply {
            visibility = View.VISIBLE
            // The shift is half the width minus the height. For example, 200 by 40 shifts by 80
            // px.
            translationX = (this@apply.width - this@apply.height) / 2f
        }
    }

    override fun onPullReleasing(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.apply {
            visibility = View.VISIBLE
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
        // The end-of-animation listener is called at once, before the indicator hides, and a null
        // listener is skipped.
        animEndListener?.onAnimEnd()
        _avi.hide()
    }

    private val _avi: AVLoadingIndicatorView

    init {
        View.inflate(context, R.layout.view_refresh, this)
        _avi = findViewById(R.id.avi)
    }
}
