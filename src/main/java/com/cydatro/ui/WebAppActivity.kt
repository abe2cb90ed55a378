/*
 * Hosts the app's web front end in an AgentWeb WebView that starts at DOMAIN, with its own loading
 * and error overlays and a splash fragment on top. Page events pass through the activity's
 * WebViewClient and a chain of middleware clients that sync a session id between the page and
 * AppPrefs, toggle the back button, start Taobao login or authorization on certain routes, and
 * hand Taobao links to the trade SDK. The flags isWebLoading and isShowingSplash hold clipboard
 * checks back until the page has loaded and the splash is gone. A JavaScript bridge named
 * "android" lets the page save or share images once storage permission is granted, and every Rx
 * subscription added to _compositeDisposable ends in onDestroy.
 */
package com.cydatro.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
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
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.MiddlewareWebClientBase
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.DOMAIN
import com.cydatro.databinding.ActivityWebBinding
import com.cydatro.module.GlideApp
import com.cydatro.pojo.PermissionDescription
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.web.LollipopFixedWebView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import com.afollestad.materialdialogs.MaterialDialog

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class WebAppActivity : BaseActivity() {
    /**
     * True from startSplash until splashIsDonePublisher emits; while true, checkClipBoardOnResume
     * defers its clipboard check instead of running it.
     */
    private var isShowingSplash = false
    /**
     * Set by _webViewClient in onPageStarted and cleared in onPageFinished, so it is true exactly
     * while a main-frame load is in flight.
     */
    private var isWebLoading = false
    /**
     * Set after a successful Taobao login just before the reload; CheckTaobaoAuthWebViewClient
     * consumes it once, so that reload of a guide route is allowed through instead of starting
     * login again.
     */
    private var isGuideAuthDone = false

    companion object {
        /**
         * Gates the debug logging of page start and finish URLs in _webViewClient.
         */
        const val DEGUG = true

        val TAG: String = WebAppActivity::class.java.simpleName
        private const val SPEED_SHRESHOLD = 5000
        private const val UPTATE_INTERVAL_TIME = 50
    }

    private lateinit var _binding: ActivityWebBinding
    internal lateinit var _viewModel: WebAppViewModel
    private lateinit var _layoutLoading: View
    private lateinit var _layoutError: View
    internal lateinit var _agentWeb: AgentWeb
    internal lateinit var rxPermission: RxPermissions
    /**
     * Collects the update-dialog, splash, clipboard and save-permission subscriptions; disposing
     * it in onDestroy stops them from firing after the activity is gone.
     */
    internal val _compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_web
        )
        _viewModel = ViewModelProviders.of(this).get(WebAppViewModel::class.java)
        rxPermission = RxPermissions(this)


        //创建agentWeb
        _agentWeb = AgentWeb.with(this)
            .setAgentWebParent(_binding.vgRoot, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.color_primary), 4)
            .setWebView(LollipopFixedWebView(this))
            .setMainFrameErrorView(
                R.layout.layout_web_unknow,
                R.id.btn_Refresh
            )
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebWebSettings(CustomWebSettings())
            .setWebViewClient(_webViewClient)
            .setWebChromeClient(_webChromeClient)
            .useMiddlewareWebClient(SidMiddlewareWebViewClient())
            .useMiddlewareWebClient(BackMiddlewareWebViewClient())
            .useMiddlewareWebClient(CheckTaobaoAuthWebViewClient())
            .useMiddlewareWebClient(ItemDetailWebViewClient())
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(DOMAIN)
        // By the time go() returns the agent is already loading DOMAIN, with four middleware
        // clients registered in the order Sid, Back, CheckTaobaoAuth, ItemDetail around
        // _webViewClient; the white background shows behind the page while it draws.
        _agentWeb.webCreator.webParentLayout.setBackgroundColor(Color.WHITE)
        // Exposes JSInterface to page scripts under the name "android", so only its
        // @JavascriptInterface methods save and share can be called from JavaScript.
        _agentWeb.jsInterfaceHolder.addJavaObject("android", JSInterface())

        // Added after the WebView parent, so it is drawn on top of the page; _webViewClient shows
        // it on page start and hides it on page finish.
        _layoutLoading = layoutInflater.inflate(R.layout.layout_web_loading,_binding.vgRoot,false)
        _binding.vgRoot.addView(_layoutLoading)
        GlideApp.with(_layoutLoading)
            .load(R.drawable.loading)
            .fitCenter()
            .into(_layoutLoading.findViewById<ImageView>(R.id.iv_Loading))

        // A second error layout stacked over the page; it stays hidden until onPageFinished finds
        // no network, and its refresh button reloads the current URL rather than DOMAIN.
        _layoutError = layoutInflater.inflate(R.layout.layout_web_unknow,_binding.vgRoot,false)
        _binding.vgRoot.addView(_layoutError)
        _layoutError.findViewById<Button>(R.id.btn_Refresh).setOnClickListener {
            _agentWeb.urlLoader.reload()
        }

        _layoutError.visibility = View.GONE

        // The floating back button returns to DOMAIN instead of stepping back through web history.
        _binding.faBtnBack.setOnClickListener { loadDomain() }
        _binding.btnCleanCookies.setOnClickListener { cleanWebCache() }

        // Connectivity events arrive by RxBus under this tag; a null payload is ignored, and the
        // subscription is removed by unregister in onDestroy.
        RxBus.getDefault().subscribe(this,"event_is_network_connect", object : RxBus.Callback<Boolean>(){
            override fun onEvent(t: Boolean?) {
                t?.let { onNetworkChanged(it) }
            }
        })

        val userInfo = getUserInfo()
        // csid is passed even when it is null because no user info is stored.
        _viewModel.requestAppInfo(userInfo?.csid)

        // The splash starts last, so the first page load runs behind it.
        startSplash()
    }

    override fun onResume() {
        super.onResume()

        _agentWeb.webLifeCycle.onResume()

        // Bound until ON_PAUSE, so each resume opens a fresh subscription and each pause ends it;
        // an update event received while resumed shows a dialog whose positive button installs the
        // update.
        _viewModel.updatePublisher.bindUntilEvent(this,Lifecycle.Event.ON_PAUSE).subscribe {
            val dialog:MaterialDialog = MaterialDialog(this)
            dialog.title(text = "发现新版本")
            dialog.message(text = "马上更新？")
            dialog.positiveButton(text = "更新"){
                _viewModel.installUpdate()
            }
            dialog.negativeButton(text = "稍后")
            dialog.show()
        }.addTo(_compositeDisposable)
    }

    override fun onPause() {
        super.onPause()

        _agentWeb.webLifeCycle.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        _agentWeb.webLifeCycle.onDestroy()

        // Tears down the trade SDK together with the only activity that calls it here.
        AlibcTradeSDK.destory()

        RxBus.getDefault().unregister(this)
        _compositeDisposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 clears the web cache and reloads DOMAIN only on RESULT_OK; code 7 steps
        // back in web history whatever the result; any other code is ignored.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    cleanWebCache()
                }
            }
            7 -> webBack()
        }
    }

    override fun onBackPressed() {
        // Web history is tried first; only when webBack returns false does the default activity
        // back behaviour run.
        val result: Boolean = webBack()
        if (! result) {
            super.onBackPressed()
        }
    }

    fun loadDomain() {
        _agentWeb.urlLoader.loadUrl(DOMAIN);
    }

    fun reloadWeb() {
        _agentWeb.urlLoader.reload();
    }

    fun cleanWebCache() {
        _agentWeb.clearWebCache();
        loadDomain();
    }

    /**
     * Returns true only when AgentWeb took a back step and isInMainPage rejects the WebView's URL.
     * If the URL counts as a main page, it returns false even though back() already ran, so
     * onBackPressed also performs the activity back. Example: history exists and the URL is a main
     * page, so back() is true, isInMainPage is true, and the result is false.
     */
    fun webBack(): Boolean {
        if (_agentWeb.back()) {
            if (! _viewModel.isInMainPage(_agentWeb.webCreator.webView.url)) {
                return true;
            }
        }

        return false;
    }

    private fun onNetworkChanged(isConnect: Boolean) {
        // Only a reconnect reloads the page; losing the connection leaves the current page as it
        // is.
        if (isConnect) {
            _agentWeb.urlLoader.reload()
        }
    }


    /**
     * Sends the saved image with the same text under several extra keys, because different share
     * targets read different ones; the chooser is titled with title.
     */
    internal fun share(photoUri: Uri, title: String, content: String) {
        val it = Intent(Intent.ACTION_SEND)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        it.type = "image/*"
        it.putExtra(Intent.EXTRA_STREAM, photoUri)
        it.putExtra(Intent.EXTRA_SUBJECT, title)
        it.putExtra(Intent.EXTRA_TEXT, content)
        it.putExtra("sms_body", content)
        it.putExtra("Kdescription", content)
        startActivity(Intent.createChooser(it, title))
    }

    /**
     * Logs out first, then, when the logout succeeds, either reloads straight away if a session
     * still exists or shows the login UI. A successful login sets isGuideAuthDone before
     * reloadWeb, so the guide route that started this is let through; a failed login steps back
     * off that route. A failed logout does nothing, so the stopped page stays where it is.
     */
    private fun authByTaobaoLogin() {
        val alibcLogin = AlibcLogin.getInstance()
        alibcLogin.logout(object : AlibcLoginCallback{
            override fun onFailure(code: Int, message: String?) {

            }

            override fun onSuccess(code: Int, message: String?, data: String?) {
                val instance: AlibcLogin = AlibcLogin.getInstance()
                if(instance.isLogin()){
                    isGuideAuthDone = true
                    reloadWeb()
                }else{
                    alibcLogin.showLogin(object : AlibcLoginCallback{

                        override fun onSuccess(code: Int, message: String?, data: String?) {
                            val instance: AlibcLogin  = AlibcLogin.getInstance()
                            if(instance.isLogin()){
                                isGuideAuthDone = true
                                reloadWeb()
                            }
                        }


                        override fun onFailure(code: Int, message: String?) {
                            webBack()
                        }
                    })
                }
            }
        })
    }

    /**
     * Opens the authorization URL through the trade SDK inside the existing WebView with this
     * activity's own clients, empty affiliate parameters and an empty tracking map; both results
     * of the callback are ignored.
     */
    private fun authByTaobao(authUrl: String) {
        val showParams = AlibcShowParams()

        /**
         * AlibcTaokeParams：淘客参数
         */
        val taokeParams = AlibcTaokeParams("", "", "")

        /**
         * 自定义参数
         */
        val trackParams: Map<String, String> = LinkedHashMap()

        /**
         * 使用公共的openByUrl接口
         */
        AlibcTrade.openByUrl(
            this, "", authUrl,
            this._agentWeb.webCreator.webView, this._webViewClient, this._webChromeClient, showParams, taokeParams, trackParams,
            object:AlibcTradeCallback{
                override fun onFailure(code: Int, msg: String?) {
                }
                override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {

                }
            })

    }


