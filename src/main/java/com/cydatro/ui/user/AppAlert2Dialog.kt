/*
 * Shows a fixed-width alert with an optional image, title, content and one button, all set through
 * public properties before the dialog is shown. newInstance creates the dialog and runs a
 * configuring lambda on it. onCreateView inflates the layout and strips the window frame,
 * onViewCreated copies the properties into the views and wires the button, and onActivityCreated
 * then sets the width. The button callback's Boolean decides whether the dialog closes, and the
 * click subscription is kept in one CompositeDisposable until onDestroy.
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
import com.blankj.utilcode.util.AdaptScreenUtils
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.databinding.DialogAppAlert2Binding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AppAlert2Dialog : DialogFragment() {

    //左图
    var imgResId: Int? = null

    //标题
    var title: String? = null

    //内容
    var content: String? = null

    //按钮
    var btnText: String? = null
    /**
     * Runs on a throttled click of the button; returning true dismisses the dialog, while false or
     * a null callback leaves it open.
     */
    var btnClick: (() -> Boolean)? = null

    private lateinit var _binding: DialogAppAlert2Binding
    private var _rootView: View? = null
    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = requireDialog()
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            // Only the width changes: 280 pt is converted to pixels for the current screen, and
            // the height keeps the window's own layout value.
            lp.width = AdaptScreenUtils.pt2Px(280f)
            window.attributes = lp
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title request below has to come before the dialog's content view is attached, so
        // it is made here rather than in a later callback.
        val dialog = requireDialog()
        //除去title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable())
        //不可点击外边取消
        dialog.setCanceledOnTouchOutside(false)
        // The binding is inflated only while no root view is kept; once _rootView is set, later
        // calls return the root of the earlier binding.
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_alert2, container, false)
        }
        _rootView = _binding.root
        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The properties are read once here, so changes made after the view is created do not
        // reach the screen.
        _binding.ivImg.let {
            if (imgResId != null) {
                it.setImageResource(imgResId!!)
            } else {
                it.visibility = View.GONE
            }
        }
        _binding.tvTitle.let {
            it.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = title
        }
        _binding.tvContent.let {
            it.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = content
        }
        _binding.btnComplete.let {
            // A hidden button can't be clicked, so btnClick only matters when btnText is
            // non-empty.
            it.visibility = if (btnText.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = btnText
            it.clicksThrottleFirst().subscribe {
                var isDismiss: Boolean = btnClick?.invoke() ?: false
                if (isDismiss) {
                    dismiss()
                }
            }.addTo(_compositeDisposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here stops every click subscription added in onViewCreated.
        _compositeDisposable.clear()
    }

    companion object {

        /**
         * The body configures the new dialog, which is returned, for example
         * newInstance { title = "x" }.
         */
        fun newInstance(body: AppAlert2Dialog.() -> Unit): AppAlert2Dialog {
            val dialog = AppAlert2Dialog()
            // apply runs body with the new dialog as receiver, e.g. newInstance { btnText = "OK";
            // btnClick = { true } } gives one button that closes the dialog.
            return dialog.apply(body)
        }

    }

}
