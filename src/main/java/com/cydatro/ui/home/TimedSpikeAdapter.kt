/*
 * Binds the rows of a mixed-type timed-sale list, choosing the bind routine by the class of the
 * generated binding after the library has done its own variable binding. A timed-sale row gets a
 * title, an image, prices, an optional reward and one of three states. The state comes from
 * comparing the start and end times with the current clock: ended, upcoming or running. Upcoming
 * and running rows give a CountdownView a callback that rebinds the row at the position captured
 * when it was bound.
 */
package com.cydatro.ui.home

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.cydatro.R
import com.cydatro.common.ext.deleteText
import com.cydatro.common.ext.formatMoney
import com.cydatro.common.ext.loadImage
import com.cydatro.common.ext.spikeDate
import com.cydatro.common.widget.CountdownView
import com.cydatro.databinding.ItemListTimedSpikeAttachBinding
import com.cydatro.databinding.ItemListTimedSpikeBinding
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.TimedSpikeAttach

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

/**
 * context is used only to load the background drawables for the progress area.
 */
open class TimedSpikeAdapter(val context: Context) : BindingRecyclerViewAdapter<Any>() {
    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: Any
    ) {
        // The library binds the layout variable first, so the view changes below override what the
        // layout sets.
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        // A binding of any other class keeps only the library's default binding.
        when (binding) {
            is ItemListTimedSpikeBinding -> {
                // The cast assumes this layout is only ever used for TimedSpike items; any other
                // item throws ClassCastException.
                onBindTimedSpike(binding, item as TimedSpike, position)
            }
            is ItemListTimedSpikeAttachBinding -> onBindTimedSpikeAttach(
                binding,
                item as TimedSpikeAttach
            )
        }
    }

    private fun onBindTimedSpikeAttach(
        binding: ItemListTimedSpikeAttachBinding,
        timedSpikeAttach: TimedSpikeAttach,
    ) {
    }

    private fun onBindTimedSpike(
        binding: ItemListTimedSpikeBinding,
        timedSpike: TimedSpike,
        position: Int
    ) {
        // Uses name when it is non-null, otherwise fullName.
        timedSpike.name?.let { binding.tvTitle.text = it } ?: run {
            binding.tvTitle.text = timedSpike.fullName
        }
                // The 45pt leading margin leaves room for the "new" tag. The upcoming and running
                // branches below apply a 30pt margin to the title again.
                if (timedSpike.newMember == 1) {
            binding.tvTagNew.visibility = View.VISIBLE
            SpanUtils.with(binding.tvTitle)
                .append(binding.tvTitle.text)
                .setLeadingMargin(AdaptScreenUtils.pt2Px(45f), 0)
                .create()
        } else {
            // INVISIBLE keeps the tags' space in the layout. Rows are recycled, so visibility has
            // to be set on every bind.
            binding.tvTagNew.visibility = View.INVISIBLE
            binding.tvTag.visibility = View.INVISIBLE
        }
        binding.ivImg.loadImage(timedSpike.pic)
        binding.tvOgPrice.deleteText(timedSpike.discountPrice)
        // A real price of -1 means none is set, so the list price is shown instead
        val price =
            if (timedSpike.realPrice.toDouble() == -1.0) timedSpike.price else timedSpike.realPrice

        // In SpanUtils, setFontSize styles only the most recent append, so only the price is drawn
        // at 16pt and the label is not.
        SpanUtils.with(binding.tvPrice)
            .append("到手价")
            .append("¥${price.formatMoney()}")
            .setFontSize(AdaptScreenUtils.pt2Px(16f))
            .create()
        if (timedSpike.reward.toDouble() != 0.0) {
            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = "额外返 ¥${timedSpike.reward.formatMoney()}"
        } else {
            // GONE collapses the reward view when the reward is exactly zero.
            binding.tvReward.visibility = View.GONE
        }


        // Ended, not yet started, or running
                if (TimeUtils.string2Millis(timedSpike.endTime) < TimeUtils.getNowMills()) {
            // The ended check runs first, so a row whose end time has passed counts as ended
            // whatever its start time. string2Millis returns -1 for a time it cannot parse, which
            // also lands the row here.
            binding.layoutTotal.background =
                ContextCompat.getDrawable(context, R.drawable.bg_timed_spike_gray_r6)
            binding.tvTotal.visibility = View.GONE
            binding.tvSchedule.visibility = View.GONE
            binding.layoutSchedule.visibility = View.GONE
            binding.tvSpiked.visibility = View.VISIBLE
            binding.customCountdown.visibility = View.GONE
            binding.tvCountdown.visibility = View.GONE
        } else if (TimeUtils.string2Millis(timedSpike.startTime) > TimeUtils.getNowMills()) {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = "预告"
            SpanUtils.with(binding.tvTitle)
                .append(binding.tvTitle.text)
                .setLeadingMargin(AdaptScreenUtils.pt2Px(30f), 0)
                .create()
            binding.layoutTotal.background =
                ContextCompat.getDrawable(context, R.drawable.bg_timed_spike_yellow_r6)
            binding.tvSchedule.text = "即将开始"
            binding.tvTotal.text = "${timedSpike.buyCount}/${timedSpike.num}"
            timedSpike.startTime.spikeDate(binding.tvCountdown)
            binding.tvCountdown.setTextColor(ColorUtils.getColor(R.color.yellow_light))
            binding.customCountdown.visibility = View.GONE
            // When the countdown calls UpdateUI, the row is rebound and its state is checked
            // again. For example, an upcoming row becomes a running row once its start time has
            // passed.
            binding.customCountdown.setCallback(object : CountdownView.Callback {
                override fun UpdateUI() {
                    notifyItemChanged(position)
                }
            })
            binding.customCountdown.setUpCountdownUI(timedSpike.startTime)
        } else {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = "开秒"
            SpanUtils.with(binding.tvTitle)
                .append(binding.tvTitle.text)
                .setLeadingMargin(AdaptScreenUtils.pt2Px(30f), 0)
                .create()
            binding.tvSchedule.text = "已抢${timedSpike.buyCount}"
            binding.tvTotal.text = "${timedSpike.buyCount}/${timedSpike.num}"
            // For example, 30 of 120 gives 0.25, so the bar is 27pt. When num is 0 the result is
            // NaN for a buyCount of 0, which gives a width of 0, and Infinity otherwise.
            val percent = timedSpike.buyCount.toDouble() / timedSpike.num.toDouble()
            val layoutParams = binding.layoutSchedule.layoutParams
            // Any progress at all is drawn at least 12pt wide
            var width = AdaptScreenUtils.pt2Px(108f) * (percent)
            // For example, 5 of 100 gives 5.4pt, which is raised to 12pt. A count of 0 stays at
            // width 0.
            if (width < AdaptScreenUtils.pt2Px(12f) && width > 0) width =
                AdaptScreenUtils.pt2Px(12f).toDouble()
            layoutParams.width = width.toInt()
            // The layout params are assigned back so that the view requests a new layout with the
            // new width.
            binding.layoutSchedule.layoutParams = layoutParams
            binding.customCountdown.setCallback(object : CountdownView.Callback {
                override fun UpdateUI() {
                    notifyItemChanged(position)
                }
            })
            // A running row counts down to its end time rather than its start time.
            binding.customCountdown.setUpCountdownUI(timedSpike.endTime)
        }


    }


}