//    ============================================================================================
//    event
//    ============================================================================================
//    ============================================================================================
//    ============================================================================================
    private fun startSplash() {
        // Set before the fragment is added, so a clipboard check scheduled meanwhile is deferred.
        isShowingSplash = true

        FragmentUtils.add(
            supportFragmentManager,
            SplashFragment.newInstance(),
            R.id.vg_Root
        )

        // Full screen and a hidden navigation bar last only for the splash; the subscriber below
        // restores both.
        ScreenUtils.setFullScreen(this)
        BarUtils.setNavBarVisibility(this, false);
        _viewModel.splashIsDonePublisher.subscribe{
            ScreenUtils.setNonFullScreen(this)
            BarUtils.setNavBarVisibility(this, true);
            isShowingSplash = false
            // The clipboard is checked as soon as the splash ends, whether or not the page has
            // finished loading.
            innCheckClipBoard();
        }.addTo(_compositeDisposable)
    }


    /** 网页加载中或启动页显示时,等页面加载完成后再检查剪贴板 */
    private var needToCheckClipBoardAgain: Boolean = false;

    /**
     * Waits one second on the main thread before deciding; if a page is loading or the splash is
     * showing, it only sets needToCheckClipBoardAgain, which onPageFinished consumes.
     */
    override fun checkClipBoardOnResume() {
        Observable.just(1)
            .delay(1,TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                if (! isWebLoading && ! isShowingSplash) {
                    innCheckClipBoard();
                } else {
                    needToCheckClipBoardAgain = true;
                }
            }.addTo(_compositeDisposable)
    }


    private fun innCheckClipBoard() {
        // The first component of whatever checkClipBoard hands back is appended as the q value of
        // DOMAIN's search route, and that route is loaded.
        checkClipBoard { (queryText, _) ->
            _agentWeb.urlLoader.loadUrl("$DOMAIN#/search?q=" + queryText);
        }
    }

