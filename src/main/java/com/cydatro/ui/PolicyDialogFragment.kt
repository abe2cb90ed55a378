/*
 * Shows a dialog asking the user to accept the privacy policy, user agreement and permission
 * notes, in one of three wordings chosen by the show type. When the view is created, it wires the
 * two buttons and requests the agreement from UserApiModule. The buttons stay disabled until the
 * result arrives; policyIsReady then fills the text with links that open WebActivity on the
 * matching URL. Agreeing stores the acceptance and the agreement's reviseCode in AppPrefs and
 * notifies the Callback, while disagreeing only notifies it. All subscriptions share one
 * CompositeDisposable that is disposed when the dialog is dismissed.
 */
package com.cydatro.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/**
 * 政策协议对话框
 */
@SuppressLint("CheckResult")
class PolicyDialogFragment : DialogFragment() {

    /**
     * Holds the button click streams and the agreement request so that onDismiss can cancel them
     * together.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Holds SHOW_FIRST, SHOW_UPDATE or SHOW_CONFIRM; it selects only the title, button labels and
     * body text in policyIsReady, not what the buttons do.
     */
    private lateinit var showType: String
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnAgree: Button
    private lateinit var btnDisagree: Button
    private val _userApiModel = UserApiModule()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments, so a recreated fragment keeps the type it was
        // showing; a value matching none of the three constants makes policyIsReady leave the
        // layout's default title and text.
        showType = savedInstanceState?.getString(EXTRA_SHOW_TYPE)
            ?: (arguments?.getString(EXTRA_SHOW_TYPE) ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key as the arguments, which is why onCreate can read either bundle
        // with one key.
        outState.putString(EXTRA_SHOW_TYPE, showType)
    }

