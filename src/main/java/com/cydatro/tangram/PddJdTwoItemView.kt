/*
 * Shows a tile with a title only. cellInited must run first to store the url and title params.
 * postBindView then sets the text, chooses the pdd or jd background and icon by a substring of the
 * url, and sets a click that resolves the url through analysisUrlAndJump2Fun before opening
 * WebActivity.
 */
package com.cydatro.tangram

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.ui.web.WebActivity

class PddJdTwoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    /**
     * Null, as with a null cell or a missing param, means postBindView sets neither drawables nor
     * a click listener.
     */
    private var _url: String? = null
    private var _title: String? = null
    private val _ivBg: ImageView
    private val _tvTitle: TextView
    private val _ivIcon: ImageView

    init {
        inflate(context, R.layout.tangram_view_pdd_jd_two, this)
        _ivBg = findViewById(R.id.iv_Bg)
        _tvTitle = findViewById(R.id.tv_Title)
        _ivIcon = findViewById(R.id.iv_Icon)
    }

    companion object {
        const val CELL_TYPE = "cell-PddJdItem-Two"
    }

    override fun cellInited(cell: BaseCell<*>?) {
        _url = cell?.optStringParam("url")
        _title = cell?.optStringParam("title")
    }

    override fun postBindView(cell: BaseCell<*>?) {
        _tvTitle.text = _title

        // Since "/pdd" is checked before "/jd", a url holding both is styled as pdd. A url
        // matching neither keeps the drawables already on the view.
        _url?.let {
            //是拼多多还是京东
            if (it.contains("/pdd")) {
                _ivBg.background = ContextCompat.getDrawable(context, R.drawable.bg_pdd_long)
                _ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_pdd_32
                    )
                )
            } else if (it.contains("/jd")) {
                _ivBg.background = ContextCompat.getDrawable(context, R.drawable.bg_jd_long)
                _ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jd_32))
            }
            setOnClickListener { _ ->
                val itNewUrl = context.analysisUrlAndJump2Fun(it)
                // The resolved string must be non-null and non-empty to open the web page, and it
                // is passed with an empty third argument.
                if (itNewUrl != null && itNewUrl.isNotEmpty()) WebActivity.openWeb(
                    context,
                    itNewUrl,
                    ""
                )
            }
        }
    }

    /**
     * Empty, so state from the last bind stays on the view.
     */
    override fun postUnBindView(cell: BaseCell<*>?) {

    }
}
