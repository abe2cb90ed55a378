/*
 * Shows the user's bound payment account and lets the user switch it. The toolbar back arrow and
 * the change-account button are Rx click streams kept in one CompositeDisposable, which is
 * disposed in onDestroy. The account fields are read from getUserInfo once, when the screen is
 * created.
 */
package com.cydatro.ui.user.setting

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.hideName
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityPaySettingBinding
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PaySettingActivity : BaseActivity() {

    private lateinit var _binding: ActivityPaySettingBinding

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_setting)

        _binding.toolbar.let {
            it.navigationClicks()
                .subscribe {
                    onBackPressed()
                }
                .addTo(_compositeDisposable)

            // The icon is null-checked because a toolbar without a navigation icon has nothing to
            // tint.
            it.navigationIcon?.let { icon -> tintDrawable(this, icon, R.color.default_icon_color) }
        }

        // If getUserInfo returns null, the block is skipped and both text views keep their layout
        // defaults.
        getUserInfo()?.run {
            // The name passes through hideName before display, while the account is shown as
            // stored.
            _binding.tvName.text = alipayAccountName?.hideName()
            _binding.tvEmail.text = alipayAccount
        }

        // A throttled click opens BindingAlipayActivity with the extra "alipay" set to "更换", then
        // finishes this screen so that going back skips it.
        _binding.tvChangeAccount.clicksThrottleFirst()
            .subscribe {
                val intent = Intent(this, BindingAlipayActivity::class.java)
                intent.putExtra("alipay", "更换")
                startActivity(intent)
                finish()
            }
            .addTo(_compositeDisposable)

    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

}
