package com.cydatro.ui

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.TimeUtils
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.module.GlideApp
import com.cydatro.pojo.DomainInfo
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Shows a full-screen, non-cancelable promotion whose look depends on the pop_bg argument. A click
 * on the image or button resolves the pop_url argument and may open it in WebActivity. The close
 * button only dismisses. Every click subscription is disposed on dismiss, and then onFinished is
 * called.
 */
class PromoteDialog : DialogFragment() {

    /**
     * Values "1", "2" and "3" pick a built-in layout that is filled with the ad and button text.
     * Any other value, including null, picks the default layout and is loaded into iv_Promote as
     * an image.
     */
    private var popBg: String? = null
    private var adText: String? = null
    private var btnText: String? = null
    private var url: String? = null

    /**
     * Called from onDismiss, or directly by the companion show when the dialog is not shown.
     */
    var onFinished: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion show fills these arguments before calling show. Without arguments, every
        // field stays null and the default layout is used.
        popBg = arguments?.getString("pop_bg")
        adText = arguments?.getString("pop_ad_text")
        btnText = arguments?.getString("pop_btn_text")
        url = arguments?.getString("pop_url")
    }

    override fun onStart() {
        super.onStart()

        // A value of -1 is MATCH_PARENT, so the window fills the screen in both directions.
        dialog?.window!!.run {
            setLayout(-1, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.window!!.run {
            // A ColorDrawable made with no color is transparent, so only the inflated layout is
            // visible.
            setBackgroundDrawable(ColorDrawable())
        }

        // With both touch-outside and back cancellation off, the dialog closes only through
        // btn_Close or a click that ends in dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        return when (popBg) {
            "1" -> inflater.inflate(R.layout.dialog_promote_type_1, container)
            "2" -> inflater.inflate(R.layout.dialog_promote_type_2, container)
            "3" -> inflater.inflate(R.layout.dialog_promote_type_3, container)
            else -> inflater.inflate(R.layout.dialog_promote, container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The null-safe lookups let each numbered layout leave out any of these views.
        when (popBg) {
            "1", "2", "3" -> {
                view.findViewById<TextView>(R.id.tv_AdContent)?.run {
                    text = adText
                }
                view.findViewById<Button>(R.id.btn)?.run {
                    text = btnText
                }
                view.findViewById<ImageView>(R.id.iv_Promote)?.run {
                    // Each subscription is added to _compositeDisposable so that onDismiss can
                    // release it.
                    clicksThrottleFirst()
                        .subscribe {
                            click(url)
                        }
                        .addTo(_compositeDisposable)
                }
                view.findViewById<Button>(R.id.btn)?.run {
                    clicksThrottleFirst()
                        .subscribe {
                            click(url)
                        }
                        .addTo(_compositeDisposable)
                }
            }
            else -> {
                // popBg holds an image address here
                view.findViewById<ImageView>(R.id.iv_Promote).run {
                    // This lookup has no null check, so the default layout is expected to contain
                    // iv_Promote.
                    GlideApp.with(this@PromoteDialog).load(popBg).into(this)
                    clicksThrottleFirst()
                        .subscribe {
                            click(url)
                        }
                        .addTo(_compositeDisposable)
                }
            }
        }

        view.findViewById<ImageButton>(R.id.btn_Close)?.run {
            clicksThrottleFirst()
                .subscribe {
                    dismiss()
                }
                .addTo(_compositeDisposable)
        }
    }

    /**
     * An IllegalStateException from the FragmentManager is printed and swallowed. The call then
     * returns normally, even though the dialog may not have been added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The subscriptions are disposed before the callback runs, so throttled clicks still in
        // flight no longer trigger click or dismiss.
        _compositeDisposable.dispose()
        onFinished?.invoke()
    }

    /**
     * A null url, or a null result from analysisUrlAndJump2Fun, leaves the dialog open. For any
     * non-null result, the dialog is dismissed. WebActivity opens only when the result is
     * non-empty and adText is non-null, with adText used as the page title.
     */
    private fun click(url: String?) {
        url?.let { itUrl ->
            activity?.let { itActivity ->
                analysisUrlAndJump2Fun(itActivity, itUrl)?.let { itNewUrl ->
                    if (itNewUrl.isNotEmpty())
                        adText?.let { itTitle ->
                            WebActivity.openWeb(itActivity, itNewUrl, itTitle)
                        }
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Decides whether to show the dialog and returns the instance either way. onFinished runs
         * directly when the popup is off, outside its time window, or too soon after the last
         * display.
         */
        fun show(fragmentManager: FragmentManager, domainInfo: DomainInfo,
                 onFinished: () -> Unit): PromoteDialog {
            val dialog = PromoteDialog()
            dialog.onFinished = onFinished

            // 判断是否开启推广弹窗
            if (!domainInfo.popOpen)
                onFinished()
            else {
                // 校验当前时间是否在推广弹窗活动
                // 活动开始时间
                val startTime = TimeUtils.string2Date(domainInfo.popTimeBegin).time
                // 活动结束时间
                val endTime = TimeUtils.string2Date(domainInfo.popTimeEnd).time
                // 当前时间
                val currTime = System.currentTimeMillis()
                // The window is half-open. A current time equal to popTimeBegin shows the popup,
                // but one equal to popTimeEnd does not.
                if (startTime <= currTime && currTime < endTime) {
                    // popType "6h" becomes 6 and "0h" becomes 0. A value that does not parse skips
                    // the whole block.
                    domainInfo.popType.replace("h", "").toIntOrNull()?.let { intervalHours ->
                        val bundle = Bundle()
                        bundle.putString("pop_bg", domainInfo.popBgPicture)
                        bundle.putString("pop_ad_text", domainInfo.popAdText)
                        bundle.putString("pop_btn_text", domainInfo.popBtnText)
                        bundle.putString("pop_url", domainInfo.popUrl)
                        // The arguments are attached before show, so onCreate can read them.
                        dialog.arguments = bundle

                        // An interval of 0 shows the popup every time this method runs, and it
                        // still records the time.
                        if (intervalHours == 0) {
                            // 设置每次都要弹窗
                            dialog.show(fragmentManager, "PopPromote")
                            // 保存上一次显示时间
                            AppPrefs.saveLastPopPromoteOpenTime(currTime)
                        } else if (intervalHours > 0) {
                            // 设置间隔时长弹窗
                            val lastShowTime = AppPrefs.getLastPopPromoteOpenTime()
                            // For example, with intervalHours = 12 the limit is 43,200,000 ms. A
                            // last display 10 hours ago (36,000,000 ms) falls short, so onFinished
                            // runs instead. The 60L keeps the product in Long.
                            val intervalTime = currTime - lastShowTime
                            // A stored time of 0 is treated as never shown, so the popup is shown
                            // regardless of the interval.
                            if (lastShowTime == 0L) {
                                // 尚未显示过
                                dialog.show(fragmentManager, "PopPromote")
                                // 保存上一次显示时间
                                AppPrefs.saveLastPopPromoteOpenTime(currTime)
                            } else if (intervalTime >= intervalHours * 60L * 60 * 1000) {
                                // 允许显示弹窗
                                dialog.show(fragmentManager, "PopPromote")
                                // 保存上一次显示时间
                                AppPrefs.saveLastPopPromoteOpenTime(currTime)
                            } else {
                                // 不允许显示弹窗
                                onFinished()
                            }
                        }
                    }

                } else {
                    // 不在活动时间内
                    onFinished()
                }
            }
            return dialog
        }
    }

    /**
     * This is initialized at construction, before any lifecycle callback adds to it, even though
     * it is declared last.
     */
    private val _compositeDisposable = CompositeDisposable()
}
