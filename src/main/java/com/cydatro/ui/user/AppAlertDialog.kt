package com.cydatro.ui.user

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AdaptScreenUtils
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.databinding.DialogAppAlertBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Two-button alert. The fields are read once in onViewCreated, so set them before the dialog is
 * shown.
 */
class AppAlertDialog : DialogFragment() {

    //标题
    var title: String? = null

    //内容
    var content: String? = null

    //左
    var btnLeftText: String? = null
    /**
     * True dismisses the dialog. False, or a null callback, keeps it open.
     */
    var btnLeftClick: (() -> Boolean)? = null

    //右
    var btnRightText: String? = null
    var btnRightClick: (() -> Boolean)? = null
    @JvmName("titleOf") fun setTitle(title: String?) { this.title = title }
    @JvmName("contentOf") fun setContent(content: String?) { this.content = content }
    @JvmName("btnLeftTextOf") fun setBtnLeftText(text: String?) { btnLeftText = text }
    @JvmName("btnLeftClickOf") fun setBtnLeftClick(click: () -> Boolean) { btnLeftClick = click }
    @JvmName("btnRightTextOf") fun setBtnRightText(text: String?) { btnRightText = text }
    @JvmName("btnRightClickOf") fun setBtnRightClick(click: () -> Boolean) { btnRightClick = click }

    private lateinit var _binding: DialogAppAlertBinding
    private var _rootView: View? = null
    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The window exists by this point, so the width of 280 pt, converted to pixels, can be
     * applied.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = requireDialog()
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.width = AdaptScreenUtils.pt2Px(280f)
            window.attributes = lp
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = requireDialog()
        //除去title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // Transparent background, so the layout's own background is the only one drawn.
        window?.setBackgroundDrawable(ColorDrawable())
        //不可点击外边取消
        dialog.setCanceledOnTouchOutside(false)
        // Inflated once; a later call reuses the existing binding and root view.
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_alert, container, false)
        }
        _rootView = _binding.root
        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the buttons, title and content stay visible even when empty.
        _binding.tvTitle.text = title
        _binding.tvContent.text = content
        // A null or empty label hides the button entirely.
        _binding.btnLeft.visibility = if (btnLeftText.isNullOrEmpty()) View.GONE else View.VISIBLE
        _binding.btnLeft.text = btnLeftText
        // Throttled so a double tap does not run the callback twice.
        _binding.btnLeft.clicksThrottleFirst().subscribe {
            var isDismiss: Boolean = btnLeftClick?.invoke() ?: false
            if (isDismiss) {
                dismiss()
            }
        }.addTo(_compositeDisposable)
        _binding.btnRight.visibility = if (btnRightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        _binding.btnRight.text = btnRightText
        _binding.btnRight.clicksThrottleFirst().subscribe {
            var isDismiss: Boolean = btnRightClick?.invoke() ?: false
            if (isDismiss) {
                dismiss()
            }
        }.addTo(_compositeDisposable)
    }

    companion object {

        /**
         * The body's return value becomes the result, so it should end with this dialog.
         */
        fun newInstance(body: AppAlertDialog.() -> Unit): AppAlertDialog {
            val dialog = AppAlertDialog()
            return dialog.apply(body)
        }

    }

}
