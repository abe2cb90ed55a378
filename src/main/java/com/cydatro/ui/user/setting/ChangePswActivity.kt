/*
 * Screen for changing the password. It has three fields, each with an icon that switches between
 * hidden and plain text, and a confirm button that submits through ChangePswViewModel. On success
 * the screen toasts and finishes straight away, without reloading user info.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityChangePswBinding
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ChangePswActivity : BaseActivity() {
    private lateinit var _binding: ActivityChangePswBinding
    private lateinit var _viewModel: ChangePswViewModel
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_change_psw)
        _viewModel = ViewModelProviders.of(this).get(ChangePswViewModel::class.java)
        _binding.viewModel = _viewModel

        _binding.toolbar.navigationClicks()
                .subscribe {
                    onBackPressed()
                }
                .addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.run {
            tintDrawable(this@ChangePswActivity, this, R.color.default_icon_color)
        }

        // 显示、隐藏密码
        switchPsw(_binding.ivOldPsw, _binding.edtOldPsw)
        switchPsw(_binding.ivNewPsw, _binding.edtNewPsw)
        switchPsw(_binding.ivAgainPsw, _binding.edtAgainPsw)

        _binding.btnConfirm.clicksThrottleFirst()
                .subscribe {
                    // Nothing is sent when no csid is stored.
                    getUserInfo()?.csid?.run {
                        _viewModel.requestChangePsw(this)
                    }
                }
                .addTo(_compositeDisposable)

        _viewModel.publishChangePsw.subscribe {
            ToastUtils.showLong("密码修改成功")
            finish()
        }.addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun switchPsw(iv: ImageView, edt: EditText) {
        edt.transformationMethod = PasswordTransformationMethod.getInstance()
        iv.clicksThrottleFirst()
                .subscribe {
                    // The icon's selected state records whether the password is shown: selected
                    // means plain text, unselected means masked.
                    iv.isSelected = !iv.isSelected
                    edt.transformationMethod = if (iv.isSelected) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                    // After the transformation is swapped, this puts the cursor back at the end of
                    // the text.
                    edt.setSelection(edt.length())
                }
                .addTo(_compositeDisposable)
    }
}
