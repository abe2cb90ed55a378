/*
 * Renders one goods card in a Tangram list. cellInited copies the cell's params into private
 * fields, and postBindView then pushes those fields into the child views cached in init, so
 * cellInited must run before postBindView for a bind to show fresh data. Binding applies the cell
 * style's padding as card margins and sets a tap that opens GoodsDetailActivity with the id. It
 * fills the price, sales and coupon text, and picks a commission badge from the context's sign-in
 * and mode checks. The recommend row shows only when recommend text is present.
 */
package com.cydatro.tangram

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R
import com.cydatro.common.ext.displayCommission
import com.cydatro.common.ext.formatMoney
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isExceedVip
import com.cydatro.common.ext.isNotReturnCommission
import com.cydatro.common.ext.isSignIn
import com.cydatro.common.ext.isTaoke
import com.cydatro.common.ext.salesText
import com.cydatro.ui.detail.GoodsDetailActivity

/**
 * 商品Item
 */
class GoodsListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    companion object {
        const val CELL_TYPE = "cell-GoodsListItem"

        /**
         * Compared with the cell's storeType param to choose the store icon; any other value
         * leaves the current icon in place.
         */
        const val STORE_TYPE_TAOBAO = "taobao"
        const val STORE_TYPE_TMALL = "tmall"
    }

    private val _layoutRoot: CardView
    private val _ivImg: ImageView
    private val _tvTitle: TextView
    private val _tvStore: TextView
    private val _tvPrice: TextView
    private val _tvOgPrice: TextView
    private val _tvSales: TextView
    private val _layoutCoupon: ViewGroup
    private val _tvCoupon: TextView
    private val _layoutCommission: CardView
    private val _tvCommission: TextView
    private val _layoutCommissionEstimate: CardView
    private val _tvCommissionEstimate: TextView
    private val _vDivider: View
    private val _tvRecommendTag: TextView
    private val _tvRecommend: TextView

    /**
     * Raw values copied from the cell in cellInited and read back in postBindView; they keep their
     * last values, so a recycled view holds them until the next cellInited.
     */
    private var _backgroundColor: String? = null
    private var _id: String? = null
    private var _itemId: String? = null
    private var _img: String? = null
    private var _title: String? = null
    private var _storeName: String? = null
    private var _storeType: String? = null
    private var _price: String? = null
    private var _ogPice: String? = null
    /**
     * Defaults to 0.0 when the cell is null or has no sales param.
     */
    private var _sales: Double = 0.0
    private var _coupon: String? = null
    private var _commission: String? = null
    private var _fanli: String? = null
    private var _recommend: String? = null

    /**
     * Inflates the layout into this FrameLayout and caches each child view once, so binds do no
     * view lookups.
     */
    init {
        inflate(context, R.layout.tangram_view_goods_list_item, this)
        _layoutRoot = this.findViewById(R.id.layout_Root)
        _ivImg = this.findViewById(R.id.iv_Img)
        _tvTitle = this.findViewById(R.id.tv_Title)
        _tvStore = this.findViewById(R.id.tv_Store)
        _tvPrice = this.findViewById(R.id.tv_Price)
        _tvOgPrice = this.findViewById(R.id.tv_OgPrice)
        _tvSales = this.findViewById(R.id.tv_Sales)
        _layoutCoupon = this.findViewById(R.id.layout_Coupon)
        _tvCoupon = this.findViewById(R.id.tv_Coupon)
        _layoutCommission = this.findViewById(R.id.layout_Commission)
        _tvCommission = this.findViewById(R.id.tv_Commission)
        _layoutCommissionEstimate = this.findViewById(R.id.layout_CommissionEstimate)
        _tvCommissionEstimate = this.findViewById(R.id.tv_CommissionEstimate)
        _vDivider = this.findViewById(R.id.v_Divider)
        _tvRecommendTag = this.findViewById(R.id.tv_RecommendTag)
        _tvRecommend = this.findViewById(R.id.tv_Recommend)
    }

    /**
     * With a null cell every safe call yields null, so all string fields become null and _sales
     * falls back to 0.0.
     */
    override fun cellInited(cell: BaseCell<*>?) {
        this._backgroundColor = cell?.optStringParam("background-color")
        this._id = cell?.optStringParam("id")
        this._itemId = cell?.optStringParam("itemId")
        this._img = cell?.optStringParam("img")
        this._title = cell?.optStringParam("title")
        this._storeName = cell?.optStringParam("storeName")
        this._storeType = cell?.optStringParam("storeType")
        this._price = cell?.optStringParam("price")
        this._ogPice = cell?.optStringParam("ogPrice")
        this._sales = cell?.optDoubleParam("sales")?:0.0
        this._coupon = cell?.optStringParam("coupon")
        this._commission = cell?.optStringParam("commission")
        this._fanli = cell?.optStringParam("fanli")
        this._recommend = cell?.optStringParam("recommend")
    }

    override fun postBindView(cell: BaseCell<*>?) {
        cell?.let {
            // Without a style the card keeps whatever margins it already had.
            val style = it.style ?: return@let
            val layoutParams = _layoutRoot.layoutParams as MarginLayoutParams
            // padding is read in top, right, bottom, left order; for example [8, 4, 8, 4] gives
            // top and bottom margins of 8 and right and left margins of 4.
            layoutParams.topMargin = style.padding[0]
            layoutParams.rightMargin = style.padding[1]
            layoutParams.bottomMargin = style.padding[2]
            layoutParams.leftMargin = style.padding[3]
            // Assigning layoutParams back makes the card pick up the changed margins.
            _layoutRoot.layoutParams = layoutParams
        }

        // The color string is parsed by ColorUtils.string2Int; with no background-color param the
        // card keeps its current color.
        _backgroundColor?.let { _layoutRoot.setCardBackgroundColor(ColorUtils.string2Int(it)) }
        _layoutRoot.elevation = AdaptScreenUtils.pt2Px(0f).toFloat()
        // The listener is replaced on every bind and reads _id when tapped, so it uses the id from
        // the latest cellInited; a null id makes the tap do nothing.
        setOnClickListener {
            _id?.let {
                val intent = Intent(context, GoodsDetailActivity::class.java)
                intent.putExtra("goods_id", it)
                context.startActivity(intent)
            }
        }
        // Image loading is handed to the cell's doLoadImageUrl with the img param; a null cell
        // skips it.
        cell?.doLoadImageUrl(_ivImg, _img)

        _tvTitle.text = _title
        _storeType?.let {
            when (it) {
                STORE_TYPE_TAOBAO -> {
                    _tvStore.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_taobao_16), null, null, null)
                }
                STORE_TYPE_TMALL -> {
                    _tvStore.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_tmall_16), null, null, null)
                }
                else -> {
                }
            }
        }
        _tvStore.text = _storeName
        _tvPrice.text = "¥" + _price?.formatMoney()
        // SpanUtils writes the original price into _tvOgPrice with a strikethrough.
        SpanUtils.with(_tvOgPrice).append("¥" + _ogPice?.formatMoney()).setStrikethrough().create()
        // Sales are passed as Double text, so 1200 becomes "1200.0" before salesText formats it.
        _tvSales.salesText(_sales.toString())
        _tvCoupon.text = _coupon?.formatMoney() + "元"
        // Branches are tried in order and the first match wins. Each of the first four hides both
        // badges, so a badge can appear only when the user is signed in or displayCommission is
        // true, not in check mode, passes isExceedVip(1) and isNotReturnCommission is false.
        when {
            !context.isSignIn() && !context.displayCommission() -> {
                _layoutCommissionEstimate.visibility = View.GONE
                _layoutCommission.visibility = View.GONE
            }
            context.isCheckMode() -> {
                _layoutCommissionEstimate.visibility = View.GONE
                _layoutCommission.visibility = View.GONE
            }
            !context.isExceedVip(1) -> {
                _layoutCommissionEstimate.visibility = View.GONE
                _layoutCommission.visibility = View.GONE
            }
            context.isNotReturnCommission() -> {
                _layoutCommissionEstimate.visibility = View.GONE
                _layoutCommission.visibility = View.GONE
            }
            else -> {
                when {
                    // isTaoke selects the estimate badge fed by commission; otherwise the badge
                    // fed by fanli is used, and showing one hides the other.
                    context.isTaoke() -> {
                        when {
                            // The literal string "null" counts as missing, just like null or
                            // empty.
                            !_commission.isNullOrEmpty() && _commission != "null" -> {
                                _layoutCommissionEstimate.visibility = View.VISIBLE
                                _layoutCommission.visibility = View.GONE
                                _tvCommissionEstimate.text = "¥" + _commission
                            }
                            else -> {
                                // Only the estimate badge is hidden here; _layoutCommission keeps
                                // the visibility it already had.
                                _layoutCommissionEstimate.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        when {
                            !_fanli.isNullOrEmpty() && _fanli != "null" -> {
                                _layoutCommission.visibility = View.VISIBLE
                                _layoutCommissionEstimate.visibility = View.GONE
                                _tvCommission.text = "¥" + _fanli
                            }
                            else -> {
                                _layoutCommission.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        // Visibility of the divider, tag and text is set on both paths, so a recycled card never
        // keeps a row from an earlier item.
        if (_recommend.isNullOrEmpty()) {
            _vDivider.visibility = View.GONE
            _tvRecommendTag.visibility = View.GONE
            _tvRecommend.visibility = View.GONE
        } else {
            _vDivider.visibility = View.VISIBLE
            _tvRecommendTag.visibility = View.VISIBLE
            _tvRecommend.visibility = View.VISIBLE
            _recommend?.let {
                // leading spaces leave room for the recommend tag
                val sb = StringBuilder()
                // Exactly 22 spaces are prepended, so "abc" is shown as 22 spaces followed by
                // "abc".
                for (i in 1..22) {
                    sb.append(" ")
                }

                _tvRecommend.text = sb.append(it)
            }
        }

    }

    /**
     * Unbinding sets the same elevation as binding; the fields and the click listener stay as they
     * are until the next cellInited and postBindView.
     */
    override fun postUnBindView(cell: BaseCell<*>?) {
        _layoutRoot.elevation = AdaptScreenUtils.pt2Px(0f).toFloat()
    }

}
