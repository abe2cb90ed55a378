/*
 * Shows a fixed-width tip dialog with no window title. Its title and body come from the Bundle
 * that newInstance builds, and its confirm button behaves according to the title: one title only
 * dismisses, another turns the button into a copy action, and any other title hides the title and
 * close button. All click streams are throttled, collected in one CompositeDisposable and disposed
 * on dismiss.
 */
package com.cydatro.ui.user

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.copy2ClipBoard
import com.cydatro.databinding.DialogTipsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import android.content.DialogInterface

class TipsDialogFragment : DialogFragment() {

    private lateinit var binding: DialogTipsBinding
    private val _compositeDisposable = CompositeDisposable()

    /**
     * The keys "title" and "tips" written here are the ones onViewCreated reads back. A null title
     * falls into the else branch there.
     */
    fun newInstance(title: String? = null, content: String): TipsDialogFragment {
        return TipsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("tips", content)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestWindowFeature has to run before the dialog gets its content view, which
        // DialogFragment sets from the view returned here.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        requireDialog().setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tips, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().window?.apply {
            val windowParams = this.attributes
            windowParams.run {
                // 280 is in AdaptScreenUtils pt units and is converted to pixels for the device.
                width = AdaptScreenUtils.pt2Px(280.0f)
            }
            // Reassigning the params is what makes the window apply the new width.
            this.attributes = windowParams
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.clicksThrottleFirst()
            .subscribe {
                dismiss()
            }
            .addTo(_compositeDisposable)

        binding.tvTitle.text = arguments?.getString("title")
        binding.tvTips.text = arguments?.getString("tips")

        // Branches on the title string itself, so a caller must pass exactly one of these literals
        // to newInstance to reach its branch.
        when(arguments?.getString("title")) {
            "详细说明" -> {
                binding.btnConfirm.clicksThrottleFirst()
                    .subscribe {
                        dismiss()
                    }
                    .addTo(_compositeDisposable)
            }
            "推荐文案" -> {
                binding.btnConfirm.text = "复制"
                binding.btnConfirm.clicksThrottleFirst()
                    .subscribe {
                        context?.also {
                            it.copy2ClipBoard(binding.tvTips.text.toString())
                        }
                        ToastUtils.showLong("复制成功")
                        dismiss()
                    }
                    .addTo(_compositeDisposable)
            }
            else -> {
                // Any other title, including null, gives a body-only dialog where confirm is the
                // only button.
                binding.btnClose.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE

                binding.btnConfirm.clicksThrottleFirst()
                    .subscribe {
                        dismiss()
                    }
                    .addTo(_compositeDisposable)
            }
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing can throw IllegalStateException, for instance after the FragmentManager has
            // saved its state. The exception is printed instead of crashing the caller.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ends the click subscriptions made in onViewCreated once the dialog goes away.
        _compositeDisposable.dispose()
    }
}
