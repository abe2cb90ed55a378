/*
 * Shows a 300dp-wide dialog that takes an invitation code and asks the server for the matching
 * inviter. On success it passes both the code and the inviter to the Callback. The confirm
 * button's enabled state follows whether the text field is empty. A confirm click triggers the
 * request, and a business error shows its message and clears the field. Every click, text and
 * request subscription goes into one CompositeDisposable, which is disposed when the dialog is
 * dismissed.
 */
package com.cydatro.ui.user.signin

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.Inviter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class InvCodeDialogFragment: DialogFragment() {

    private val _compositeDisposable = CompositeDisposable()

    private val _appApiMoudel     = AppApiModule()
    private lateinit var btnClose      : ImageButton
    private lateinit var etInvcode     : EditText
    private lateinit var btnConfirm    : Button
    private lateinit var callback      : Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The title feature must be requested before content is added, so this runs before the
        // layout is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(false)

        return inflater.inflate(R.layout.dialog_invcode, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            val lp = it.window.attributes
            // The width is set here rather than in onCreateView, once the dialog's window exists.
            lp.width = ConvertUtils.dp2px(300f)
            it.window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnClose = view.findViewById(R.id.btn_Close)
        btnClose.clicksThrottleFirst()
            .subscribe {
                this.dismiss()
            }.addTo(_compositeDisposable)


        etInvcode = view.findViewById<EditText>(R.id.et_Invcode)
        // btnConfirm is only assigned further down. skipInitialValue drops the event emitted on
        // subscribing, so the lambda first runs on a user edit, after the assignment.
        etInvcode.afterTextChangeEvents()
            .skipInitialValue()
            .subscribe{
                // Empty text disables confirm. Any character, even a space, enables it.
                it.editable?.let { editable ->
                    btnConfirm.isEnabled = editable.toString().isNotEmpty()
                }
            }.addTo(_compositeDisposable)


        btnConfirm = view.findViewById(R.id.btn_Confirm)
        btnConfirm.clicksThrottleFirst()
            .subscribe{
                requestInviter()
            }.addTo(_compositeDisposable)
    }

    private fun requestInviter(){
        // The text is sent exactly as typed, without trimming.
        _appApiMoudel.requestInviter(etInvcode.text.toString())
            .map {
                // An errCode of "1" shows the message and clears the field, which through the text
                // watcher disables confirm. The response is still passed on unchanged.
                if(it.errCode == "1"){ // 业务错误
                    ToastUtils.showLong(it.errMsg)
                    etInvcode.setText(null)
                }
                it
            }
            .filter {
                // Only successful responses continue. Any other result ends this chain without
                // calling the callback.
                it.isSuccess()
            }
            .map {
                // On success, data is expected to be an Inviter. Any other type throws here and
                // fails the stream.
                it.data as Inviter
            }
            .subscribe(object : ApiResultObserver<Inviter>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Tracking the request's Disposable lets dismissal cancel a request still in
                    // flight.
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: Inviter) {
                    // The field is read again when the result arrives.
                    callback.onConfirm(etInvcode.text.toString(), t)
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _compositeDisposable.dispose()
    }

    /**
     * This must be called before a request succeeds, because onNext uses the lateinit callback.
     */
    fun setCallback(callback: Callback){
        this.callback=callback
    }

    // 回调接口
    interface Callback{
        fun onConfirm(invcode: String, inviter: Inviter)
    }
}
