/*
 * Header counterpart of the load-more footer. Pulling down or releasing makes the indicator
 * visible and shifts it, startAnim spins it, onFinish stops it, and reset takes it out of layout.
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

class RefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : FrameLayout(context, attrs, defStyleAttr), IHeaderView {

    private val _avi by lazy { findViewById<AVLoadingIndicatorView>(R.id.avi) }

    init {
        View.inflate(context, R.layout.view_refresh, this)
    }

    override fun getView(): View {
        return this
    }

    override fun onPullingDown(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.visibility = VISIBLE
        // Shifts it right by half of width minus height; for example, 120 wide and 40 high gives
        // 40F.
        _avi.translationX = (_avi.width - _avi.height) / 2F
    }

    override fun onPullReleasing(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.visibility = VISIBLE
        _avi.translationX = (_avi.width - _avi.height) / 2F
    }

    override fun reset() {
        _avi.visibility = GONE
    }

    override fun startAnim(maxHeadHeight: Float, headHeight: Float) {
        _avi.show()
    }

    override fun onFinish(animEndListener: OnAnimEndListener?) {
        // The listener is told at once, before the indicator is hidden, because this header has no
        // closing animation to wait for.
        animEndListener?.onAnimEnd()
        _avi.hide()
    }
}
