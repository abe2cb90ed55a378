/*
 * Shows a device and app information screen by filling text views from system, screen and network
 * utilities, then asking AppInfoViewModel for server-side info keyed by the current user's csid
 * and displaying the IP address it emits. setUpUI must run before getAppInfo, because the IP
 * arrives through a PublishSubject that does not replay, so a later subscriber would miss it. All
 * Rx subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.cydatro.ui

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.just.agentweb.AgentWebConfig
import com.cydatro.R
import com.cydatro.databinding.ActivityAppInfoBinding
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AppInfoActivity : BaseActivity() {

    private lateinit var _binding: ActivityAppInfoBinding
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _viewModel: AppInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_app_info)
        _viewModel = ViewModelProviders.of(this).get(AppInfoViewModel::class.java)

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_primary_variant))
        // Pushes the root content down by the status bar height so it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(_binding.root)

        _binding.toolbar.navigationClicks()
            .subscribe {
                onBackPressed()
            }
            .addTo(_compositeDisposable)

        setUpUI()
        // When no user info is available the csid is null, and it is passed on unchanged.
        _viewModel.getAppInfo(getUserInfo()?.csid)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun setUpUI() {
        _binding.tvDeviceModel.text = Build.MODEL
        _binding.tvSystemVer.text = "${Build.VERSION.RELEASE}"
        // Produces text such as 1080x2340(440dpi) from width, height and density.
        _binding.tvScreenSize.text = "${ScreenUtils.getScreenWidth()}" +
                "x${ScreenUtils.getScreenHeight()}" +
                "(${ScreenUtils.getScreenDensityDpi()}dpi)"
        _binding.tvAppVer.text = "3.3.5_392"

        // Only WiFi, 4G, 3G and 2G get a named label; every other network type falls to the
        // no-network label.
        _binding.tvNetType.text = when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
            NetworkUtils.NetworkType.NETWORK_4G,
            NetworkUtils.NetworkType.NETWORK_3G,
            NetworkUtils.NetworkType.NETWORK_2G -> "移动网络"
            else -> "无网络"
        }

        _viewModel.publisherIPAddress.subscribe {
            _binding.tvIPAddrs.text = it
        }.addTo(_compositeDisposable)

        _binding.btnCleanCache.clicks()
            .subscribe {
                MaterialAlertDialogBuilder(this)
                    .setTitle("注意！")
                    .setMessage("清除缓存会重新加载应用")
                    .setPositiveButton("清除") { _, _ ->
                        AgentWebConfig.clearDiskCache(this)
                        // Records RESULT_OK for the caller without finishing, so the caller sees
                        // it once this screen closes.
                        setResult(RESULT_OK)
                    }
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .show()
            }
            .addTo(_compositeDisposable)
    }
}
