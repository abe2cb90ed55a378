/*
 * Shows a dialog with no title bar that a touch outside does not cancel, and its look depends on a
 * type string passed in the arguments along with optional content and tips. newInstance packs
 * those three values into a Bundle. onCreateView sets up the dialog window, onActivityCreated sets
 * the window width by type, and onViewCreated wires the two buttons and fills the image, text and
 * buttons for each type. Both click subscriptions share one CompositeDisposable that is disposed
 * on dismiss. The confirm button calls whatever Callback was set through setCallback before the
 * click.
 */
package com.cydatro.ui.home

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.formatMoney
import com.cydatro.databinding.DialogTimedSpikeBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 类描述：限时秒杀弹窗
 */
class TimedSpikeDialogFragment : DialogFragment() {

    private lateinit var binding: DialogTimedSpikeBinding

    /**
     * Holds both click subscriptions made in onViewCreated until onDismiss disposes them.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Nullable, so a confirm click with no callback set does nothing.
     */
    private var callback: Callback? = null

    /**
     * Allowed values of the "type" argument; any other value leaves the layout's default content
     * and gives the 280 pt width.
     */
    companion object {

        const val success = "success"
        const val newUser = "new_user"
        const val noChance = "no_chance"
        const val spiked = "spiked"
    }

    /**
     * Called on an existing instance, it returns a new fragment. Content and tips may be null, and
     * the Bundle stores them under their keys anyway. Only the success branch reads content, and
     * no code in this class reads tips.
     */
    fun newInstance(
        type: String,
        content: String? = null,
        tips: String? = null
    ): TimedSpikeDialogFragment {
        val fragment = TimedSpikeDialogFragment()
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("content", content)
        bundle.putString("tips", tips)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature is requested before the view is inflated, and the empty ColorDrawable
        // replaces the dialog's default window background.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        requireDialog().setCanceledOnTouchOutside(false)
        // attachToRoot is false because the DialogFragment places the returned root into the
        // dialog itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_timed_spike,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog
        if (dialog != null) {
            // Width is read from the current attributes, changed, then assigned back so the window
            // applies it. Example: type noChance gives pt2Px(230f), while a missing type falls to
            // else and gives pt2Px(280f).
            val window: Window = dialog.window!!
            val params: WindowManager.LayoutParams = window.attributes
            params.width = AdaptScreenUtils.pt2Px(
                when (arguments?.getString("type")) {
                    noChance -> 230f
                    spiked -> 230f
                    else -> 280f
                }
            )
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both click streams come from clicksThrottleFirst and go into the shared disposable, so
        // onDismiss stops them.
        binding.btnClose.clicksThrottleFirst()
            .subscribe {
                dismiss()
            }.addTo(_compositeDisposable)

        binding.btnConfirm.clicksThrottleFirst()
            .subscribe {
                // Confirm does not dismiss the dialog, so closing it is left to the callback or
                // the close button.
                callback?.onConfirm()
            }.addTo(_compositeDisposable)

        // A null or unknown type matches no branch and leaves the layout's defaults.
        arguments?.getString("type")?.let { type ->
            when (type) {
                success -> {
                    binding.run {
                        ivContent.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_timed_spike_success_88
                            )
                        )
                        // The price line is built only when content is present. SpanUtils colours
                        // the last appended part red, so only the formatted amount and its unit
                        // are red, between the two fixed parts.
                        arguments?.getString("content")?.let {
                            SpanUtils.with(tvContent)
                                .append("恭喜，抢到秒杀名额\n到手只要 ")
                                .append("${it.formatMoney()}元")
                                .setForegroundColor(ColorUtils.getColor(R.color.red))
                                .append(" 哦~")
                                .create()
                        }
                        tvTips.text = "当天下单有效，复制口令到淘宝下单\n订单完成返利自动进入账户余额"
                        btnConfirm.text = "复制淘口令"
                        btnConfirm.visibility = View.GONE
                    }
                }
                spiked -> {
                    binding.run {
                        ivContent.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_timed_spike_spiked_88
                            )
                        )
                        tvContent.text = "抱歉，已秒杀过该商品\n看看其他的吧"
                        // spiked and noChance differ only in image and message; both hide the
                        // confirm button, divider and tips, which leaves the close button.
                        btnConfirm.visibility = View.GONE
                        divider.visibility = View.GONE
                        tvTips.visibility = View.GONE
                    }
                }
                noChance -> {
                    binding.run {
                        ivContent.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_timed_spike_nochange_88
                            )
                        )
                        tvContent.text = "抱歉，您的秒杀机会已用完"
                        btnConfirm.visibility = View.GONE
                        divider.visibility = View.GONE
                        tvTips.visibility = View.GONE
                    }
                }
                newUser -> {
                    binding.run {
                        ivContent.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_timed_spike_newuser_88
                            )
                        )
                        tvContent.text = "仅限新用户参加哟"
                        tvTips.text = "当天注册新用户即可参加\n快邀请好友注册秒杀吧~"
                        // newUser is the only branch that does not hide the confirm button.
                        btnConfirm.text = "分享给好友"
                    }
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from super.show is caught and printed rather than passed to the
        // caller.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After dispose the CompositeDisposable cannot be reused, and any subscription added to it
        // later is disposed at once.
        _compositeDisposable.dispose()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Single hook for the confirm button; the listener decides what confirm means for each type.
     */
    interface Callback {
        fun onConfirm()
    }

}
