/*
 * Renders a Tangram brand-highlight card: a title with optional shimmer, a subtitle, a buy-now
 * label and one brand image on a rounded, tinted, raised background. cellInited copies the cell's
 * params (corner radii, texts, image URLs, link) into fields. postBindView must run after it, and
 * applies those fields together with the cell style to the views. postUnBindView stops the shimmer
 * and drops the elevation back to zero. Tapping the card resolves the stored URL and may open the
 * result in WebActivity.
 */
package com.cydatro.tangram

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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
 * 品牌精选
 */
class BrandFeaturedView @JvmOverloads constructor(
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
    private var _ivBrand: ImageView
    private var _tvBuyNow: TextView

    private var _title: String? = null
    private var _subTitle: String? = null
    private var _buyNow: String? = null
    private var _brankImgUrls: MutableList<String>? = null
    private var _url: String? = null
    /**
     * Corner radii in px, ordered top-left, top-right, bottom-left, bottom-right to match the
     * builder calls in postBindView; they stay 0 until a cornerRadius param sets them.
     */
    private var _arrCornerRadius: Array<Int?> = arrayOf<Int?>(0, 0, 0, 0)

    init {
        View.inflate(context, R.layout.tangram_view_brand_featured, this)
        _layoutBrandItem = findViewById(R.id.layout_BrandItem)
        _sflTitle = findViewById(R.id.sfl_Title)
        _tvTitle = findViewById(R.id.tv_Title)
        _tvSubTitle = findViewById(R.id.tv_SubTitle)
        _ivBrand = findViewById(R.id.iv_Brand)
        _tvBuyNow = findViewById(R.id.tv_BuyNow)
    }

    override fun cellInited(cell: BaseCell<out View>?) {
        cell?.optJsonArrayParam("cornerRadius")?.let {
            // Copies at most four radii. For example, [12, 12] converts both through pt2Px and
            // leaves the bottom corners at their current values, while a fifth entry is ignored.
            for (i in 0 until Math.min(_arrCornerRadius.size, it.length())) {
                _arrCornerRadius[i] = AdaptScreenUtils.pt2Px(it.optInt(i, 0).toFloat())
            }
        }
        _title = cell?.optStringParam("title")
        _subTitle = cell?.optStringParam("subTitle")
        _buyNow = cell?.optStringParam("buyNow")
        // The URL list is replaced only when an imgs array is present; otherwise the previous list
        // stays.
        cell?.optJsonArrayParam("imgs")?.let {
            val length = it.length()
            _brankImgUrls = mutableListOf<String>().apply {
                for (i in 0 until length) {
                    it?.getString(i)?.let { add(it) }
                }
            }
        }
        _url = cell?.optStringParam("url")
    }

    override fun postBindView(cell: BaseCell<out View>?) {
        //调整内边距
        cell?.style?.apply {
            // Style padding is indexed top, right, bottom, left, so it is reordered into
            // setPadding's left, top, right, bottom.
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
        elevation = AdaptScreenUtils.pt2Px(2f).toFloat()
        _tvTitle.setText(_title)
        // Only this exact title starts the shimmer; postUnBindView stops it.
        if (_title?.contentEquals("超级秒杀") == true) {
            _sflTitle.startShimmer()
        }
        _tvSubTitle.setText(_subTitle)
        _tvBuyNow.setText(_buyNow)
        // Only the first URL is shown; an empty or absent list leaves the image untouched.
        _brankImgUrls?.takeIf { it.size > 0 }?.let { list ->
            cell?.doLoadImageUrl(_ivBrand, list[0])
        }
        // Each bind replaces the listener. A click with no URL, or one whose resolution is null or
        // empty, does nothing.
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
        /**
         * Same string as CellType.BRAND_Featured, the key this view is registered under.
         */
        const val CELL_TYPE = "cell-BrandFeatured"
    }
}
