/*
 * Shows a loading indicator as a Tangram list item. createViewData builds the cell JSON whose type
 * names this view. The indicator animates in on bind and hides on unbind.
 */
package com.cydatro.tangram

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.wang.avi.AVLoadingIndicatorView
import com.cydatro.R

import org.json.JSONObject

class LoadingMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    companion object {
        const val CELL_TYPE = "cell-LoadingMore"

        /**
         * Only the type key is set, since the view reads no other params from its cell.
         */
        fun createViewData(): JSONObject {
            val jo = JSONObject()
            jo.put("type", CELL_TYPE)
            return jo
        }

    }

    private var _avi: AVLoadingIndicatorView

    init {
        inflate(context, R.layout.tangram_view_loadingmore, this)

        _avi = this.findViewById(R.id.avi)
    }

    /**
     * Nothing is copied from the cell, because the view shows no data.
     */
    override fun cellInited(cell: BaseCell<*>?) {

    }

    override fun postBindView(cell: BaseCell<*>?) {
        _avi.smoothToShow()
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        _avi.hide()
    }
}
