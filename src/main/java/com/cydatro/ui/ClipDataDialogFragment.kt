/*
 * Shows text from the clipboard in a dialog that cannot be cancelled and offers to search for it.
 * newInstance stores the text and an item type in the arguments, and onViewCreated reads them back
 * to fill the view and to decide the search. The Search button passes the shown text and the type
 * to a Callback given through setCallback, then dismisses. The callback lives only in a field, so
 * a recreated fragment has none until setCallback is called again.
 */
package com.cydatro.ui

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AdaptScreenUtils
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ClipDataDialogFragment : DialogFragment() {

    companion object {
        /**
         * For example, newInstance("shoes", "1") stores "shoes" under "clip_data" and "1" under
         * "category_type".
         */
        fun newInstance(clipData: String, itemType: String): ClipDataDialogFragment {
            val dialogFragment = ClipDataDialogFragment()
            val bundle = Bundle()
            bundle.putString("clip_data", clipData)
            bundle.putString("category_type", itemType)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    interface Callback {
        fun search(keywords: String, itemType: String?)
    }

    private var callback: Callback? = null
    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // The window gets a width of 279 adapted pt converted to pixels and a height that wraps
        // its content; the !! throws if no dialog exists at this point.
        dialog?.window!!.setLayout(
            AdaptScreenUtils.pt2Px(279f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        requireDialog().setCanceledOnTouchOutside(false)
        requireDialog().setCancelable(false)
        return inflater.inflate(R.layout.dialog_clipdata, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "clip_data" argument is missing, the TextView shows empty text.
        view.findViewById<TextView>(R.id.tv_Content).text = arguments?.getString("clip_data")

        view.findViewById<Button>(R.id.btn_Close).clicksThrottleFirst()
            .subscribe {
                dismiss()
            }
            .addTo(_compositeDisposable)

        view.findViewById<Button>(R.id.btn_Search).clicksThrottleFirst()
            .subscribe {
                callback?.let {
                    // A null or empty category type, or a missing callback, skips the search, but
                    // the dialog still closes below.
                    if (!arguments?.getString("category_type").isNullOrEmpty()) {
                        it.search(
                            view.findViewById<TextView>(R.id.tv_Content).text.toString(),
                            arguments?.getString("category_type")
                        )
                    }
                }
                dismiss()
            }
            .addTo(_compositeDisposable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Disposing here ends both button subscriptions so they no longer hold the view after
        // dismissal.
        _compositeDisposable.dispose()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
