/*
 * Shows a picture verification code in a dialog and passes the typed code to a caller-supplied
 * Callback. onViewCreated binds the views, loads the first image and subscribes to clicks and text
 * edits. The image and the refresh text both reload the picture and clear the error. Submit hands
 * the callback a key from getRandom20Num() plus the typed code. All subscriptions share one
 * CompositeDisposable, which is disposed when the dialog is dismissed.
 */
package com.cydatro.ui.user.signin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.module.UserApiModule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import android.content.DialogInterface

class PictureVerifyDialogFragment : DialogFragment() {

    interface Callback {
        fun onSubmitVerifyCode(key: String, code: String)
    }

    private val _compositeDisposable = CompositeDisposable()

    private val _userApiModule = UserApiModule()

    private lateinit var tvErrorMsg: TextView

    private lateinit var btnClose: ImageButton

    private lateinit var ivVerifyCode: ImageView

    private lateinit var tvRefresh: TextView

    private lateinit var etVerifyCode: EditText

    private lateinit var btnSubmit: Button

    private lateinit var callback: Callback

    private var verifyKey: String? = null
    private lateinit var verifyCode: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These window changes run before the layout is inflated: no title bar, a transparent
        // window background, and outside taps do not cancel.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_picture_verify, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.also {
            val attributes = it.window!!.attributes
            // dp2px scales by screen density, so 300dp gives about 600px at density 2.
            attributes.width = ConvertUtils.dp2px(300f)
            it.window!!.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvErrorMsg = view.findViewById(R.id.tv_ErrorMsg)
        btnClose = view.findViewById(R.id.btn_Close)
        btnClose.clicksThrottleFirst().subscribe {
            dismiss()
        }.addTo(_compositeDisposable)
        ivVerifyCode = view.findViewById(R.id.iv_PictureVerify)
        ivVerifyCode.clicksThrottleFirst().subscribe {
            refreshVerifyCode()
            hideError()
        }.addTo(_compositeDisposable)
        tvRefresh = view.findViewById(R.id.tv_Refresh)
        tvRefresh.clicksThrottleFirst().subscribe {
            refreshVerifyCode()
            hideError()
        }.addTo(_compositeDisposable)
        etVerifyCode = view.findViewById(R.id.et_VerifyCode)
        // Submit is only enabled while a code has been entered
        etVerifyCode.afterTextChangeEvents().skipInitialValue().subscribe {
            val editable = it.editable
            if (editable != null) {
                verifyCode = editable.toString()
                btnSubmit.isEnabled = verifyCode.isNotEmpty()
                if (verifyCode.isNotEmpty()) {
                    hideError()
                }
            }
        }.addTo(_compositeDisposable)
        // btnSubmit has to be bound before the user can type, or the text handler above would
        // throw.
        btnSubmit = view.findViewById(R.id.btn_Submit)
        btnSubmit.clicksThrottleFirst().subscribe {
            // The key passed on is always taken from getRandom20Num(), never from verifyKey.
            // Without a callback, such as after the dialog is recreated, a tap closes the dialog.
            // verifyCode is set only by the text watcher, so a tap before any edit throws on the
            // lateinit.
            if (::callback.isInitialized) {
                callback.onSubmitVerifyCode(_userApiModule.getRandom20Num()!!, verifyCode)
            } else {
                dismiss()
            }
        }.addTo(_compositeDisposable)
        refreshVerifyCode()
    }

    /**
     * If super.show throws IllegalStateException, the exception is only printed, so the caller
     * sees no error and the dialog may not appear.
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
        // This disposes every click and text subscription that onViewCreated added.
        _compositeDisposable.dispose()
    }

    fun showError(error: String) {
        tvErrorMsg.text = error
        tvErrorMsg.visibility = View.VISIBLE
    }

    fun hideError() {
        tvErrorMsg.text = ""
        // GONE rather than INVISIBLE, so the hidden error takes no layout space.
        tvErrorMsg.visibility = View.GONE
    }

    fun refreshVerifyCode() {
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops with
        // the fragment.
        Glide.with(this).load(_userApiModule.createImgUrl()).into(ivVerifyCode)
    }

    fun cleanErrorVerifyCode() {
        refreshVerifyCode()
        // Clearing the text fires the text watcher, which sets verifyCode to "" and disables
        // submit. Because the text is empty, the watcher does not hide any error shown by
        // showError.
        etVerifyCode.setText("")
    }

    fun setCallback(callback: Callback) {
        // The callback is only held in a field and is not saved in the fragment's state.
        this.callback = callback
    }

}
