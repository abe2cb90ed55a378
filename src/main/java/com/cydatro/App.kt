/*
 * Holds the process-wide App.instance, set in onCreate, and a list of live activities that screens
 * add and remove themselves from; currentActivity reads its newest entry. onCreate routes
 * Tangram's image loading through Glide and registers the default-network callback, while wxApi
 * stays null until regToWX runs.
 */
package com.cydatro

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.util.IInnerImageSetter

/**
 * The application: keeps the stack of open activities, sets up the libraries every screen uses and
 * posts network changes on RxBus ("event_is_network_connect"). The WeChat and Taobao SDKs start only
 * after the user agrees to the policy (SplashFragment calls [regToWX] and [initAliSDK]).
 */
class App : Application() {
    /**
     * Kept in order of addition; add does not check for duplicates and remove drops only the first
     * match.
     */
    private val activities = ArrayList<Activity>()

    var wxApi: IWXAPI? = null
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        TangramBuilder.init(this, object : IInnerImageSetter {
            override fun <IMAGE : ImageView> doLoadImageUrl(view: IMAGE, url: String?) {
                Glide.with(view).load(url).into(view)
            }
        }, ImageView::class.java)
        // When getSystemService gives null, no callback is registered and no network events are
        // ever posted.
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = RxBus.getDefault().post(true, "event_is_network_connect")
            override fun onLost(network: Network) = RxBus.getDefault().post(false, "event_is_network_connect")
        })
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Needs at least one added activity, and the newest must be a FragmentActivity, or last() or
     * the cast throws.
     */
    fun currentActivity(): FragmentActivity = activities.last() as FragmentActivity

    fun regToWX() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).apply { registerApp(WX_APP_ID) }
    }

    fun initAliSDK() {
        AlibcTradeSDK.asyncInit(this)
    }

    companion object {
        const val WX_APP_ID = "YOUR_WECHAT_APPID"

        /**
         * Reading it before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
    }
}
