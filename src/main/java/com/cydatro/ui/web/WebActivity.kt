/*
 * Hosts a web page in an AgentWeb-wrapped WebView, lays its own loading and error views over it,
 * and bridges the page to native screens. onCreate first reads url and title from the saved state
 * or the launching Intent into WebViewModel and syncs the session cookie. It then builds AgentWeb
 * with the page and chrome clients plus two middleware clients that intercept authorization and
 * shop URLs before normal loading. The page client drives the overlays and a forced sign-in, and
 * the chrome client completes the authorization mode once a user id exists. Page scripts reach the
 * activity through JSInterface, and Rx subscriptions are collected in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.cydatro.ui.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.MiddlewareWebClientBase
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cydatro.BuildConfig
import com.cydatro.R
import com.cydatro.common.DOMAIN
import com.cydatro.common.DOMAIN_SIMPLE
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityWebBinding
import com.cydatro.module.GlideApp
import com.cydatro.pojo.PermissionDescription
import com.cydatro.ui.WebAppActivity
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.search.SearchActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class WebActivity : BaseActivity() {
    companion object {
        /**
         * Starts the screen with both extras; a non-null title also makes onCreate show the
         * toolbar.
         */
        fun openWeb(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * Launches for a result with "finish_activity" set, so the chrome client calls
         * setResult(RESULT_OK) and closes once user info carries a csid; the caller sees request
         * code 7 in its onActivityResult.
         */
        fun taobaoAuth(activity: Activity, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "授权")
            intent.putExtra("finish_activity", true)
            activity.startActivityForResult(intent, 7)
        }
    }

    /**
     * Holds the toolbar click subscription and the storage-permission subscriptions from
     * JSInterface.save; onDestroy disposes it so no callback reaches a destroyed activity.
     */
    val _compositeDisposable = CompositeDisposable()

    private lateinit var _binding: ActivityWebBinding
    private lateinit var _agentWeb: AgentWeb
    lateinit var _viewModel: WebViewModel

    /**
     * Set in onPageStarted and cleared in onPageFinished.
     */
    private var isWebLoading = false
    private lateinit var _layoutLoading: View
    private lateinit var _layoutError: View
    lateinit var rxPermission: RxPermissions

    /**
     * Main page client given to AgentWeb; authByTaobao also hands it to the Alibc SDK, so pages
     * opened there drive the same overlays.
     */
    private val _webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtils.dTag(WebAppActivity.TAG, "onPageStarted:$url")
            // Every navigation shows the loading overlay and hides the error overlay; both are
            // sibling views that onCreate adds to vgRoot.
            isWebLoading = true
            _layoutLoading.visibility = View.VISIBLE
            _layoutError.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtils.dTag(WebAppActivity.TAG, "onPageFinished:$url")
            isWebLoading = false
            _layoutLoading.visibility = View.GONE
            // Connectivity is checked only when a load ends, so a page that finishes offline
            // leaves the error overlay up until its refresh button or a reconnect event reloads.
            if (NetworkUtils.isConnected()) {
                _layoutError.visibility = View.GONE
            } else {
                _layoutError.visibility = View.VISIBLE
            }
            if (view != null) {
                // The page's own title fills the toolbar only when no title was passed in; an
                // explicit title always wins.
                _viewModel.title.let {
                    if (it == null || it.isEmpty()) {
                        _binding.title.text = view.title
                    }
                }
            }
            // 当调用接口，用户判断未登录时，自动要求登录
            if (url?.contains(DOMAIN) == true && url.contains("login")) {
                needToSignIn()
                finish()
            }
        }
    }
    private val _webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Runs on every progress step, so the body below can fire several times for a single
            // page load.
            super.onProgressChanged(view, newProgress)

            // 发现网页是否已加载完成/登录成功，已完成登录则获取用户信息
            if (view?.url?.contains(DOMAIN) == true || view?.url?.contains(DOMAIN_SIMPLE) == true) {
                // Nothing happens until getUserInfo returns a non-null csid. After that, user info
                // is re-requested, and in the authorization mode the activity returns RESULT_OK
                // and closes. Because this runs per progress step, requestUserInfo may be called
                // more than once before finish takes effect.
                getUserInfo()?.csid?.let {
                    baseActivityViewModel.requestUserInfo(it)
                    if (intent.hasExtra("finish_activity")) {
                        setResult(Activity.RESULT_OK)
                        ToastUtils.showLong("授权成功")
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        _viewModel = ViewModelProviders.of(this).get(WebViewModel::class.java)
        rxPermission = RxPermissions(this)

        // A restored bundle wins over the Intent extras. Either value may be null, and a null
        // title leaves the toolbar hidden.
        _viewModel.url = savedInstanceState?.getString("url") ?: intent.getStringExtra("url")
        _viewModel.title = savedInstanceState?.getString("title") ?: intent.getStringExtra("title")

        // 初始化加载状态页
        _layoutLoading = layoutInflater.inflate(R.layout.layout_web_loading, _binding.vgRoot, false)
        _binding.vgRoot.addView(_layoutLoading)
        GlideApp.with(_layoutLoading).load(R.drawable.loading).fitCenter().into(_layoutLoading.findViewById<ImageView>(R.id.iv_Loading))

        // 初始化异常状态页
        _layoutError = layoutInflater.inflate(R.layout.layout_web_unknow, _binding.vgRoot, false)
        _binding.vgRoot.addView(_layoutError)
        // The click handler uses _agentWeb, which is assigned further down; the lambda only runs
        // on a click, after onCreate has set the lateinit.
        _layoutError.findViewById<Button>(R.id.btn_Refresh).setOnClickListener { _agentWeb.urlLoader.reload() }
        _layoutError.visibility = View.GONE

        // 如果是debug模式，开启调试功能
        if (BuildConfig.DEBUG) {
            AgentWebConfig.debug()
        }

        // 同步cookie
        AgentWebConfig.syncCookie(DOMAIN, "cms_sid=${getUserInfo()?.csid}")

        // 创建AgentWeb
        val parentLayout = LinearLayout(this)
        val llLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The top margin equals the action bar height, which keeps the web content below the
        // toolbar that shares vgRoot.
        llLayoutParams.setMargins(0, BarUtils.getActionBarHeight(), 0, 0)
        _binding.vgRoot.addView(parentLayout, llLayoutParams)
        // Above SDK 23 the WebView gets FrameLayout match-parent params; otherwise the
        // LinearLayout params with the toolbar margin are reused. The two middleware clients are
        // registered in this order, ahead of the page and chrome clients set above. go(url) starts
        // loading at once, so every client must already be attached in this chain.
        _agentWeb = AgentWeb.with(this)
                .setAgentWebParent(parentLayout, if (DeviceUtils.getSDKVersionCode() > 23) FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) else llLayoutParams)
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.color_primary), 4)
                .setWebView(LollipopFixedWebView(this))
                .setMainFrameErrorView(R.layout.layout_web_unknow, R.id.btn_Refresh)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(CustomWebSettings())
                .setWebViewClient(_webViewClient)
                .setWebChromeClient(_webChromeClient)
                .useMiddlewareWebClient(CheckTaobaoAuthWebViewClient())
                .useMiddlewareWebClient(TaoBaoUrlWebViewClient())
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(_viewModel.url)

        _agentWeb.webCreator.webParentLayout.setBackgroundColor(Color.WHITE)
        // Exposes JSInterface to page scripts under the name "android"; only its
        // @JavascriptInterface methods are callable from the page.
        _agentWeb.jsInterfaceHolder.addJavaObject("android", JSInterface())

        // 监听网络变化
        RxBus.getDefault().subscribe(this, "event_is_network_connect", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                t?.let { onNetworkChanged(it) }
            }
        })

        // 有标题时显示工具栏
        _viewModel.title?.let { title ->
            _binding.toolbar.visibility = View.VISIBLE
            _binding.title.text = title
            // Navigation clicks go to onBackPressed, so the toolbar arrow steps back through web
            // history before the screen closes.
            _binding.toolbar.navigationClicks()
                    .subscribe {
                        onBackPressed()
                    }.addTo(_compositeDisposable)
            _binding.toolbar.navigationIcon?.let { icon ->
                tintDrawable(this, icon, R.color.default_icon_color)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // AgentWeb's WebView is torn down first, then the subscriptions, before super.onDestroy.
        _agentWeb.webLifeCycle.onDestroy()
        _compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // This checks the URL the screen was opened with, not the current page. When that URL is
        // an authorize URL, back closes the screen directly instead of walking web history.
        if (_viewModel.url != null) {
            val url = _viewModel.url!!
            if (url.contains("oauth.m.taobao.com/authorize")) {
                super.onBackPressed()
                return
            }
        }

        // webBack returns false once there is no web history left, and only then does the activity
        // close.
        if (!webBack()) {
            super.onBackPressed()
        }
    }

    ////////////////////////////////////
    // 用户按键操作触发的功能
    ////////////////////////////////////

    fun webBack() = _agentWeb.back()

    fun reloadWeb() {
        _agentWeb.urlLoader.reload()
    }

    ///////////////////////////////////
    // 监听事件
    ///////////////////////////////////

    private fun onNetworkChanged(isConnect: Boolean) {
        // Only a reconnect reloads; losing the connection leaves the current page as it is.
        if (isConnect) {
            _agentWeb.urlLoader.reload()
        }
    }

    ///////////////////////////////////
    // 分享
    ///////////////////////////////////

    private fun share(photoUri: Uri, title: String? = null, content: String? = null) {
        // Builds an ACTION_SEND chooser for one image. The title serves as both subject and
        // chooser title, and the content goes into EXTRA_TEXT, "sms_body" and "Kdescription".
        val share_intent = Intent()
        share_intent.action = Intent.ACTION_SEND
        share_intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        share_intent.type = "image/*"
        share_intent.putExtra(Intent.EXTRA_STREAM, photoUri)
        share_intent.putExtra(Intent.EXTRA_SUBJECT, title)
        share_intent.putExtra(Intent.EXTRA_TEXT, content)
        share_intent.putExtra("sms_body", content)
        share_intent.putExtra("Kdescription", content)
        startActivity(Intent.createChooser(share_intent, title))
    }

    ///////////////////////////////////
    // 判断登录状态，重置登录信息
    ///////////////////////////////////

    private fun authByTaobaoLogin() {
        // Logs out first, then shows the login UI unless a session still exists. A login success
        // reloads the page, and a login failure steps the WebView back. A failed logout does
        // nothing, so the flow stops there.
        val alibcLogin = AlibcLogin.getInstance()
        alibcLogin.logout(object : AlibcLoginCallback {
            override fun onFailure(p0: Int, p1: String?) {
            }

            override fun onSuccess(p0: Int, p1: String?, p2: String?) {
                val alibcLogin1 = AlibcLogin.getInstance()
                if (alibcLogin1.isLogin) {
                    reloadWeb()
                } else {
                    alibcLogin.showLogin(object : AlibcLoginCallback {
                        override fun onSuccess(p0: Int, p1: String?, p2: String?) {
                            val alibcLogin2 = AlibcLogin.getInstance()
                            if (alibcLogin2.isLogin) {
                                ToastUtils.showLong("登录成功，正在跳转授权页面")
                                reloadWeb()
                            }
                        }

                        override fun onFailure(p0: Int, p1: String?) {
                            webBack()
                        }
                    })
                }
            }
        })
    }

    ////////////////////////////////////
    // 商品授权
    ////////////////////////////////////
    private fun authByTaobao(authUrl: String) {
        // Opens the authorize URL through the Alibc SDK inside this activity's own WebView with
        // the shared page and chrome clients, so the pages that follow still pass through
        // _webViewClient and _webChromeClient. Both callbacks are empty; completion is detected
        // when the chrome client sees a csid.
        val alibcShowParams = AlibcShowParams()
        val alibcTaokeParams = AlibcTaokeParams("", "", "")
        val exParams = mutableMapOf<String, String>()
        AlibcTrade.openByUrl(this, "", authUrl, _agentWeb.webCreator.webView, _webViewClient, _webChromeClient, alibcShowParams, alibcTaokeParams, exParams, object : AlibcTradeCallback {
            override fun onTradeSuccess(p0: AlibcTradeResult?) {
            }

            override fun onFailure(p0: Int, p1: String?) {
            }
        }
        )
    }

    ////////////////////////////////////
    // Tab页面及其余栏目页面统一控制webview的设置，按需更改
    ////////////////////////////////////

    private inner class CustomWebSettings : AbsAgentWebSettings() {
        /**
         * Left empty, so these settings take no reference to the AgentWeb instance.
         */
        override fun bindAgentWebSupport(agentWeb: AgentWeb?) {

        }

        override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
            // super.toSetting must run first so webSettings is bound to this WebView before its
            // user agent is read.
            super.toSetting(webView)

            // 检查是否安装手机淘宝
            val strIsInstallTaobaoAgent = if (AppUtils.isAppInstalled("com.taobao.taobao")) {
                "-tbInstalled"
            } else {
                "-tbNotInstalled"
            }

            // 增加渠道号和版本号
            val strChannelVersion = "-channelxiaomi-ver" + AppUtils.getAppVersionCode()

            // Appends an app marker, a channel tag, the version code and whether the package
            // "com.taobao.taobao" is installed. For example, version code 42 with it installed
            // ends the user agent with "-ver42-tbInstalled".
            webSettings.userAgentString = webSettings.userAgentString + " Android-cydatroAPP-native" + strChannelVersion + strIsInstallTaobaoAgent
            return this
        }
    }

    /**
     * 检查淘宝授权信息，当达到获取用户授权信息条件时直接跳转到淘宝授权页面
     */
    private inner class CheckTaobaoAuthWebViewClient : MiddlewareWebClientBase() {
        /**
         * Both overloads send an authorize URL to authByTaobao and return true, so the WebView
         * itself never loads it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the string "null", which fails the check and falls through
            // to super.
            val webResourceRequestUrl = request?.url.toString()
            if (webResourceRequestUrl.contains("oauth.m.taobao.com/authorize")) {
                authByTaobao(webResourceRequestUrl)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                if (url.contains("oauth.m.taobao.com/authorize")) {
                    authByTaobao(url)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // When a finished page's fragment is the member or agent guide, loading stops and the
            // login flow in authByTaobaoLogin starts.
            if (url?.contains("#/private/memberguide") == true || url?.contains("#/private/agentguide") == true) {
                _agentWeb.urlLoader.stopLoading()
                authByTaobaoLogin()
            }
        }
    }

    /**
     * 处理淘宝URL，根据需要扩展
     */
    inner class TaoBaoUrlWebViewClient : MiddlewareWebClientBase() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.toString()?.let {
                val targetUrl = when (it) {
                    "taobao://", "https://", "http://" -> {
                        "https://m.taobao.com"
                    }
                    else -> {
                        if (it.contains("taobao://uland.taobao.com/coupon")) {
                            it.replace(oldValue = "taobao://", newValue = "https://")
                        } else {
                            null
                        }
                    }
                }
                if (targetUrl != null) {
                    val showParams = AlibcShowParams()
                    showParams.setOpenType(OpenType.Native)
                    showParams.setBackUrl("alisdk://")
                    val alibcTaokeParams = AlibcTaokeParams("", "", "")
                    val exParams = mutableMapOf<String, String>()
                    // No WebView and fresh clients are passed, so the SDK opens the target apart
                    // from this page; the callbacks only print.
                    AlibcTrade.openByUrl(this@WebActivity, "", targetUrl, null, WebViewClient(), WebChromeClient(), showParams, alibcTaokeParams, exParams, object : AlibcTradeCallback {
                        override fun onTradeSuccess(p0: AlibcTradeResult?) {
                            println(p0)
                        }

                        override fun onFailure(p0: Int, p1: String?) {
                            println(p1)
                        }
                    })
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * String-based overload with the same mapping; its callbacks are empty.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                val targetUrl = when (it) {
                    "taobao://", "https://", "http://" -> {
                        "https://m.taobao.com"
                    }
                    else -> {
                        if (it.contains("taobao://uland.taobao.com/coupon")) {
                            it.replace(oldValue = "taobao://", newValue = "https://")
                        } else {
                            null
                        }
                    }
                }
                if (targetUrl != null) {
                    val showParams = AlibcShowParams()
                    showParams.setOpenType(OpenType.Native)
                    showParams.setBackUrl("alisdk://")
                    val alibcTaokeParams = AlibcTaokeParams("", "", "")
                    val exParams = mutableMapOf<String, String>()
                    AlibcTrade.openByUrl(this@WebActivity, "", targetUrl, null, WebViewClient(), WebChromeClient(), showParams, alibcTaokeParams, exParams, object : AlibcTradeCallback {
                        override fun onTradeSuccess(p0: AlibcTradeResult?) {
                        }

                        override fun onFailure(p0: Int, p1: String?) {
                        }
                    })
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private inner class Route2NativeWebViewClient : MiddlewareWebClientBase() {
        /**
         * Passes each finished URL to analysisUrlAndJump2Fun. An empty, non-null result is taken
         * to mean a native screen was opened, so the WebView steps back off the page that
         * triggered it. Null or non-empty results leave the page alone.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (url != null) {
                analysisUrlAndJump2Fun(this@WebActivity, url).let {
                    if (it != null && it.isEmpty()) {
                        // 已跳转到原生页面时网页后退
                        _agentWeb.back()
                    }
                }
            }
        }
    }

    inner class JSInterface {
        /**
         * JavaScript calls arrive off the main thread, so save and share post their work through
         * this main-looper Handler.
         */
        private val deliver = Handler(Looper.getMainLooper())
        /**
         * Saves the page's image data through WebViewModel.savePhoto. Without storage permission,
         * an explanation dialog appears first, and the system request runs only after its allow
         * button is clicked. A null uri from savePhoto shows no toast.
         */
        @JavascriptInterface
        fun save(bitmapData: String) {
            deliver.post {
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AppPermissionDialog.newInstance {
                        setPermissions(PermissionDescription(Manifest.permission.WRITE_EXTERNAL_STORAGE, "储存权限", "保存图片到相册，用于分享"))
                        allowRequestClick {
                            // requestEach emits one result per permission. A grant saves the
                            // image, a denial that still allows asking only prints, and a
                            // permanent denial tells the user to use system settings.
                            rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
                                if (permission.granted) {
                                    val uri = _viewModel.savePhoto(bitmapData)
                                    if (uri != null) {
                                        Toast.makeText(this@WebActivity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    println("权限已禁止")
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    ToastUtils.showLong("请在系统设置打开权限")
                                }
                            }.addTo(_compositeDisposable)
                        }
                        // The configuring block ends with this, returning the dialog it just set
                        // up.
                        this
                    }.show(supportFragmentManager, null)
                } else {
                    val uri = _viewModel.savePhoto(bitmapData)
                    if (uri != null) {
                        Toast.makeText(this@WebActivity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Unlike save, this shows no explanation dialog and calls requestEach directly. A grant
         * saves the image and opens the share chooser with the returned uri; a null uri does
         * nothing.
         */
        @JavascriptInterface
        fun share(bitmapData: String) {
            deliver.post {
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
                    if (permission.granted) {
                        _viewModel.savePhoto(bitmapData)?.let { this@WebActivity.share(it) }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        println("权限已禁止")
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Toast.makeText(this@WebActivity, "请在系统设置打开权限", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Opens GoodsDetailActivity with the page-supplied id as "goods_id"; startActivity is
         * called directly, without posting to the main thread.
         */
        @JavascriptInterface
        fun goodsDetail(id: String) {
            val intent = Intent(this@WebActivity, GoodsDetailActivity::class.java)
            intent.putExtra("goods_id", id)
            startActivity(intent)
        }

        /**
         * Opens SearchActivity with the fixed extra "search_0yg" set to "58".
         */
        @JavascriptInterface
        fun search0yg() {
            val intent = Intent(this@WebActivity, SearchActivity::class.java)
            intent.putExtra("search_0yg", "58")
            startActivity(intent)
        }

        /**
         * Closes this screen without setting a result.
         */
        @JavascriptInterface
        fun backToHome() {
            finish()
        }
    }
}