//    ============================================================================================
//    callback
//    ============================================================================================
//    ============================================================================================
//    ============================================================================================
    private val _webChromeClient = object : com.just.agentweb.WebChromeClient() {
        // Only delegates to AgentWeb's handling, so the default progress indicator keeps working.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private val _webViewClient = object : com.just.agentweb.WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (DEGUG) {
                // The URL is logged only while DEGUG is true.
                LogUtils.dTag(TAG, "WebAppActivity.onPageStarted:" + url);
            }
            isWebLoading=true
            // A new load always shows the loading overlay and hides any earlier error overlay.
            _layoutLoading.visibility = View.VISIBLE
            _layoutError.visibility = View.GONE

        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (DEGUG) {
                LogUtils.dTag(TAG, "WebAppActivity.onPageFinished:" + url);
            }
            isWebLoading = false
            _layoutLoading.visibility = View.GONE
            // The error overlay depends on connectivity when the page finishes, not on the
            // response, so a failed load while online still hides it.
            if(NetworkUtils.isConnected()){
                _layoutError.visibility = View.GONE
            }else{
                _layoutError.visibility = View.VISIBLE
            }


            // The flag is cleared before the check, so one deferred request produces one clipboard
            // check.
            if (needToCheckClipBoardAgain) {
                needToCheckClipBoardAgain = false
                innCheckClipBoard();
            }
        }
    }


