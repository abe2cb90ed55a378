/*
 * Base activity that the app's screens extend. It registers itself with the App on create and
 * unregisters on destroy, and it keeps user and domain info in files through SaveObjectUtils. It
 * drives sign-in through activity results, RxBus events and the view model's user-info streams.
 * After the policy is agreed, each resume starts accelerometer shake detection and a delayed
 * clipboard check that can open a search. All Rx subscriptions share one CompositeDisposable,
 * which onDestroy disposes.
 */
package com.cydatro.ui.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.umeng.analytics.MobclickAgent
import com.cydatro.App
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.isExpirse
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.AppInfoActivity
import com.cydatro.ui.ClipDataDialogFragment
import com.cydatro.ui.SplashFragment
import com.cydatro.ui.search.SearchActivity
import com.cydatro.ui.user.signin.SigninActivity
import com.cydatro.ui.user.signin.SigninWayActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Shake samples closer together than this many milliseconds are dropped.
         */
        private const val UPTATE_INTERVAL_TIME = 50
        /**
         * A shake needs speed at or above this. At a 50 ms interval the change in acceleration
         * must reach about 25; at 100 ms it must reach about 50.
         */
        private const val SPEED_SHRESHOLD = 5000
    }

    protected var onClipDataReturn: ((aim: Pair<String, String>) -> Unit)? = null
    lateinit var baseActivityViewModel: BaseActivityViewModel
    /**
     * A plain Kotlin getter for the lateinit property would clash on the JVM, so this accessor
     * gets its own JVM name.
     */
    @JvmName("baseActivityViewModelOf") fun getBaseActivityViewModel() = baseActivityViewModel

    private var loadingDialog: MaterialDialog? = null
    private val _compositeDisposable = CompositeDisposable()

    //摇一摇相关
    private var _dialogAskShowAppInfo: AlertDialog? = null
    private lateinit var _shakeSensorManager: SensorManager
    private var _lastShakeUpdateTime: Long = 0
    private var _lastShakeX: Float = 0f
    private var _lastShakeY: Float = 0f
    private var _lastShakeZ: Float = 0f

    /**
     * The last readings and the last sample time are fields, so each accepted event is compared
     * with the one before it.
     */
    private val _listneerShakeSensor = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                var currentUpdateTime = System.currentTimeMillis()
                // The first event is compared with time 0 and zero axes, so its interval is huge
                // and its speed is near zero.
                var timeInterval = currentUpdateTime - _lastShakeUpdateTime
                if (timeInterval < UPTATE_INTERVAL_TIME) return
                _lastShakeUpdateTime = currentUpdateTime

                var x = it.values[0]
                var y = it.values[1]
                var z = it.values[2]

                var deltaX = x - _lastShakeX
                var deltaY = y - _lastShakeY
                var deltaZ = z - _lastShakeZ

                _lastShakeX = x
                _lastShakeY = y
                _lastShakeZ = z

                // Speed is the change in acceleration divided by milliseconds, times 10000. Deltas
                // of (3, 4, 0) over 100 ms give 5 / 100 * 10000 = 500, which is below the
                // threshold.
                var speed = Math.sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()) / timeInterval * 10000

                if (speed >= SPEED_SHRESHOLD) {
                    onShake()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.addActivity(this)

        BarUtils.setStatusBarLightMode(this, true)
        // The view model must exist before initCallback subscribes to its streams.
        baseActivityViewModel = ViewModelProviders.of(this).get(BaseActivityViewModel::class.java)
        initCallback()

        _shakeSensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun getResources(): Resources {
        // Resources are scaled so that layouts are sized against a 375-unit screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }

    override fun onDestroy() {
        // Pending subscriptions are disposed first, including a delayed clipboard check, so none
        // of them runs against a destroyed activity.
        _compositeDisposable.dispose()
        super.onDestroy()
        App.instance.removeActivity(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        // Shake detection and the clipboard check run only after the policy is agreed. onPause
        // uses the same check, so registration and unregistration stay paired.
        if (AppPrefs.getIsAgreePolicy()) {
            registerShakeSensor()
            checkClipBoardOnResume()
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)

        if (AppPrefs.getIsAgreePolicy()) {
            unregisterShakeSensor()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request codes 3 and 4 match the two sign-in screens that needToSignIn starts.
            3, 4 -> if (Activity.RESULT_OK == resultCode) {
                signinSuccess()
            } else {
                signinCancel()
            }
        }
    }

    private fun initCallback() {
        baseActivityViewModel.publishUserInfo.subscribe(Consumer {
            getInfoSuccess(it)
        }).addTo(_compositeDisposable)

        baseActivityViewModel.publishFailed.subscribe(Consumer {
            getInfoFailed()
        }).addTo(_compositeDisposable)

        // Each item detected from the clipboard opens a dialog. Choosing search there forwards the
        // keywords and type to whatever onClipDataReturn holds.
        baseActivityViewModel.psItemDetect.subscribe(Consumer {
            val dialog = ClipDataDialogFragment.newInstance(it.first, it.second)
            dialog.setCallback(object : ClipDataDialogFragment.Callback {
                override fun search(keywords: String, itemType: String?) {
                    onClipDataReturn?.invoke(Pair(keywords, itemType!!))
                }
            })
            // The last clipboard data is saved only if show does not throw. An
            // IllegalStateException is swallowed, so neither the dialog nor the save happens.
            try {
                dialog.show(supportFragmentManager, ClipDataDialogFragment::class.java.simpleName)
                AppPrefs.saveLastClipboardData(it.first)
            } catch (e: IllegalStateException) {
            }
        }).addTo(_compositeDisposable)
    }

    fun saveDomainInfo(domainInfo: DomainInfo) {
        SaveObjectUtils.saveObjectToFile(this, "domain_info", domainInfo)
    }

    /**
     * These read-only properties get explicit JVM names so that their getters do not clash with
     * the get/is functions of the same name.
     */
    val domainInfo: DomainInfo? @JvmName("domainInfo") get() = getDomainInfo()
    val userInfo: UserInfo? @JvmName("userInfo") get() = getUserInfo()
    val isSignin: Boolean @JvmName("isSigninProp") get() = isSignin()

    fun getDomainInfo(): DomainInfo? {
        return SaveObjectUtils.getObjectFromFile(this, "domain_info") as DomainInfo?
    }

    fun saveUserInfo(userInfo: UserInfo) {
        SaveObjectUtils.saveObjectToFile(this, "user_info", userInfo)
    }

    fun getUserInfo(): UserInfo? {
        var obj = SaveObjectUtils.getObjectFromFile(this, "user_info") as UserInfo?
        obj?.let { userInfo ->
            userInfo.face?.let { face ->
                if (face.startsWith("http") && !face.contains("https")) {
                    userInfo.face = face.replace("http", "https")
                }
            }
        }
        return obj
    }

    fun isSignin(): Boolean {
        var userInfo = getUserInfo()
        // Signed in means the stored user info has a non-empty csid. No stored user counts as
        // signed out.
        return !StringUtils.isEmpty(userInfo?.csid)
    }

    fun checkSignin(): Boolean {
        if (!isSignin()) {
            needToSignIn()
            return false
        }
        return true
    }

    fun signOut() {
        SaveObjectUtils.deleteObjectFromFile(this, "user_info")
        // Subscribers on the "event_is_signin" tag receive false here and true from signinSuccess.
        RxBus.getDefault().post(false, "event_is_signin")
    }

    fun needToSignIn() {
        // Whether WeChat plugin login is available decides which sign-in screen opens and which
        // request code comes back.
        if (havePluginWx()) {
            startActivityForResult(Intent(this, SigninWayActivity::class.java), 4)
        } else {
            startActivityForResult(Intent(this, SigninActivity::class.java), 3)
        }
    }

    open fun signinSuccess() {
        RxBus.getDefault().post(true, "event_is_signin")
        // Fresh user info is requested with the stored csid. The answer comes back through
        // publishUserInfo to getInfoSuccess, which saves it.
        getUserInfo()?.csid?.let {
            baseActivityViewModel.requestUserInfo(it)
        }
    }

    open fun signinCancel() {
        // Cancelling sign-in clears any stored user and reports signed out.
        signOut()
    }

    open fun getInfoSuccess(userInfo: UserInfo) {
        saveUserInfo(userInfo)
        RxBus.getDefault().post("userinfo", "event_userinfo")
    }

    open fun getInfoFailed() {}

    fun havePluginWx(): Boolean {
        var domainInfo: DomainInfo? = getDomainInfo()
        // True only when domain info is stored, its WeChat app id is non-empty, and isExpirse
        // reports its expiry as not passed.
        if (domainInfo != null && !StringUtils.isEmpty(domainInfo.pluginWxloginWxappid)) {
            if (!domainInfo.pluginWxloginExpiresAt.isExpirse()) {
                return true
            }
        }
        return false
    }

    fun showLoading(msg: String, cancelTouchOutside: Boolean, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) {
        // The dialog is built once and reused. Each call resets its text and cancel settings.
        if (loadingDialog == null) {
            loadingDialog = MaterialDialog(this)
                .customView(R.layout.dialog_loading)
                .cornerRadius(literalDp = 4f)
        }
        loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.tv_Loading)?.let {
            it.setText(msg)
        }
        loadingDialog?.cancelOnTouchOutside(cancelTouchOutside)
        loadingDialog?.cancelable(cancelable)
        // The cancel listener is attached only for a cancelable dialog. Otherwise it is cleared,
        // so a listener left from an earlier call cannot fire.
        if (cancelable && null != cancelListener) {
            loadingDialog?.setOnCancelListener(cancelListener)
        } else {
            loadingDialog?.setOnCancelListener(null)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun registerShakeSensor() {
        _shakeSensorManager.registerListener(_listneerShakeSensor,
            _shakeSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }

    private fun unregisterShakeSensor() {
        _shakeSensorManager.unregisterListener(_listneerShakeSensor,
            _shakeSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
    }

    protected fun onShake() {
        // While the prompt is open, further shakes are ignored. The dismiss listener clears the
        // field so the next shake can prompt again.
        if (null != _dialogAskShowAppInfo) return
        _dialogAskShowAppInfo = MaterialAlertDialogBuilder(this)
            .setTitle("查看\"${AppUtils.getAppName()}\"应用信息？")
            .setMessage("")
            .setPositiveButton("查看") { _, _ ->
                startActivityForResult(Intent(this@BaseActivity, AppInfoActivity::class.java), 1)
            }
            .setNegativeButton("不") { _, _ -> }
            .setOnDismissListener { _dialogAskShowAppInfo = null }
            .show()
    }


    open fun checkClipBoardOnResume() {
        // The check is skipped while a SplashFragment is present. Otherwise it waits one second on
        // the main thread, then a found item opens SearchActivity.
        Observable.just(1)
            .filter {
                FragmentUtils.findFragment(supportFragmentManager, SplashFragment::class.java) == null
            }
            .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                checkClipBoard { aim ->
                    SearchActivity.searchItem(this, aim.first, aim.second)
                }
            })
            .addTo(_compositeDisposable)
    }

    protected fun checkClipBoard(onClipDataReturn: (aim: Pair<String, String>) -> Unit) {
        // The callback is stored for the psItemDetect dialog in initCallback. Each call replaces
        // the previous one.
        this.onClipDataReturn = onClipDataReturn
        // Detection is queried only when the view model returns clipboard data.
        baseActivityViewModel.getClipData()?.let {
            baseActivityViewModel.queryItemDetect(it)
        }
    }
}
