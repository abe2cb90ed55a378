/*
 * Footer view for the pull-to-refresh layout's load-more gesture. It inflates a layout holding one
 * loading indicator, then shows and shifts the indicator while the user pulls up. startAnim spins
 * it until onFinish stops it, and reset takes it out of layout again.
 */
package com.cydatro.common.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lcodecore.tkrefreshlayout.IBottomView
import com.wang.avi.AVLoadingIndicatorView
import com.cydatro.R

class LoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : FrameLayout(context, attrs, defStyleAttr), IBottomView {

    /**
     * Looked up lazily, so the search runs on first use, after init has inflated the layout that
     * contains it.
     */
    private val _avi by lazy { findViewById<AVLoadingIndicatorView>(R.id.avi) }

    init {
        View.inflate(context, R.layout.tangram_view_loadingmore, this)
    }

    override fun getView(): View {
        return this
    }

    override fun onPullingUp(fraction: Float, maxBottomHeight: Float, bottomHeight: Float) {
        _avi.visibility = View.VISIBLE
        _avi.translationX = (_avi.width - _avi.height) / 2F
    }

    override fun onPullReleasing(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        _avi.translationX = (_avi.width - _avi.height) / 2F
    }

    override fun reset() {
        _avi.visibility = View.GONE
    }

    override fun startAnim(maxHeadHeight: Float, headHeight: Float) {
        _avi.show()
    }

    override fun onFinish() {
        _avi.hide()
    }
}
