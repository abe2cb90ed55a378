/*
 * Lists three legal documents and opens the chosen one in WebActivity. Each row click calls
 * go2PrivacyAgreement with an index: 0 for the privacy policy, 1 for the user agreement and 2 for
 * the permission notes. That method fetches the current agreement URLs from the server and then
 * picks the URL and title for the index. The URLs are requested again on every click rather than
 * kept. Click and toolbar subscriptions live in a CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.cydatro.ui.user.setting

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.databinding.ActivityPrivacyAgreementBinding
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PrivacyAgreementActivity : BaseActivity() {

    private lateinit var _binding: ActivityPrivacyAgreementBinding
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModel = UserApiModule()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_agreement)

        initToolbar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView() {
        // The title is the app name from resources followed by a fixed suffix meaning terms of
        // service.
        _binding.tvToolbarTitle.text = getString(R.string.app_name) + "服务条款"
        _binding.layoutPrivacyPolicy.clicksThrottleFirst()
            .subscribe {
                go2PrivacyAgreement(0)
            }.addTo(_compositeDisposable)
        _binding.layoutUserAgreement.clicksThrottleFirst()
            .subscribe {
                go2PrivacyAgreement(1)
            }.addTo(_compositeDisposable)
        _binding.layoutPermission.clicksThrottleFirst()
            .subscribe {
                go2PrivacyAgreement(2)
            }.addTo(_compositeDisposable)


    }

    private fun initToolbar() {
        _binding.toolbar.let {
            it.navigationClicks().subscribe {
                onBackPressed()
            }.addTo(_compositeDisposable)

            it.navigationIcon?.let { icon -> tintDrawable(this, icon, R.color.default_icon_color) }
        }
    }

    /**
     * i must be 0, 1 or 2. Any other value still fetches the agreement but starts no activity,
     * because the when has no else branch.
     */
    private fun go2PrivacyAgreement(i: Int) {
        _userApiModel.getPrivacyAgreement(object :
            UserApiResultMapper<PrivacyAgreement>() {

        }).subscribe(object : ApiResultObserver<PrivacyAgreement>() {

            override fun onNext(t: PrivacyAgreement) {
                // Each branch fills the "url" and "title" extras that WebActivity reads. The one
                // intent is built before the branch, and startActivity is called only inside a
                // matched branch.
                val intent = Intent(this@PrivacyAgreementActivity, WebActivity::class.java)
                when (i) {
                    0 -> {
                        intent.putExtra("url", t.privacyPolicyUrl)
                        intent.putExtra("title", "隐私政策")
                        startActivity(intent)
                    }
                    1 -> {
                        intent.putExtra("url", t.userAgentUrl)
                        intent.putExtra("title", "用户协议")
                        startActivity(intent)
                    }
                    2 -> {
                        intent.putExtra("url", t.permissionUrl)
                        intent.putExtra("title", "权限说明")
                        startActivity(intent)
                    }
                }
            }

            // Only delegates to ApiResultObserver, so this screen adds no message of its own on
            // error.
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            // A missing network is reported with a long toast after the base handling runs.
            override fun onNoNetwork() {
                super.onNoNetwork()
                ToastUtils.showLong("网络连接异常")
            }
        })
    }

}
