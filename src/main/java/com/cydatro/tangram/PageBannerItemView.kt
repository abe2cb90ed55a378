/*
 * Shows one banner image in a Tangram list and handles taps on it. cellInited stores the img and
 * url params, and postBindView loads the image through the cell and sets the click listener.
 */
package com.cydatro.tangram

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.ui.web.WebActivity

class PageBannerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    companion object {
        const val CELL_TYPE = "cell-PageBannerItem"
    }

    private var _layoutRoot: ViewGroup
    private var _ivImg: ImageView

    private var _imgUrl: String? = null
    private var _url: String? = null


    init {
        inflate(context, R.layout.tangram_view_page_banner_item, this)

        _layoutRoot = this.findViewById(R.id.layout_Root)
        _ivImg = this.findViewById(R.id.iv_Img)
    }

    override fun cellInited(cell: BaseCell<*>?) {
        this._imgUrl = cell?.optStringParam("img")
        this._url = cell?.optStringParam("url")
    }

    override fun postBindView(cell: BaseCell<*>?) {
        // A null cell skips loading, so the ImageView keeps whatever it showed before.
        cell?.doLoadImageUrl(_ivImg, _imgUrl)
        // The listener is replaced on every bind and reads _url at tap time, so it uses the url
        // from the latest cellInited; a null url makes the tap do nothing.
        setOnClickListener {
            _url?.let {
                // The url goes through analysisUrlAndJump2Fun first; only a non-null, non-empty
                // result is opened with WebActivity.openWeb, otherwise nothing more happens here.
                val newUrl = context.analysisUrlAndJump2Fun(it)
                if (newUrl?.isNotEmpty() == true) {
                    WebActivity.openWeb(context, newUrl, "")
                }
            }
        }
    }

    override fun postUnBindView(cell: BaseCell<*>?) {

    }

}
