/*
 * Renders a Tangram brand-list card with a title (shimmering for one title), a subtitle and two or
 * three brand images on a rounded, tinted, raised background. cellInited reads the cell's params
 * into fields, and postBindView, called afterwards, pushes them and the cell style onto the views
 * found in init. The image count picks the layout: the third image and its spacer are hidden for
 * two images and shown for three. postUnBindView stops the shimmer and clears the elevation, and a
 * tap resolves the stored URL into a possible WebActivity page.
 */
package com.cydatro.tangram

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import com.blankj.utilcode.util.AdaptScreenUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.ui.web.WebActivity

/**
 * 品牌列表
 */
class BrandItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {
    /**
     * 外层包裹
     */
    private var _layoutBrandItem: ViewGroup
    private var _sflTitle: ShimmerFrameLayout
    private var _tvTitle: TextView
    private var _tvSubTitle: TextView
    private var _ivFirst: ImageView
    private var _ivSecond: ImageView
    private var _ivThird: ImageView
    private var _space: Space
    private var _imageSize: Int = 0

    private var _title: String? = null
    private var _subTitle: String? = null
    private var _brankImgUrls: MutableList<String>? = null
    private var _url: String? = null
    /**
     * Corner radii in px, in top-left, top-right, bottom-left, bottom-right order, as consumed by
     * the shape builder in postBindView.
     */
    private var _arrCornerRadius: Array<Int?> = arrayOf<Int?>(0, 0, 0, 0)

    init {
        View.inflate(context, R.layout.tangram_view_brand, this)
        _layoutBrandItem = findViewById(R.id.layout_BrandItem)
        _sflTitle = findViewById(R.id.sfl_Title)
        _tvTitle = findViewById(R.id.tv_Title)
        _tvSubTitle = findViewById(R.id.tv_SubTitle)
        _ivFirst = findViewById(R.id.iv_First)
        _ivSecond = findViewById(R.id.iv_Second)
        _ivThird = findViewById(R.id.iv_Third)
        _space = findViewById(R.id.space)
    }

    override fun cellInited(cell: BaseCell<out View>?) {
        cell?.optJsonArrayParam("cornerRadius")?.let {
            // Takes up to four entries, each converted from pt to px. A shorter array leaves the
            // remaining corners at their prior values; for example, [10] only sets top-left.
            for (i in 0 until Math.min(_arrCornerRadius.size, it.length())) {
                _arrCornerRadius[i] = AdaptScreenUtils.pt2Px(it.optInt(i, 0).toFloat())
            }
        }
        _title = cell?.optStringParam("title")
        _subTitle = cell?.optStringParam("subTitle")
        // Rebuilt only when imgs is present, so a cell without it keeps the earlier list.
        cell?.optJsonArrayParam("imgs")?.let {
            val length = it.length()
            _brankImgUrls = mutableListOf<String>().apply {
                for (i in 0 until length) {
                    it?.getString(i)?.let { add(it) }
                }
            }
        }
        _url = cell?.optStringParam("url")
        _imageSize = AdaptScreenUtils.pt2Px(44f)
    }

    override fun postBindView(cell: BaseCell<out View>?) {
        //调整内边距
        cell?.style?.apply {
            // Maps the style's top, right, bottom, left padding onto setPadding's left, top,
            // right, bottom order.
            _layoutBrandItem.setPadding(padding[3], padding[0], padding[1], padding[2])
        }
        //绘制背景
        val mShapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, _arrCornerRadius[0]!!.toFloat()) //Top left
            .setTopRightCorner(CornerFamily.ROUNDED, _arrCornerRadius[1]!!.toFloat()) //Top right
            .setBottomLeftCorner(CornerFamily.ROUNDED, _arrCornerRadius[2]!!.toFloat()) //Bottom left
            .setBottomRightCorner(CornerFamily.ROUNDED, _arrCornerRadius[3]!!.toFloat()) //Bottom right
            .build()
        val shapeDrawable = MaterialShapeDrawable(mShapeAppearanceModel).apply {
            cell?.style?.apply {
                setTint(bgColor)
            }
        }
        background = shapeDrawable as Drawable
        // Raised by 2pt while bound; postUnBindView resets it to 0.
        elevation = AdaptScreenUtils.pt2Px(2f).toFloat()
        _tvTitle.setText(_title)
        if (_title?.contentEquals("超级秒杀") == true) {
            _sflTitle.startShimmer()
        }
        _tvSubTitle.setText(_subTitle)
        // Only sizes 2 and 3 change the images. A null list or any other count, such as 1 or 4,
        // leaves the image views and spacer as the last bind set them.
        when (_brankImgUrls?.size) {
            2 -> {
                cell?.doLoadImageUrl(_ivFirst, _brankImgUrls!!.get(0))
                cell?.doLoadImageUrl(_ivSecond, _brankImgUrls!!.get(1))
                // With two images, both the third slot and the spacer are removed from layout.
                _ivThird.setVisibility(View.GONE)
                _space.visibility = View.GONE
            }

            3 -> {
                cell?.doLoadImageUrl(_ivFirst, _brankImgUrls!!.get(0))
                cell?.doLoadImageUrl(_ivSecond, _brankImgUrls!!.get(1))
                cell?.doLoadImageUrl(_ivThird, _brankImgUrls!!.get(2))
                _ivThird.setVisibility(View.VISIBLE)
                _space.visibility = View.VISIBLE
            }

        }
        // Replaced on each bind. Nothing happens unless the URL exists and its resolution is
        // non-empty; that result is then opened with an empty title.
        setOnClickListener {
            _url?.let { url ->
                analysisUrlAndJump2Fun(context, url)?.takeIf { it.isNotEmpty() }?.let {
                    WebActivity.openWeb(context, it, "")
                }
            }
        }
    }

    override fun postUnBindView(cell: BaseCell<out View>?) {
        _sflTitle.stopShimmer()
        elevation = AdaptScreenUtils.pt2Px(0f).toFloat()
    }

    companion object {
        const val CELL_TYPE = "cell-BrandItem"
    }
}