    /**
     * The window settings come before inflation because requestWindowFeature must be called before
     * content is added to the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //设置无标题
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        //设置透明背景
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        //点击外部不可取消
        requireDialog().setCanceledOnTouchOutside(false)
        //返回键不可取消
        requireDialog().setCancelable(false)
        return inflater.inflate(R.layout.dialog_policy, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val params = requireDialog().window?.attributes
        // Fixes the dialog width at 280 pt converted to pixels by AdaptScreenUtils; the attributes
        // are read, changed and assigned back so the window applies the new width.
        params?.width = AdaptScreenUtils.pt2Px(280f)
        requireDialog().window?.attributes = params

        //处理返回键
        requireDialog().setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            var result = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While the stored reviseCode is 0, back acts like the disagree button and the key
                // is consumed; otherwise the host activity is finished and the listener returns
                // false, so the event still reaches default handling.
                if (AppPrefs.policyReviseCode == 0) {
                    dismiss()
                    callback?.disagree()
                    result = true
                } else {
                    requireActivity().finish()
                }
            }
            result
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_Title)
        tvContent = view.findViewById(R.id.tv_Content)
        btnAgree = view.findViewById(R.id.btn_Agree)
        btnDisagree = view.findViewById(R.id.btn_Disagree)

        // Order matters: the acceptance and reviseCode are saved before agree() runs, so the
        // callback sees updated prefs, and dismiss comes last, which disposes this very
        // subscription through onDismiss.
        btnAgree
                .clicksThrottleFirst()
                .subscribe {
                    //存储是否同意协议  同意后isAgree=true
                    AppPrefs.saveIsAgreePolicy(true)
                    // policy is set in onNext and the buttons are disabled until then, so the
                    // loaded agreement's reviseCode is normally stored; if policy is null this
                    // step is skipped.
                    policy?.let { AppPrefs.savePolicyReviseCode(it.reviseCode) }
                    callback?.agree()
                    dismiss()
                }.addTo(_compositeDisposable)

        // Disagree writes nothing to AppPrefs; the caller's disagree() decides what follows,
        // including in SHOW_CONFIRM, where this button is labelled as leaving the app.
        btnDisagree
                .clicksThrottleFirst()
                .subscribe {
                    callback?.disagree()
                    dismiss()
                }.addTo(_compositeDisposable)

        // 加载政策协议
        _userApiModel
            .getPrivacyAgreement(object : UserApiResultMapper<PrivacyAgreement>() {})
            .subscribe(object : ApiResultObserver<PrivacyAgreement>() {
                // Registering the request in the composite lets onDismiss cancel it; disabling
                // both buttons at subscription means no choice can be made before the agreement
                // text and reviseCode exist.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)

                    btnAgree.isEnabled = false
                    btnDisagree.isEnabled = false
                }

                override fun onNext(t: PrivacyAgreement) {
                    // policy must be assigned before policyIsReady, because the link spans and the
                    // agree button read it.
                    this@PolicyDialogFragment.policy = t
                    policyIsReady()

                    btnAgree.isEnabled = true
                    btnDisagree.isEnabled = true
                }

                // Only the no-network case shows a toast here; other outcomes are left to
                // ApiResultObserver.
                override fun onNoNetwork() {
                    super.onNoNetwork()
                    ToastUtils.showLong("网络连接异常")
                }
            })
    }

    /**
     * Runs once the agreement has loaded. Each branch sets the title and button labels, then
     * builds the body with SpanUtils, where setForegroundColor and setClickSpan style the segment
     * appended just before them. The link segments call go2PrivacyAgreement with 0 for the privacy
     * policy, 1 for the user agreement and 2 for the permission notes.
     */
    private fun policyIsReady() {
        val appName = resources.getString(R.string.app_name)

        when (showType) {
            SHOW_FIRST -> {
                tvTitle.text = "隐私保护提醒"
                btnDisagree.visibility = View.VISIBLE
                btnDisagree.text = "不同意"
                btnAgree.visibility = View.VISIBLE
                btnAgree.text = "同意"

                SpanUtils.with(tvContent)
                    .append("欢迎使用“$appName”！我们非常重视你的个人信息和隐私保护。在您使用“$appName”服务之前，请仔细阅读")
                    .append("《${appName}隐私政策》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(0)
                        }
                    }).append("、")
                    .append("《${appName}用户协议》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(1)
                        }
                    }).append("和").append("《权限说明》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(2)
                        }
                    }).append("我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。如果您同意此政策，请点击“同意”并开始使用我们的产品和服务。")
                    .create()
            }
            // Uses the same links as SHOW_FIRST, but each of the three appears twice: once where
            // the update is explained and once in the request to read them.
            SHOW_UPDATE -> {
                tvTitle.text = "安全协议更新提醒"
                btnDisagree.visibility = View.VISIBLE
                btnDisagree.text = "不同意"
                btnAgree.visibility = View.VISIBLE
                btnAgree.text = "同意"

                SpanUtils.with(tvContent)
                    .append("欢迎使用“${appName}。").append("为了加强对您个人信息的保护，更据最新法律法规要求，我们更新了")
                    .append("《${appName}隐私政策》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(0)
                        }
                    }).append("、")
                    .append("《${appName}用户协议》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(1)
                        }
                    }).append("和").append("《权限说明》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(2)
                        }
                    }).append("，以向您说明我们正在收集和使用您相关个人信息的处理规则。")
                    .append("\n\n").append("请您仔细阅读").append("《${appName}隐私政策》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(0)
                        }
                    }).append("、")
                    .append("《${appName}用户协议》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(1)
                        }
                    }).append("和").append("《权限说明》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(2)
                        }
                    }).append("，我们将为您提供更好的服务并尽全力保护您的个人信息安全。").create()
            }
            // The labels change to leaving the app and continuing, but the buttons still run the
            // same agree and disagree handlers as in the other modes.
            SHOW_CONFIRM -> {
                tvTitle.text = "温馨提示"
                btnDisagree.visibility = View.VISIBLE
                btnDisagree.text = "退出应用"
                btnAgree.visibility = View.VISIBLE
                btnAgree.text = "同意并继续使用"

                SpanUtils.with(tvContent)
                    .append("生活美APP仅会将您的信息用于提供服务和改善体验，我们将全力保障您的信息安全，请同意后使用。")
                    .append("\n\n")
                    .append("若您不同意本").append("《${appName}隐私政策》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(0)
                        }
                    }).append("、")
                    .append("《${appName}用户协议》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(1)
                        }
                    }).append("和").append("《权限说明》").setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            go2PrivacyAgreement(2)
                        }
                    }).append("，很遗憾我们将无法为您提供完整的产品和服务。")
                    .create()
            }
        }

        // Requests a redraw of the body, from any thread, after its spanned text has been
        // replaced.
        tvContent.postInvalidate()
    }

    /**
     * Opens WebActivity with the matching URL and title in its url and title extras; does nothing
     * when policy has not loaded or index is not 0, 1 or 2.
     */
    private fun go2PrivacyAgreement(index: Int) {
        policy?.let {
            val intent = Intent(activity, WebActivity::class.java)
            when (index) {
                0 -> {
                    intent.putExtra("url", it.privacyPolicyUrl)
                    intent.putExtra("title", "隐私政策")
                    startActivity(intent)
                }
                1 -> {
                    intent.putExtra("url", it.userAgentUrl)
                    intent.putExtra("title", "用户协议")
                    startActivity(intent)
                }
                2 -> {
                    intent.putExtra("url", it.permissionUrl)
                    intent.putExtra("title", "权限说明")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Holds the show type values compared in policyIsReady and the single key used both for the
     * arguments bundle and for the saved state.
     */
    companion object {
        const val SHOW_FIRST = "show_first"
        const val SHOW_UPDATE = "show_update"
        const val SHOW_CONFIRM = "show_confirm"

        const val EXTRA_SHOW_TYPE = "extra_show_type"
    }

    /**
     * Implemented by the host to react to the choice. agree() runs after the prefs are saved;
     * disagree() also runs for the back key when the stored reviseCode is 0.
     */
    interface Callback {
        fun agree()
        fun disagree()
    }

    /**
     * Neither field is kept in onSaveInstanceState. After recreation the callback is null, so a
     * choice only updates prefs and dismisses, and policy is fetched again in onViewCreated.
     */
    private var callback: Callback? = null
    private var policy: PrivacyAgreement? = null

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If the manager rejects the transaction with IllegalStateException, for example after
            // its state has been saved, the stack trace is printed and the dialog does not appear.
            super.show(manager, tag)
        } catch (ignore: IllegalStateException) {
            ignore.printStackTrace()
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both button handlers call dismiss, so this also runs from inside a click subscription.
        super.onDismiss(dialog)
        // Disposing here cancels the click subscriptions and the agreement request. A
        // CompositeDisposable cannot be reused after dispose, so this instance should not be shown
        // again.
        _compositeDisposable.dispose()
    }
}
