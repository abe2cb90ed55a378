/*
 * Renders a search bar that opens SearchActivity when tapped. cellInited keeps the frame colour
 * and hint from the cell. postBindView applies padding, the hint, a new rounded background tinted
 * with that colour, elevation and the click. postUnBindView drops the elevation back to zero.
 */
package com.cydatro.tangram

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ViewGroup
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R
import com.cydatro.ui.search.SearchActivity

/**
 * @description 搜索
 */
class SearchView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

	private var _searchFrameColor: String? = null
	private var _strHint: String? = null
	private val _layoutSearch: ViewGroup
	private val _tvHint: TextView

	init {
		inflate(context, R.layout.tangram_view_search, this)
		_layoutSearch = findViewById(R.id.layout_Search)
		_tvHint = findViewById(R.id.tv_Search)
	}

	companion object {
		const val CELL_TYPE = "cell-Search"
	}

	override fun cellInited(cell: BaseCell<*>?) {
		_searchFrameColor = cell?.optStringParam("searchFrameColor")
		_strHint = cell?.optStringParam("hint")
	}

	override fun postBindView(cell: BaseCell<*>?) {
		// Screen-adapted sizes: 16pt on the left and right, 8pt on the top and bottom, set again
		// on each bind.
		val paddingStartEnd = AdaptScreenUtils.pt2Px(16f)
		val paddingTopBottom = AdaptScreenUtils.pt2Px(8f)
		setPadding(paddingStartEnd, paddingTopBottom, paddingStartEnd, paddingTopBottom)
		_tvHint.hint = _strHint

		//四个圆角大小，0圆角，Float.MaxValue成形圆
		val shapeBackground = ShapeAppearanceModel.builder()
			.setAllCorners(0, AdaptScreenUtils.pt2Px(Float.MAX_VALUE).toFloat())
			.build()
		val drawableBackground = MaterialShapeDrawable(shapeBackground)
		// Tinted only when the cell gives a colour string such as "#FFFFFF"; otherwise the
		// drawable keeps its default fill.
		_searchFrameColor?.let { drawableBackground.setTint(ColorUtils.string2Int(it)) }
		_layoutSearch.background = drawableBackground
		// This is the only state undone in postUnBindView.
		elevation = AdaptScreenUtils.pt2Px(3f).toFloat()

		// Opens the search screen no matter what data the cell holds.
		setOnClickListener {
			val intent = Intent(context, SearchActivity::class.java)
			context.startActivity(intent)
		}
	}

	override fun postUnBindView(cell: BaseCell<*>?) {
		elevation = AdaptScreenUtils.pt2Px(0f).toFloat()
	}
}
