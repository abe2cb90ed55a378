/*
 * Shows the time left until a target date string. If the target is more than a day away, the hour
 * box shows a day count next to a day label. Otherwise a one-second CountDownTimer writes
 * zero-padded hours, minutes and seconds into three boxes. When that timer ends, the registered
 * Callback is told to refresh. Any running timer is cancelled whenever a new target is set and
 * when the view leaves the window. setCallback must be called before a sub-day countdown can
 * finish, because the callback property is lateinit.
 */
package com.cydatro.common.weiget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.cydatro.R
import com.cydatro.common.ext.MoreThanADay
import com.cydatro.common.ext.formatMoney

import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Unset until setCallback; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback
    init {
        inflate(context, R.layout.view_count_down, this)
    }
    /**
     * These initializers run after the init block above, so the layout is already inflated when
     * findViewById runs; moving them above init would leave them null.
     */
    private val _tvDot1 = findViewById<TextView>(R.id.tv_Dot1)
    private val _tvDot2 = findViewById<TextView>(R.id.tv_Dot2)
    private val _tvDay = findViewById<TextView>(R.id.tv_Day)
    internal val _tvHour = findViewById<TextView>(R.id.tv_Hour)
    internal val _tvMinute = findViewById<TextView>(R.id.tv_Minute)
    internal val _tvSecond = findViewById<TextView>(R.id.tv_Second)
    private var _countDownTimer: CountDownTimer? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _countDownTimer?.cancel()
    }
    /**
     * White boxes with primary-colored digits, while the separators and day label turn white;
     * setBgPrimany applies the inverse.
     */
    fun setBgWhite(){
        _tvHour.background = ContextCompat.getDrawable(context, R.drawable.bg_count_down_white)
        _tvHour.setTextColor(ColorUtils.getColor(R.color.color_primary))
        _tvMinute.background = ContextCompat.getDrawable(context, R.drawable.bg_count_down_white)
        _tvMinute.setTextColor(ColorUtils.getColor(R.color.color_primary))
        _tvSecond.background = ContextCompat.getDrawable(context, R.drawable.bg_count_down_white)
        _tvSecond.setTextColor(ColorUtils.getColor(R.color.color_primary))
        _tvDot1.setTextColor(ColorUtils.getColor(R.color.white))
        _tvDot2.setTextColor(ColorUtils.getColor(R.color.white))
        _tvDay.setTextColor(ColorUtils.getColor(R.color.white))
    }
    fun setBgPrimany(){
        _tvHour.background = ContextCompat.getDrawable(context, R.drawable.bg_count_down_primary)
        _tvHour.setTextColor(ColorUtils.getColor(R.color.white))
        _tvMinute.background = ContextCompat.getDrawable(context, R.drawable.bg_count_down_primary)
        _tvMinute.setTextColor(ColorUtils.getColor(R.color.white))
        _tvSecond.background = ContextCompat.getDrawable(context, R.drawable.bg_count_down_primary)
        _tvSecond.setTextColor(ColorUtils.getColor(R.color.white))
        _tvDot1.setTextColor(ColorUtils.getColor(R.color.color_primary))
        _tvDot2.setTextColor(ColorUtils.getColor(R.color.color_primary))
        _tvDay.setTextColor(ColorUtils.getColor(R.color.color_primary))
    }

    /**
     * @param time 2017-07-05 10:42:50
     */
    fun setUpCountdownUI(time:String){
        // Stops any earlier countdown so two timers never write to the same boxes.
        _countDownTimer?.cancel()
        if(MoreThanADay(time)){
            _tvDot1.visibility = View.GONE
            _tvDot2.visibility = View.GONE
            _tvMinute.visibility = View.GONE
            _tvSecond.visibility = View.GONE
            _tvDay.visibility = View.VISIBLE
            // Integer division of the remaining milliseconds gives whole days, e.g. 277,200,000 ms
            // (3 days 5 hours) becomes 277200 s, 4620 min, 77 h and then 3 days; formatMoney then
            // formats 3.0.
            _tvHour.text = (TimeUtils.getTimeSpanByNow(time,TimeConstants.MSEC) / 1000 / 60 / 60 / 24).toDouble().formatMoney()
        } else{
            _tvDot1.visibility = View.VISIBLE
            _tvDot2.visibility = View.VISIBLE
            _tvMinute.visibility = View.VISIBLE
            _tvSecond.visibility = View.VISIBLE
            _tvDay.visibility = View.GONE
            // The span from now to the target, in milliseconds, is the timer length, with a tick
            // every 1000 ms.
            _countDownTimer = object : CountDownTimer(
                TimeUtils.getTimeSpanByNow(
                    time,
                    TimeConstants.MSEC
                ), 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining milliseconds are read as an instant after the epoch in GMT, so
                    // the calendar fields are the span split into hours, minutes and seconds. For
                    // example, 3,725,000 ms gives 1, 2 and 5. Hours wrap at 24, which is why this
                    // path is reserved for the under-a-day case.
                    val date = TimeUtils.millis2Date(millisUntilFinished)
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = TimeZone.getTimeZone("GMT+0:00")
                    calendar.time = date
                    val hour = calendar[Calendar.HOUR_OF_DAY]
                    val minute = calendar[Calendar.MINUTE]
                    val second = calendar[Calendar.SECOND]
                    // The "00" pattern pads to two digits, so 5 shows as "05".
                    _tvHour.text = DecimalFormat("00").format(hour.toLong()).toString()
                    _tvMinute.text = DecimalFormat("00").format(minute.toLong()).toString()
                    _tvSecond.text = DecimalFormat("00").format(second.toLong()).toString()
                }

                override fun onFinish() {
                    // Throws if setCallback was never called.
                    callback.UpdateUI()
                }
            }
            _countDownTimer?.start()
        }
    }
    interface Callback {
        fun UpdateUI()
    }
    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
