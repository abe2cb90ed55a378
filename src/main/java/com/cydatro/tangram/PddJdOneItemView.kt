/*
 * Shows one tappable tile for a Tangram cell. cellInited copies the url, title and subTitle params
 * into fields. postBindView reads those fields, so it needs cellInited to have run first; it fills
 * the texts, picks the background and icon from the url, and sets a click handler.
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

class PddJdOneItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    /**
     * Link from the cell. When it is null, postBindView leaves the drawables and the click
     * listener as they were.
     */
    private var _url: String? = null
    private var _title: String? = null
    private var _subTitle: String? = null
    private val _ivBg: ImageView
    private val _tvTitle: TextView
    private val _tvSubTitle: TextView
    private val _ivIcon: ImageView

    init {
        inflate(context, R.layout.tangram_view_pdd_jd_one, this)
        _ivBg = findViewById(R.id.iv_Bg)
        _tvTitle = findViewById(R.id.tv_Title)
        _tvSubTitle = findViewById(R.id.tv_SubTitle)
        _ivIcon = findViewById(R.id.iv_Icon)
    }

    companion object {
        const val CELL_TYPE = "cell-PddJdItem-One"
    }

    override fun cellInited(cell: BaseCell<*>?) {
        // A null cell leaves all three fields null, so both texts bind as empty.
        _url = cell?.optStringParam("url")
        _title = cell?.optStringParam("title")
        _subTitle = cell?.optStringParam("subTitle")
    }

    override fun postBindView(cell: BaseCell<*>?) {
        _tvTitle.text = _title
        _tvSubTitle.text = _subTitle

        // The match is by substring and "/pdd" is tested first, so a url containing both markers
        // gets the pdd look. A url with neither keeps its current drawables but still gets the
        // click handler.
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
                // Only a non-null, non-empty string from analysisUrlAndJump2Fun opens WebActivity;
                // otherwise the click goes no further here.
                if (itNewUrl != null && itNewUrl.isNotEmpty()) WebActivity.openWeb(
                    context,
                    itNewUrl,
                    ""
                )
            }
        }
    }

    /**
     * Nothing is reset here, so texts, drawables and listener stay until the next bind.
     */
    override fun postUnBindView(cell: BaseCell<*>?) {

    }
}
