/*
 * Subclass of the library's StandardGSYVideoPlayer that only forwards the two view constructors,
 * for code and for inflation from a layout.
 */
package com.cydatro.ui.detail

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The goods detail video player (item_vp_video).
 */
class MyStandardGSYVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
