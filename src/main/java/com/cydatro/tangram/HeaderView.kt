/*
 * Shows a section title in a Tangram list: cellInited stores the cell's title param, and
 * postBindView writes it into the TextView inflated in init.
 */
package com.cydatro.tangram

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R

class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    companion object {
        const val CELL_TYPE = "cell-Header"
    }

    private var _tvTitle: TextView

    private var _title: String? = null

    init {
        inflate(context, R.layout.tangram_view_header, this)

        _tvTitle = this.findViewById(R.id.tv_Title)
    }

    override fun cellInited(cell: BaseCell<*>?) {
        // A null cell or a missing param leaves _title null, which clears the title on the next
        // bind.
        this._title = cell?.optStringParam("title")
    }

    override fun postBindView(cell: BaseCell<*>?) {
        _tvTitle.text = _title
    }

    /**
     * There is nothing to release, since the view holds only text.
     */
    override fun postUnBindView(cell: BaseCell<*>?) {

    }
}
