/*
 * Shows a modal dialog holding a string from its arguments, with a close button and a copy button.
 * Build it with newInstance so the string reaches the arguments, and call setCallback before copy
 * can be pressed. onViewCreated puts the string into qq and the text view. Copy passes qq to the
 * callback, and close dismisses. Both click subscriptions share one CompositeDisposable, which is
 * disposed on dismiss.
 */
package com.cydatro.ui.user

import android.content.DialogInterface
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
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.databinding.DialogJoinQqBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class JoinQQDialogFragment : DialogFragment() {

    private val _compositeDisposable = CompositeDisposable()
    private lateinit var binding: DialogJoinQqBinding
    private lateinit var callback: Callback
    private var qq: String? = null

    /**
     * Stores s under the key "String", the simple name of String, which is the key onViewCreated
     * reads back. The receiver itself is left unchanged.
     */
    fun newInstance(s: String): JoinQQDialogFragment {
        val dialogFragment = JoinQQDialogFragment()
        val args = Bundle()
        args.putString(String::class.java.simpleName, s)
        dialogFragment.arguments = args
        return dialogFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A ColorDrawable with no color is transparent, so only the inflated layout shows.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        requireDialog().setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_join_qq,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().window?.let { window ->
            val params = window.attributes
            val width = 280f
            // Sets the width to 280 pt converted to pixels, once the dialog window exists.
            params.width = AdaptScreenUtils.pt2Px(width)
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnClose.clicksThrottleFirst().subscribe {
                dismiss()
            }.addTo(_compositeDisposable)
            btnCopy.clicksThrottleFirst().subscribe {
                // Does nothing when no string was passed. Otherwise setCallback must already have
                // run, or reading the lateinit callback throws.
                qq?.let { pqq -> callback.onCopy(pqq) }
            }.addTo(_compositeDisposable)
            qq = arguments?.getString(String::class.java.simpleName)
            tvQQ.text = qq
        }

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
        _compositeDisposable.dispose()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onCopy(qq: String)
    }
}
