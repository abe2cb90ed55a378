/*
 * Screen for changing the nickname. It shows the current nickname, sets limitField while the input
 * is longer than ten characters, and submits through ChangeNicknameViewModel. After a successful
 * edit the base view model reloads user info, and getInfoSuccess() then toasts and closes the
 * screen.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityChangeNicknameBinding
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ChangeNicknameActivity : BaseActivity() {
    private lateinit var _binding: ActivityChangeNicknameBinding
    private lateinit var _viewModel: ChangeNicknameViewModel
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_change_nickname)
        _viewModel = ViewModelProviders.of(this).get(ChangeNicknameViewModel::class.java)
        _binding.viewModel = _viewModel

        _binding.toolbar.navigationClicks()
                .subscribe {
                    onBackPressed()
                }
                .addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.run {
            tintDrawable(this@ChangeNicknameActivity, this, R.color.default_icon_color)
        }

        getUserInfo()?.run {
            // Falls back to the phone number when no nickname is stored.
            _viewModel.tvNicknameField.set(nickName ?: phone)
        }

        // 昵称最多10个字
        _binding.edtNickname.afterTextChangeEvents()
                .subscribe {
                    // Example: 11 characters set limitField to true and 10 keep it false; a null
                    // editable counts as length 0.
                    _viewModel.limitField.set((it.editable?.length ?: 0) > 10)
                }
                .addTo(_compositeDisposable)

        _binding.btnConfirm.clicksThrottleFirst()
                .subscribe {
                    // Nothing is sent when no csid is stored.
                    getUserInfo()?.csid?.run {
                        _viewModel.requestChangeNickname(this)
                    }
                }
                .addTo(_compositeDisposable)

        // 修改成功后刷新用户信息
        _viewModel.publishEdit.subscribe {
            getUserInfo()?.csid?.run {
                // Reloads user info so the new nickname is stored before the screen closes in
                // getInfoSuccess.
                baseActivityViewModel.requestUserInfo(this)
            }
        }.addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    /**
     * Runs when the base class reports loaded user info; here that follows a successful edit.
     */
    override fun getInfoSuccess(userInfo: UserInfo) {
        super.getInfoSuccess(userInfo)
        ToastUtils.showLong("修改成功")
        finish()
    }
}
