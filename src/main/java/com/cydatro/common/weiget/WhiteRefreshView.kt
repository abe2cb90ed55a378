/*
 * Gives the same pull-down header behaviour as the plain refresh view, but with its own layout and
 * a gradient background. The indicator is shown and shifted on pull, spun by startAnim, stopped by
 * onFinish and taken out of layout by reset.
 */
package com.cydatro.common.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lcodecore.tkrefreshlayout.IHeaderView
import com.lcodecore.tkrefreshlayout.OnAnimEndListener
import com.wang.avi.AVLoadingIndicatorView
import com.cydatro.R

class WhiteRefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IHeaderView {

    private val _avi by lazy { findViewById<AVLoadingIndicatorView>(R.id.avi) }

    init {
        View.inflate(context, R.layout.view_refresh_white, this)
        setBackgroundResource(R.drawable.gradient_primary)
    }

    override fun getView(): View {
        return this
    }

    override fun onPullingDown(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.visibility = VISIBLE
        _avi.translationX = (_avi.width - _avi.height) / 2F
    }

    override fun onPullReleasing(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        // Unlike onPullingDown, this does not set visibility, so the indicator stays as the pull
        // left it.
        _avi.translationX = (_avi.width - _avi.height) / 2F
    }

    override fun reset() {
        _avi.visibility = GONE
    }

    override fun startAnim(maxHeadHeight: Float, headHeight: Float) {
        _avi.show()
    }

    override fun onFinish(animEndListener: OnAnimEndListener?) {
        // The listener is told before hiding, because there is no closing animation to wait for.
        animEndListener?.onAnimEnd()
        _avi.hide()
    }
}
