/*
 * Presents the sign-in choice screen. Its four entry views lead to password sign-in, registration
 * or WeChat authorization, and each one proceeds only while the policy checkbox is ticked. A
 * WeChat authorization code arrives as an RxBus event and is handed to the view model. The view
 * model's signin, binding and app-info streams then finish the screen, open the binding screen or
 * save domain info. A child screen that returns RESULT_OK ends this one with the same result, and
 * onDestroy drops the collected subscriptions and the RxBus registration together.
 */
package com.cydatro.ui.user.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.cydatro.App
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivitySigninWayBinding
import com.cydatro.pojo.response.WxAuthResult
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SigninWayActivity : BaseActivity() {
    private lateinit var _binding: ActivitySigninWayBinding
    private lateinit var _viewModel: SigninWayViewModel
    /**
     * Holds the toolbar, click, signin and binding subscriptions so onDestroy can dispose them in
     * one call.
     */
    private val _compositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(
            this@SigninWayActivity,
            R.layout.activity_signin_way
        )
        _viewModel = ViewModelProviders.of(this@SigninWayActivity).get(SigninWayViewModel::class.java)
        initView()
        initClick()
        initCallback()
        // The subscription is keyed to this activity, so the unregister call in onDestroy removes
        // it; a null code is ignored and no auth request is made.
        RxBus.getDefault().subscribe(this@SigninWayActivity, "event_wx_auth_success", object : RxBus.Callback<String?>() {
            override fun onEvent(code: String?) {
                if (code != null) {
                    _viewModel.requestWxAuth(code)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Policy URLs are requested only while the view model has none, so coming back from a web
        // page does not refetch them; until they arrive, tapping a policy title does nothing.
        if (_viewModel.policy == null) {
            _viewModel.getPolicy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
        RxBus.getDefault().unregister(this@SigninWayActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so a RESULT_OK from SigninActivity, RegisterActivity or
        // BindingActivity ends this screen as well and passes RESULT_OK to its caller.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initView() {
        _binding.toolbar.navigationClicks().subscribe {
            onBackPressed()
        }.addTo(_compositeDisposable)
        // Tinting is skipped when the toolbar has no navigation icon.
        _binding.toolbar.navigationIcon?.let {
            tintDrawable(
                this@SigninWayActivity,
                it,
                R.color.default_icon_color
            )
        }
        val appName = resources.getString(R.string.app_name)
        // The sentence is built from four segments. The two plain segments keep the view's text
        // color and toggle the checkbox when tapped. The two bracketed titles use the primary
        // color and open WebActivity with the privacy or user-agreement URL from the fetched
        // policy.
        SpanUtils.with(_binding.tvPolicy)
            .append("同意")
            .setClickSpan(_binding.tvPolicy.currentTextColor, false, View.OnClickListener {
                _binding.cbPolicy.isChecked = !_binding.cbPolicy.isChecked
            })
            .append("《${appName}隐私政策》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    _viewModel.policy?.let { result ->
                        val intent =
                            Intent(this@SigninWayActivity, WebActivity::class.java)
                        intent.putExtra("url", result.privacyPolicyUrl)
                        intent.putExtra("title", "隐私政策")
                        startActivity(intent)
                    }
                }
            })
            .append("和")
            .setClickSpan(_binding.tvPolicy.currentTextColor, false, View.OnClickListener {
                _binding.cbPolicy.isChecked = !_binding.cbPolicy.isChecked
            })
            .append("《${appName}用户协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    _viewModel.policy?.let { result ->
                        val intent =
                            Intent(this@SigninWayActivity, WebActivity::class.java)
                        intent.putExtra("url", result.userAgentUrl)
                        intent.putExtra("title", "用户协议")
                        startActivity(intent)
                    }
                }
            })
            .create()
        _binding.tvPolicy.highlightColor = ColorUtils.getColor(android.R.color.transparent)//消除点击空白部分背景色
        // The logo is loaded only when getDomainInfo returns a value.
        getDomainInfo()?.let { domain ->
            Glide.with(this@SigninWayActivity)
                .load(domain.logo)
                .into(_binding.ivLogo)
        }
    }

    private fun initClick() {
        // The filter lets a click through only when the checkbox is ticked. apply returns the
        // checked value itself, so the toast is only a side effect on the blocked path.
        _binding.btnSignin.clicksThrottleFirst().filter {
            _binding.cbPolicy.isChecked.apply {
                if (!this) ToastUtils.showShort("请勾选协议后继续")
            }
        }.subscribe {
            startActivityForResult(
                Intent(this@SigninWayActivity, SigninActivity::class.java),
                0
            )
        }.addTo(_compositeDisposable)
        _binding.btnRegister.clicksThrottleFirst().filter {
            _binding.cbPolicy.isChecked.apply {
                if (!this) ToastUtils.showShort("请勾选协议后继续")
            }
        }.subscribe {
            startActivityForResult(
                Intent(this@SigninWayActivity, RegisterActivity::class.java),
                0
            )
        }.addTo(_compositeDisposable)
        // The WeChat button and the WeChat text view start the same authorization under the same
        // checkbox rule.
        _binding.btnSigninWx.clicksThrottleFirst().filter {
            _binding.cbPolicy.isChecked.apply {
                if (!this) ToastUtils.showShort("请勾选协议后继续")
            }
        }.subscribe {
            authByWX()
        }.addTo(_compositeDisposable)
        _binding.tvSigninWx.clicksThrottleFirst().filter {
            _binding.cbPolicy.isChecked.apply {
                if (!this) ToastUtils.showShort("请勾选协议后继续")
            }
        }.subscribe {
            authByWX()
        }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        // The app info request is sent and the sign-in is saved and broadcast before finish. The
        // cancel screen is still started after finish when hasCancelApply is true.
        _viewModel.publishSignin.subscribe {
            // The app info request is made before finish, and its result is saved by the
            // publishAppInfo subscriber even after this activity is gone.
            _viewModel.requestAppInfo(it.csid)
            getInfoSuccess(it)
            ToastUtils.showLong("登录成功")
            RxBus.getDefault().post(true, "event_is_signin")
            setResult(Activity.RESULT_OK)
            finish()
            if (_viewModel.hasCancelApply) {
                startActivity(
                    Intent(this@SigninWayActivity, CancelLogoffActivity::class.java)
                )
            }
        }.addTo(_compositeDisposable)
        _viewModel.publishBinding.subscribe {
            // The auth result is stored under its simple class name as the extra key, so
            // BindingActivity has to read it with that same key; a RESULT_OK from that screen
            // comes back through onActivityResult.
            val intent = Intent(this@SigninWayActivity, BindingActivity::class.java)
            intent.putExtra(WxAuthResult::class.java.simpleName, it)
            startActivityForResult(intent, 0)
        }.addTo(_compositeDisposable)
        // Kept out of _compositeDisposable: the screen finishes right after sign-in, and the
        // app info response still has to be saved once it arrives.
        _viewModel.publishAppInfo.subscribe {
            saveDomainInfo(it)
        }
    }

    /**
     * The request goes through the application's wxApi, and nothing is sent when it is null. This
     * class never reads a reply directly: a code reaches it only through the RxBus subscription in
     * onCreate.
     */
    fun authByWX() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo" //授权作用域
        // A fixed state string is sent with every request.
        req.state = "cydatro_wx_auth"
        (applicationContext as App).wxApi?.sendReq(req)
    }
}
