/*
 * Shows a flash-sale card in a Tangram layout: the current session hour, the next two session
 * hours, a live countdown to the next session, and up to three sale items. Tapping the card or its
 * button opens the flash-sale web page. cellInited parses the cell's corner radii and flashSale
 * JSON and prepares the background bitmap. postBindView then builds the shapes, starts the
 * countdown and adds the item views, and postUnBindView stops the timer and detaches the items.
 * The countdown restarts itself at the end of each session, and when the first item's time no
 * longer matches the current session an RxBus event is posted.
 */
package com.cydatro.tangram

import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.cydatro.R
import com.cydatro.common.DOMAIN
import com.cydatro.common.ext.formatMoney
import com.cydatro.pojo.FlashSale
import com.cydatro.pojo.SallingItme
import com.cydatro.ui.web.WebActivity

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class FlashSaleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ITangramViewLifeCycle {

    companion object {
        const val CELL_TYPE = "cell-FlashSale"
    }

    private val _ivBg: ImageView by lazy { findViewById(R.id.iv_Bg) }
    private val _tvNextTime1: TextView by lazy { findViewById(R.id.tv_NextTime1) }
    private val _tvNextTime2: TextView by lazy { findViewById(R.id.tv_NextTime2) }
    internal val _tvHour: TextView by lazy { findViewById(R.id.tv_Hour) }
    internal val _tvMinute: TextView by lazy { findViewById(R.id.tv_Minute) }
    internal val _tvSecond: TextView by lazy { findViewById(R.id.tv_Second) }
    private val _vgSalling: ViewGroup by lazy { findViewById(R.id.vg_SallingItems) }
    private val _vBottomShape: View by lazy { findViewById(R.id.v_BottomShape) }
    private val _btnFlashSale: Button by lazy { findViewById(R.id.btn_FlashSale) }

    private var bg: Bitmap? = null
    private var _flashSale: FlashSale? = null

    /**
     * Properties declared below this block are initialized after it runs, so init must not touch
     * them; the lazy view fields above read from this inflated layout on first use.
     */
    init {
        inflate(context, R.layout.tangram_view_flash_sale, this)
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        elevation = AdaptScreenUtils.pt2Px(0f).toFloat()
        // Cancelling stops onTick from writing into the views of a cell that is no longer bound.
        _countDownTimer?.cancel()
        _vgSalling.removeAllViews()
    }

    override fun postBindView(cell: BaseCell<*>?) {
        // Radii come from _arrCornerRadius in top-left, top-right, bottom-left, bottom-right
        // order, already converted to pixels in cellInited.
        val shapeBackground = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, _arrCornerRadius[0].toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, _arrCornerRadius[1].toFloat())
                .setBottomLeftCorner(CornerFamily.ROUNDED, _arrCornerRadius[2].toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, _arrCornerRadius[3].toFloat())
                .build()
        val drawableBackground = MaterialShapeDrawable(shapeBackground)
        cell?.style?.bgColor?.run { drawableBackground.setTint(this) }
        background = drawableBackground

        _ivBg.setImageBitmap(bg)

        elevation = AdaptScreenUtils.pt2Px(2f).toFloat()

        // Only the bottom corners are rounded, with the card's own bottom radii, so the white
        // strip follows the card's lower outline.
        val bottomShape = ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, _arrCornerRadius[2].toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, _arrCornerRadius[3].toFloat())
                .build()
        val bottomShapeDrawable = MaterialShapeDrawable(bottomShape)
        bottomShapeDrawable.setTint(ContextCompat.getColor(context, R.color.white))
        _vBottomShape.background = bottomShapeDrawable

        // Must run before checkNeedToRefresh below, which compares against the currSaleTimeHour
        // set here.
        setUpSaleTimeUI()

        _flashSale?.sallingItmes?.let {
            // Item views are built once per cellInited and cached. On a later bind, the cached views are added
            // again, because postUnBindView only removes them from the container. Only the first
            // three items are shown.
            if (_sallingItmeViews.isEmpty()) {
                it.forEachIndexed { i, sallingItme ->
                    if (i <= 2) {
                        // Inflated without attaching so it takes the container's layout params; it
                        // is added explicitly after being cached.
                        val vSallingItem = LayoutInflater.from(context).inflate(R.layout.tangram_view_flash_item, _vgSalling, false)
                        val ivItem = vSallingItem.findViewById<ImageView>(R.id.iv_Item)
                        val tvPrice = vSallingItem.findViewById<TextView>(R.id.tv_Price)
                        val tvOPrice = vSallingItem.findViewById<TextView>(R.id.tv_OriginalPrice)

                        // Protocol-relative URLs beginning with "//img" get an https: scheme.
                        cell?.doLoadImageUrl(ivItem, if (sallingItme.img.startsWith("//img")) "https:" + sallingItme.img else sallingItme.img)
                        tvPrice.text = "¥" + sallingItme.price.formatMoney()
                        SpanUtils.with(tvOPrice)
                                .appendLine("¥" + sallingItme.oPrice.formatMoney()).setStrikethrough()
                                .create()

                        _sallingItmeViews.add(vSallingItem)
                        _vgSalling.addView(vSallingItem)
                    }
                }
            } else {
                _sallingItmeViews.forEach {
                    _vgSalling.addView(it)
                }
            }
        }

        setOnClickListener {
            WebActivity.openWeb(context, DOMAIN+"#/flashsale", "限时抢购")
        }
        _btnFlashSale.setOnClickListener {
            WebActivity.openWeb(context, DOMAIN+"#/flashsale", "限时抢购")
        }

        checkNeedToRefresh()
    }

    override fun cellInited(cell: BaseCell<*>?) {
        cell?.optJsonArrayParam("cornerRadius")?.let {
            // Takes at most four values and ignores extra entries; slots beyond a shorter array
            // keep the values from an earlier cell.
            val iEnd = Math.min(_arrCornerRadius.size, it.length())
            for (i in 0 until iEnd) {
                // optInt falls back to 0 for a missing or non-numeric entry.
                _arrCornerRadius[i] = AdaptScreenUtils.pt2Px(it.optInt(i, 0).toFloat())
            }
        }

        // Clearing forces postBindView to build fresh item views for the new data.
        _sallingItmeViews.clear()
        // The param is re-serialized and parsed into FlashSale; when it is absent _flashSale is
        // null, and both the item list and the refresh check are skipped.
        _flashSale = cell?.optJsonObjectParam("flashSale")?.let {
            return@let JSONObject.parseObject(it.toString(), FlashSale::class.java)
        }

        // Built once per cellInited with 4pt rounded corners and reused on every bind.
        ContextCompat.getDrawable(context, R.drawable.img_flash_sale_bg)?.let {
            bg = ImageUtils.toRoundCorner(ImageUtils.drawable2Bitmap(it),
                    AdaptScreenUtils.pt2Px(4f).toFloat())
        }
    }

    private var currSaleTimeHour = 0
    private var nextSaleTimeHour1 = 0
    private var nextSaleTimeHour2 = 0
    /**
     * Session start hours; they must stay ascending and begin at 0, since setUpSaleTimeUI keeps
     * the last hour not after now and so always finds a match.
     */
    private val saleTimes = arrayOf(0, 9, 10, 12, 15, 17, 20)
    private var _countDownTimer: CountDownTimer? = null
    private val _sallingItmeViews = mutableListOf<View>()
    private var _arrCornerRadius = arrayOf(0, 0, 0, 0)
    /**
     * Parses item times to hour precision in the default time zone, and checkNeedToRefresh reads
     * the hour in that same zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault())

    internal fun setUpSaleTimeUI() {
        currSaleTimeHour = 0
        nextSaleTimeHour1 = 0
        nextSaleTimeHour2 = 0
        val cCurr = Calendar.getInstance()
        // Example at 21:xx: the last match is 20 at index 6, so the next sessions are saleTimes[0]
        // = 0 and saleTimes[1] = 9; at 13:xx the match is 12 and the next sessions are 15 and 17.
        saleTimes.forEachIndexed { i, time ->
            if (cCurr.get(Calendar.HOUR_OF_DAY) >= time) {
                currSaleTimeHour = time
                // The next two sessions wrap around to the start of the next day
                nextSaleTimeHour1 = if (i + 1 > saleTimes.lastIndex) saleTimes[0] else saleTimes[i + 1]
                nextSaleTimeHour2 = if (i + 2 > saleTimes.lastIndex) saleTimes[i + 2 - saleTimes.size] else saleTimes[i + 2]
            }
        }
        _btnFlashSale.text = "${DecimalFormat("00").format(currSaleTimeHour)}:00场进行中"
        _tvNextTime1.text = "${DecimalFormat("00").format(nextSaleTimeHour1)}:00"
        _tvNextTime2.text = "${DecimalFormat("00").format(nextSaleTimeHour2)}:00"

        // A next session of 0 means midnight, so it counts as hour 24 of today.
        val tempNextTimeHour1 = if (nextSaleTimeHour1 == 0) 24 else nextSaleTimeHour1
        val surplusHour = tempNextTimeHour1 - cCurr.get(Calendar.HOUR_OF_DAY) - 1
        val surplusMinute = 60 - cCurr.get(Calendar.MINUTE) - 1
        val surplusSecond = 60 - cCurr.get(Calendar.SECOND)
        // Example at 13:25:10 with next session 15: 1 h, 34 min and 50 s, which is 5690 s and ends
        // exactly at 15:00:00; at second 0 the 60 s carries the sum to the full minute.
        val surplusTime = surplusHour*60*60 + surplusMinute*60 + surplusSecond

        // Cancelling first keeps a rebind or an onFinish restart from leaving two timers writing
        // into the same text views.
        _countDownTimer?.cancel()
        _countDownTimer = object: CountDownTimer(surplusTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining milliseconds are read as an instant after the epoch in GMT, so the
                // hour, minute and second fields give the remaining duration; this holds because
                // the longest gap between sessions, 0 to 9, is under a day.
                val date = TimeUtils.millis2Date(millisUntilFinished)
                val c = Calendar.getInstance()
                c.timeZone = TimeZone.getTimeZone("GMT+0:00")
                c.time = date

                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)
                val second = c.get(Calendar.SECOND)

                _tvHour.text = DecimalFormat("00").format(hour)
                _tvMinute.text = DecimalFormat("00").format(minute)
                _tvSecond.text = DecimalFormat("00").format(second)
            }

            // Chains into the next session: recomputes the hours, starts a new timer and checks
            // whether the shown items are stale.
            override fun onFinish() {
                setUpSaleTimeUI()
                checkNeedToRefresh()
            }
        }
        _countDownTimer?.start()
    }

    internal fun checkNeedToRefresh() {
        // Only the first item's time is checked; with no flash sale or an empty list nothing is
        // posted.
        _flashSale?.let { itFlashSale ->
            itFlashSale.sallingItmes.getOrNull(0)?.let { sallingItme ->
                val c = Calendar.getInstance(dateFormat.timeZone)
                c.timeInMillis = TimeUtils.string2Millis(sallingItme.time, dateFormat)

                // A mismatch means the loaded items belong to another session, so an event with an
                // empty payload is posted under this tag.
                if (c.get(Calendar.HOUR_OF_DAY) != currSaleTimeHour) {
                    RxBus.getDefault().post(Any(), "event_refresh_flash_sale")
                }
            }
        }
    }

    // Top edge with a V-shaped dip of depth [size] at its center.
    class BottomShapeTopEdgeTreatment(private val size: Float) : EdgeTreatment() {

        /**
         * Starting from the edge's start, the path dips to depth size at center and rises back to
         * the end; interpolation is ignored, so the dip is always drawn at full depth.
         */
        override fun getEdgePath(
                length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
            shapePath.lineTo(center, size)
            shapePath.lineTo(length, 0f)
        }
    }
}
