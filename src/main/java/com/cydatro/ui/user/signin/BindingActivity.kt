/*
 * Shows the user's avatar and name from a WxAuthResult and offers two ways forward: link an
 * existing account or register a new one. The WxAuthResult comes from the launching intent on
 * first creation and from saved state after recreation, and it is saved again whenever state is
 * saved. Both buttons pass it to a child activity started for a result. When a child returns
 * RESULT_OK, this activity also reports RESULT_OK and finishes.
 */
package com.cydatro.ui.user.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.loadCircleImage
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityBindingBinding
import com.cydatro.pojo.response.WxAuthResult
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 微信绑定Activity
 */
class BindingActivity : BaseActivity() {

    private lateinit var _binding: ActivityBindingBinding
    private lateinit var _wxAuthResult: WxAuthResult

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_binding)

        // The extra keyed by WxAuthResult's simple name must be present, because the non-null cast
        // throws if it is missing.
        if (savedInstanceState == null) {
            _wxAuthResult = intent.getSerializableExtra(WxAuthResult::class.java.simpleName) as WxAuthResult
        } else {
            _wxAuthResult = savedInstanceState.getSerializable(WxAuthResult::class.java.simpleName) as WxAuthResult
        }

        initView()
        initClick()
        initCallback()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses the same key that onCreate reads, so a recreated activity restores the same
        // auth result.
        outState.putSerializable(WxAuthResult::class.java.simpleName, _wxAuthResult)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing here ends the toolbar and button click subscriptions added in initView and
        // initClick.
        _compositeDisposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, and requestCode is not checked. Success from either child
        // closes this screen, and any other result leaves it open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun initView() {
        _binding.toolbar.navigationClicks().subscribe {
            onBackPressed()
        }.addTo(_compositeDisposable)

        // 设置返回箭头颜色
        _binding.toolbar.navigationIcon?.let { tintDrawable(it, R.color.default_icon_color) }

        _binding.ivImg.loadCircleImage(_wxAuthResult.face)
        _binding.tvNickName.text = StringBuilder()
                .append("欢迎你，")
                .append(_wxAuthResult.name)
                .toString()
    }

    private fun initClick() {
        _binding.btnBinding.clicksThrottleFirst().subscribe {
            // 已有账号,登录绑定微信
            val intent = Intent(this, BindingAccountActivity::class.java)
            // The child activity reads the auth result under the same key that this screen uses.
            intent.putExtra(WxAuthResult::class.java.simpleName, _wxAuthResult)
            startActivityForResult(intent, 0)
        }.addTo(_compositeDisposable)

        _binding.btnRegister.clicksThrottleFirst().subscribe {
            // 注册新账号,绑定微信
            val intent = Intent(this, BindingRegisterActivity::class.java)
            intent.putExtra(WxAuthResult::class.java.simpleName, _wxAuthResult)
            startActivityForResult(intent, 0)
        }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
    }
}
