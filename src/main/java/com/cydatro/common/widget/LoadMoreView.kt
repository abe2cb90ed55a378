/*
 * Footer view for tkrefreshlayout's pull-up load-more gesture, built around an
 * AVLoadingIndicatorView. Pulling makes the indicator visible and shifts it sideways. startAnim
 * shows its animation, onFinish hides it, and reset sets it to GONE.
 */
package com.cydatro.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lcodecore.tkrefreshlayout.IBottomView
import com.wang.avi.AVLoadingIndicatorView
import com.cydatro.R

class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBottomView {
    private val _avi: AVLoadingIndicatorView


    override fun getView() = this

    override fun onPullingUp(fraction: Float, maxBottomHeight: Float, bottomHeight: Float) {

        _avi.apply {
            visibility = View.VISIBLE
            // The shift is half the difference between width and height. For example, a width of
            // 300 and a height of 60 give a shift of 120 px.
            translationX = (this@apply.width - this@apply.height) / 2f
        }
    }

    override fun onPullReleasing(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        // Releasing only repeats the shift and leaves visibility as pulling set it.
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

    override fun onFinish() {
        _avi.hide()
    }

    init {
        View.inflate(context, R.layout.tangram_view_loadingmore, this)
        _avi = findViewById(R.id.avi)
    }
}
