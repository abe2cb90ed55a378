/*
 * Shows a countdown to a target time string in inflated text views. setUpCountdownUI cancels any
 * running timer. When time.MoreThanADay() is false, it starts a one-second CountDownTimer that
 * writes hours, minutes and seconds and calls the Callback on finish. Otherwise it hides the clock
 * parts and shows a whole-day count in the hour box. Two styling methods swap box backgrounds and
 * text colours, and the timer is cancelled on detach.
 */
package com.cydatro.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getDrawable

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ColorUtils.getColor
import com.blankj.utilcode.util.TimeUtils
import com.cydatro.R
import com.cydatro.common.ext.MoreThanADay
import com.cydatro.common.ext.formatMoney

import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone

import kotlin.math.floor

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Null until the first timer starts. Kept so a later setUpCountdownUI call or detachment can
     * cancel the running timer.
     */
    private var _countDownTimer: CountDownTimer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops onTick from writing to the views and onFinish from calling the
        // callback once the view has left the window.
        _countDownTimer?.cancel()

    }

    interface Callback {
        fun UpdateUI()
    }

    /**
     * White boxes with primary-coloured digits, with separators and the day label in white.
     * setBgPrimany applies the reverse pairing.
     */
    fun setBgWhite() {
        _tvHour.apply {
            background = getDrawable(context, R.drawable.bg_count_down_white)
            setTextColor(getColor(R.color.color_primary))
        }
        _tvMinute.apply {
            background = getDrawable(context, R.drawable.bg_count_down_white)
            setTextColor(getColor(R.color.color_primary))
        }
        _tvSecond.apply {
            background = getDrawable(context, R.drawable.bg_count_down_white)
            setTextColor(getColor(R.color.color_primary))
        }
        _tvDot1.apply {
            setTextColor(getColor(R.color.white))
        }
        _tvDot2.apply {
            setTextColor(getColor(R.color.white))
        }
        _tvDay.apply {
            setTextColor(getColor(R.color.white))
        }
    }

    fun setBgPrimany() {
        _tvHour.apply {
            background = getDrawable(context, R.drawable.bg_count_down_primary)
            setTextColor(getColor(R.color.white))
        }
        _tvMinute.apply {
            background = getDrawable(context, R.drawable.bg_count_down_primary)
            setTextColor(getColor(R.color.white))
        }
        _tvSecond.apply {
            background = getDrawable(context, R.drawable.bg_count_down_primary)
            setTextColor(getColor(R.color.white))
        }
        _tvDot1.apply {
            setTextColor(getColor(R.color.color_primary))
        }
        _tvDot2.apply {
            setTextColor(getColor(R.color.color_primary))
        }
        _tvDay.apply {
            setTextColor(getColor(R.color.color_primary))
        }
    }

    /**
     * Must be set through setCallback before any countdown finishes, because reading an unset
     * lateinit property in onFinish throws.
     */
    private lateinit var callback: Callback

    fun setUpCountdownUI(time: String) {
        _countDownTimer?.cancel()
        if (!time.MoreThanADay()) {

            _tvDot1.visibility = View.VISIBLE
            _tvDot2.visibility = View.VISIBLE
            _tvMinute.visibility = View.VISIBLE
            _tvSecond.visibility = View.VISIBLE
            _tvDay.visibility = View.GONE


            // The duration is the span from now until time, in milliseconds, with onTick firing
            // every 1000 ms.
            _countDownTimer = object : CountDownTimer(TimeUtils.getTimeSpanByNow(time, TimeConstants.MSEC), 1000) {
                override fun onFinish() {
                    callback.UpdateUI()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The remaining milliseconds are read as an instant after the epoch in GMT, so
                    // the calendar fields give the span's hour, minute and second. For example,
                    // 3,725,000 ms gives 1, 2 and 5.
                    val date = TimeUtils.millis2Date(millisUntilFinished)
                    val c = Calendar.getInstance()
                    c.setTimeZone(TimeZone.getTimeZone("GMT+0:00"))
                    c.time = date
                    val hour = c[Calendar.HOUR_OF_DAY]
                    val minute = c[Calendar.MINUTE]
                    val second = c[Calendar.SECOND]
                    // DecimalFormat("00") pads each field to two digits, so 5 shows as 05.
                    _tvHour.text = DecimalFormat("00").format(hour)
                    _tvMinute.text = DecimalFormat("00").format(minute)
                    _tvSecond.text = DecimalFormat("00").format(second)
                }

            }.start()

        } else {

            _tvDot1.visibility = View.GONE
            _tvDot2.visibility = View.GONE
            _tvMinute.visibility = View.GONE
            _tvSecond.visibility = View.GONE
            _tvDay.visibility = View.VISIBLE
            // The span is computed once and no timer runs in this branch, so the day count is not
            // refreshed. Long division truncates: 200,000,000 ms becomes 2 days, and floor leaves
            // that value unchanged.
            val t = TimeUtils.getTimeSpanByNow(time, TimeConstants.MSEC)
            // whole days remaining
            _tvHour.text = (floor((t / 24 / 60 / 60 / 1000).toDouble()).formatMoney())
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Assigned in init from view_count_down. In the day branch, _tvHour holds the day count
     * instead of hours.
     */
    private val _tvHour: TextView
    private val _tvMinute: TextView
    private val _tvSecond: TextView
    private val _tvDot1: TextView
    private val _tvDot2: TextView
    private val _tvDay: TextView

    init {
        // The layout must be inflated into this view before the findViewById calls, which search
        // its children.
        View.inflate(context, R.layout.view_count_down, this)
        _tvHour = findViewById(R.id.tv_Hour)
        _tvMinute = findViewById(R.id.tv_Minute)
        _tvSecond = findViewById(R.id.tv_Second)
        _tvDot1 = findViewById(R.id.tv_Dot1)
        _tvDot2 = findViewById(R.id.tv_Dot2)
        _tvDay = findViewById(R.id.tv_Day)
    }
}
