/*
 * Modal dialog that asks the user to agree or disagree with a privacy text. Agreeing stores true
 * under the key is_agree_privacy through SaveObjectUtils; either button then notifies the optional
 * callback and dismisses. Clicks are throttled, and their subscriptions are gathered in one
 * CompositeDisposable that is disposed when the dialog is dismissed. setCallback has to be called
 * before a tap for the caller to hear the choice.
 */
package com.cydatro.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.AdaptScreenUtils
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.clicksThrottleFirst

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import android.content.DialogInterface

class PrivacyDialogFragment : DialogFragment() {
    private var callback: Callback? = null
    private val _compositeDisposable = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Gives the dialog a transparent background and no title. Cancelling by back press or
        // outside touch is switched off, so only the two buttons close the dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        window!!.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_privacy, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            val window = it.window!!
            val paramsWindow = window.attributes
            // Width is fixed at 280 pt converted to pixels; height keeps the window's own value.
            paramsWindow.width = AdaptScreenUtils.pt2Px(280F)
            window.attributes = paramsWindow
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnAgree = view.findViewById<Button>(R.id.btn_Agree)
        btnAgree.clicksThrottleFirst().subscribe {
            SaveObjectUtils.saveObjectToFile(context!!, "is_agree_privacy", true)
            callback?.run {
                agree()
            }
            dismiss()
        }.addTo(_compositeDisposable)
        val btnDisAgree = view.findViewById<Button>(R.id.btn_Disagree)
        btnDisAgree.clicksThrottleFirst().subscribe {
            callback?.run {
                disagree()
            }
            dismiss()
        }.addTo(_compositeDisposable)
        val tvContent = view.findViewById<TextView>(R.id.tv_Content)
        val content = "test"
        tvContent.text = content
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ends both click subscriptions, so no click handler runs after dismissal.
        _compositeDisposable.dispose()
    }


    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun agree()

        fun disagree()
    }
}