//    ============================================================================================
//    inner class
//    ============================================================================================
//    ============================================================================================
//    ============================================================================================

    /** 自定义下webSettings的userAgent */
    private inner class CustomWebSettings :AbsAgentWebSettings() {
        /**
         * Left empty, so AgentWeb's default binding step is skipped for these settings.
         */
        override fun bindAgentWebSupport(agentWeb: AgentWeb) {
        }

        /**
         * Builds on the default settings, then appends an app tag, the app version code and
         * whether the Taobao app is installed to the existing user agent. Example: version code 12
         * with Taobao installed gives a user agent ending in -ver12-tbInstalled.
         */
        override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
            super.toSetting(webView)

            //            判断是否安装了淘宝
            val strIsInstallTaobaoAgent: String =
                if (AppUtils.isAppInstalled("com.taobao.taobao")) "-tbInstalled" else "-tbNotInstalled";

            val strChannelVersion: String = "-channelxiaomi-ver${AppUtils.getAppVersionCode()}"
            val userAgent: String = getWebSettings().userAgentString
            getWebSettings().userAgentString =
                "${userAgent} Android-sampleAPP${strChannelVersion}${strIsInstallTaobaoAgent}"
            return this
        }

    }

    internal inner class SidMiddlewareWebViewClient : MiddlewareWebClientBase() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Only pages under DOMAIN take part in session syncing.
            if (url != null && url.contains(DOMAIN)) {

                // Reaching the login route clears the stored sid and skips asking the page for
                // one.
                if (url.contains("${DOMAIN}#/login")) {
                    AppPrefs.saveSid("");
                    return;
                }

                // The page function's result arrives as a JSON-encoded string, so a returned "abc"
                // comes back with quotes that are stripped, and a null return comes back as the
                // text null, which maps to an empty sid.
                _agentWeb.jsAccessEntrace.quickCallJs("get_app_sid", object : ValueCallback<String?> {
                    override fun onReceiveValue(value: String?) {
                        val webSid: String = if ("null" == value) {
                            ""
                        } else {
                            value!!.replace("\"", "");
                        }

                        val savedSid: String = AppPrefs.sid;

                        // Three cases follow: with neither side holding a sid nothing happens;
                        // when the page has one it replaces the stored sid; when only the app has
                        // one it is pushed into the page once and the page reloaded.
                        if (webSid.isEmpty() && savedSid.isEmpty()) {
                            return;
                        } else if (webSid.length > 0) {
                            AppPrefs.saveSid(webSid);
                        } else if (webSid.isEmpty()) {
                            if (isTrySetSid) {
                                return;
                            } else {
                                _agentWeb.jsAccessEntrace.quickCallJs("set_app_sid", savedSid);
                                _agentWeb.urlLoader.reload();
                                isTrySetSid = true;
                            }
                        }
                    }
                });

            }
        }
    }

    /**
     * Set after the first push of the stored sid; nothing in this class resets it, so for this
     * activity instance the push-and-reload happens at most once and a page that still reports no
     * sid cannot trigger a reload loop.
     */
    internal var isTrySetSid: Boolean = false;

    /** 在特定页面显示返回按钮. */
    private inner class BackMiddlewareWebViewClient : MiddlewareWebClientBase() {
        /**
         * Checked on every page finish, so the back button appears only on the invite-save, Taobao
         * authorize and coupon pages and disappears on any other page.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (url != null && url.contains("https://jk.sample.example/taobao/cms_member_invite_save.php")
                || url != null && url.contains("https://oauth.m.taobao.com/authorize")
                || url != null && url.contains("https://uland.taobao.com/coupon")
            ) {

                _binding.faBtnBack.visibility = View.VISIBLE
            } else {
                _binding.faBtnBack.visibility = View.GONE
            }
        }
    }


    /* 检查授权 */
    private inner class CheckTaobaoAuthWebViewClient : MiddlewareWebClientBase() {

        /**
         * Entering a member or agent guide route halts the load and starts the Taobao login
         * instead of showing the page, except for the reload that follows a successful login.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            if (url != null && url.contains("#/private/memberguide")
                || url != null && url.contains("#/private/agentguide")
            ) {
                // The flag lets exactly one guide load through after login and is cleared straight
                // away, so later visits ask for login again.
                if (isGuideAuthDone) {
                    isGuideAuthDone = false
                } else {
                    _agentWeb.urlLoader.stopLoading();
                    authByTaobaoLogin();
                }
            }
        }

        /**
         * Authorization URLs are handed to authByTaobao, and returning true keeps the WebView from
         * loading them itself; a null request becomes the text null, which never matches and falls
         * through.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            val url = request?.url.toString();
            if (url.contains("oauth.m.taobao.com/authorize")) {
                authByTaobao(url);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * The same rule for the string overload, which older WebView versions call instead of the
         * request overload.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                if (url.contains("oauth.m.taobao.com/authorize")) {
                    authByTaobao(url);
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    internal inner class ItemDetailWebViewClient : MiddlewareWebClientBase() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            if (request != null) {
                var newUrl: String? = null;
                if (request.getUrl().toString() == "taobao://"
                    || request.getUrl().toString() == "https://"
                    || request.getUrl().toString() == "http://"
                ) {
                    newUrl = "https://m.taobao.com";
                } else if (request.getUrl().toString()
                        .contains("taobao://uland.taobao.com/coupon")
                ) {
                    newUrl = request.getUrl().toString().replace("taobao://", "https://");
                }

                if (newUrl != null) {
                    val showParams = AlibcShowParams();
                    showParams.setOpenType(OpenType.Native);
                    showParams.setBackUrl("alisdk://");

                    val taokeParams = AlibcTaokeParams("", "", "");
                    /**
                     * 自定义参数
                     */
                    val trackParams: Map<String, String> = LinkedHashMap();


                    AlibcTrade.openByUrl(
                        this@WebAppActivity,
                        "",
                        newUrl,
                        null,
                        WebViewClient(),
                        WebChromeClient(),
                        showParams,
                        taokeParams,
                        trackParams,
                        object : AlibcTradeCallback {
                            override fun onFailure(code: Int, msg: String?) {
                            }

                            override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {
                            }
                        }
                    );

                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Same mapping as the request overload, for WebView versions that call the string
         * overload.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                var newUrl: String? = null;
                if (url == "taobao://" || url == "https://" || url == "http://") {
                    newUrl = "https://m.taobao.com";
                } else if (url.contains("taobao://uland.taobao.com/coupon")) {
                    newUrl = url.replace("taobao://", "https://");
                }

                if (newUrl != null) {
                    val showParams = AlibcShowParams();
                    showParams.setOpenType(OpenType.Native);
                    showParams.setBackUrl("alisdk://");

                    val taokeParams = AlibcTaokeParams("", "", "");
                    /**
                     * 自定义参数
                     */
                    val trackParams: Map<String, String> = LinkedHashMap();

                    AlibcTrade.openByUrl(
                        this@WebAppActivity, "", newUrl, null,
                        WebViewClient(),
                        WebChromeClient(),
                        showParams,
                        taokeParams,
                        trackParams,
                        object : AlibcTradeCallback {
                            override fun onFailure(code: Int, msg: String?) {
                            }

                            override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {
                            }
                        });

                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


    }

    internal inner class JSInterface {

        /**
         * Bridge methods are called on a WebView background thread, so each one posts its work to
         * the main looper before touching dialogs, permissions or toasts.
         */
        private val deliver = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun save(bitmapData: String) {
            deliver.post {

                if (! PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AppPermissionDialog.newInstance {
                        setPermissions(
                            PermissionDescription(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "储存权限",
                                "保存图片到相册，用于分享"
                            )
                        )
                        allowRequestClick {
                            this@WebAppActivity.rxPermission
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe { permission ->
                                    if (permission.granted) {// 用户已经同意该权限
                                        val photoUri = _viewModel.savePhoto(bitmapData)
                                        if (photoUri != null) {
                                            Toast.makeText(
                                                this@WebAppActivity,
                                                "图片已保存到相册",
                                                Toast.LENGTH_SHORT
                                            )
                                                .show();
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
                                        // A plain denial that can still be asked again is only
                                        // printed, with no message shown to the user.
                                        println("权限已禁止")
                                    } else {// 用户拒绝了该权限，并且选中『不再询问』
                                        ToastUtils.showLong("请在系统设置打开权限")
                                    }

                                }.addTo(this@WebAppActivity._compositeDisposable)
                        }
                        this
                    }.show(supportFragmentManager, null)
                } else {
                    val photoUri = _viewModel.savePhoto(bitmapData)
                    if (photoUri != null) {
                        Toast.makeText(
                            this@WebAppActivity,
                            "图片已保存到相册",
                            Toast.LENGTH_SHORT
                        )
                            .show();
                    }
                }
            }
        }

        @JavascriptInterface
        fun share(bitmapData: String, title: String, shareItemAd: String) {
            deliver.post {
                this@WebAppActivity.rxPermission
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {// 用户已经同意该权限
                            val photoUri =
                                _viewModel.savePhoto(
                                    bitmapData
                                )

                            if (photoUri != null) {
                                this@WebAppActivity.share(photoUri, title, shareItemAd)
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
                            println("权限已禁止")
                        } else {// 用户拒绝了该权限，并且选中『不再询问』
                            Toast.makeText(
                                this@WebAppActivity,
                                "请在系统设置打开权限",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                    }
            }
        }
    }
}
