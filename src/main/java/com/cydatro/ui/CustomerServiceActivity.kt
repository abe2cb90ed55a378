/*
 * Fills the contact screen from getDomainInfo, hides each contact row whose value is empty, and
 * wires up the copy and save buttons. Every subscription goes into one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.cydatro.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.copy2ClipBoard
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityCustomerServiceBinding
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 客服: the store's QQ, WeChat and official account, each with a copy button, and the official
 * account's QR code, which can be saved to the album. A row the store left empty is hidden.
 */
class CustomerServiceActivity : BaseActivity() {

    private lateinit var _binding: ActivityCustomerServiceBinding
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service)

        _binding.toolbar.navigationClicks().subscribe { onBackPressed() }.addTo(_compositeDisposable)
        // navigationIcon may be null, and then no tint is applied.
        _binding.toolbar.navigationIcon?.let {
            tintDrawable(this, it, R.color.default_icon_color)
        }

        // When getDomainInfo returns null this block is skipped, so the texts and row visibility
        // stay as the layout sets them.
        getDomainInfo()?.let {
            _binding.tvQQ.text = it.qq
            _binding.tvWeChat.text = it.wx
            _binding.tvWeChatGZH.text = it.wxgzh
            _binding.layoutQQ.visibility = if (StringUtils.isEmpty(it.qq)) View.GONE else View.VISIBLE
            _binding.layoutWeChat.visibility = if (StringUtils.isEmpty(it.wx)) View.GONE else View.VISIBLE
            _binding.layoutWeChatGZH.visibility = if (StringUtils.isEmpty(it.wxgzh)) View.GONE else View.VISIBLE
            // An empty QR address hides the whole QR container instead of loading nothing into the
            // image.
            if (StringUtils.isEmpty(it.wxgzh_qrurl)) {
                _binding.containerQrcode.visibility = View.GONE
            } else {
                Glide.with(this).load(it.wxgzh_qrurl).into(_binding.ivQrcode)
            }
        }

        // Copies what the text view shows, not the domain info, so when the info is null the
        // layout's text is copied.
        _binding.tvCopyQQ.clicksThrottleFirst().subscribe { copy(_binding.tvQQ.text.toString()) }.addTo(_compositeDisposable)
        _binding.tvCopyWeChat.clicksThrottleFirst().subscribe { copy(_binding.tvWeChat.text.toString()) }.addTo(_compositeDisposable)
        _binding.tvCopyGZH.clicksThrottleFirst().subscribe { copy(_binding.tvWeChatGZH.text.toString()) }.addTo(_compositeDisposable)
        //保存公众号二维码到相册
        _binding.tvSave.clicksThrottleFirst().subscribe {
            // The QR image is captured from the view as drawn; save2Album returns null on failure,
            // and then no toast appears.
            if (ImageUtils.save2Album(ImageUtils.view2Bitmap(_binding.ivQrcode), Bitmap.CompressFormat.PNG) != null) {
                ToastUtils.showLong("已保存到相册")
            }
        }.addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends every click subscription so that none outlives the activity.
        _compositeDisposable.dispose()
    }

    private fun copy(text: String) {
        copy2ClipBoard(text)
        // The toast is shown after every call, whatever copy2ClipBoard did.
        ToastUtils.showLong("复制成功")
    }
}
