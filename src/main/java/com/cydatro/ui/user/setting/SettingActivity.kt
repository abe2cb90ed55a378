/*
 * Runs the account settings screen. It binds the layout to a SettingViewModel, connects each
 * settings row to a throttled click stream, and shows the stored user profile as avatar, nickname
 * and binding flags. User actions call request methods on the view model, and the view model's
 * publish streams, subscribed in initCallback, save the results and refresh the views. RxBus
 * events posted elsewhere (a profile change or a WeChat auth code) feed into the same path. Every
 * click and stream subscription goes into one CompositeDisposable, which onDestroy disposes along
 * with the RxBus registration.
 */
package com.cydatro.ui.user.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.qingmei2.rximagepicker.core.RxImagePicker
import com.qingmei2.rximagepicker.ui.BasicImagePicker
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.cydatro.App
import com.cydatro.R
import com.cydatro.common.Path4UriUtils
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isEmptyOrZero
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivitySettingBinding
import com.cydatro.pojo.PermissionDescription
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.io.File

class SettingActivity : BaseActivity() {
    private lateinit var _binding: ActivitySettingBinding
    private lateinit var _viewModel: SettingViewModel
    private lateinit var _rxPermission: RxPermissions
    private lateinit var imagePicker: BasicImagePicker
    /**
     * Holds the upload dialog built by showProgressDialog; it stays null until that method runs.
     */
    var dialog: MaterialDialog? = null

    //创建订阅容器
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        _viewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)
        // The view model is set on the binding so the layout's expressions can read its observable
        // fields, such as nickname and the pay, Taobao and WeChat flags.
        _binding.viewModel = _viewModel
        _rxPermission = RxPermissions(this)
        imagePicker = RxImagePicker.create()

        // These three calls need _binding and _viewModel assigned first: initView calls updateUI,
        // which writes view-model fields, and initCallback subscribes to view-model streams.
        initView()
        initClick()
        initCallback()

        // 用户信息
        RxBus.getDefault()
                .subscribe(this, "event_userinfo", object : RxBus.Callback<String>() {
                    // The string payload is ignored; the event only triggers a reload of the
                    // stored profile into the views.
                    override fun onEvent(t: String?) {
                        getUserInfo()?.run {
                            updateUI(this)
                        }
                    }
                })

        // 微信授权登录
        RxBus.getDefault()
                .subscribe(this, "event_wx_auth_success", object : RxBus.Callback<String>() {
                    // The payload is the WeChat authorization code, sent with the current csid; if
                    // the stored user, its csid or the code is null, the event is dropped without
                    // feedback.
                    override fun onEvent(code: String?) {
                        getUserInfo()?.run {
                            csid?.run {
                                if (code != null)
                                    _viewModel.requestWxAuth(this, code)
                            }
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops every click and view-model subscription so none of them touch destroyed
        // views; unregistering removes both RxBus callbacks added in onCreate.
        _compositeDisposable.dispose()
        RxBus.getDefault().unregister(this)
    }

    private fun initView() {
        _binding.toolbar.navigationClicks()
                .subscribe {
                    onBackPressed()
                }
                .addTo(_compositeDisposable)
        // Tints the back arrow, and is skipped when the toolbar has no navigation icon.
        _binding.toolbar.navigationIcon?.run {
            tintDrawable(this@SettingActivity, this, R.color.default_icon_color)
        }

        getUserInfo()?.run {
            updateUI(this)
        }

        // In check mode the payment row is hidden, so its click handler in initClick cannot be
        // reached.
        if (isCheckMode(this)) {
            _binding.layoutPaySetting.visibility = View.GONE
        }

        // The Taobao row is shown only when the view model's displayAuth returns true.
        if (_viewModel.displayAuth()) {
            _binding.layoutTaobao.visibility = View.VISIBLE
        } else {
            _binding.layoutTaobao.visibility = View.GONE
        }

        _binding.tvPolicy.text = getString(R.string.app_name) + "服务条款"

        getDomainInfo()?.run {
            SpanUtils.with(_binding.tvCopyright)
                    .appendLine("copyright © 2019 " + getString(R.string.app_name))
                    .appendLine(getString(R.string.app_name) + " 版权所有")
                    .appendLine(icpno)
                    .setUnderline()
                    .create()

            _binding.tvCopyright.clicksThrottleFirst()
                    .subscribe {
                        WebActivity.openWeb(this@SettingActivity, "http://www.beian.miit.gov.cn/state/outPortal/loginPortal.action","")
                    }
                    .addTo(_compositeDisposable)
        }
    }

    private fun initClick() {
        _binding.layoutFace.clicksThrottleFirst()
                .subscribe {
                    // Changing the avatar needs storage permission. If it is already granted the
                    // source picker opens at once; otherwise an explanation dialog appears first,
                    // and the system request runs only after the user taps allow in it.
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppPermissionDialog.newInstance {
                            permissions = PermissionDescription(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, "储存权限", "保存图片到相册，用于上传头像")
                            allowRequestClick {
                                _rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(object : Consumer<Permission> {
                                            override fun accept(permission: Permission) {
                                                // There are three outcomes. Granted opens the
                                                // picker, denied without "don't ask again" only
                                                // logs, and permanently denied shows a toast asking
                                                // the user to enable the permission in system
                                                // settings.
                                                if (permission.granted) {
                                                    showChooseDialog()
                                                } else if (permission.shouldShowRequestPermissionRationale) {
                                                    println("权限已禁止")
                                                } else {
                                                    ToastUtils.showLong("请在系统设置打开权限")
                                                }
                                            }
                                        })
                                        .addTo(_compositeDisposable)
                            }
                            this
                        }.show(supportFragmentManager, null)
                    } else {
                        showChooseDialog()
                    }
                }
                .addTo(_compositeDisposable)

        // 设置昵称
        _binding.layoutNickName.clicksThrottleFirst()
                .subscribe {
                    startActivity(Intent(this, ChangeNicknameActivity::class.java))
                }
                .addTo(_compositeDisposable)

        // 修改密码
        _binding.layoutChangePsw.clicksThrottleFirst()
                .subscribe {
                    startActivity(Intent(this, ChangePswActivity::class.java))
                }
                .addTo(_compositeDisposable)

        // 支付设置
        _binding.layoutPaySetting.clicksThrottleFirst()
                .subscribe {
                    // payField is true when the stored user has an Alipay account (set in
                    // updateUI). Bound users go to payment settings; unbound users go to the
                    // binding screen with the mode extra.
                    if (_viewModel.payField.get()) {
                        startActivity(Intent(this, PaySettingActivity::class.java))
                    } else {
                        val intent = Intent(this, BindingAlipayActivity::class.java)
                        intent.putExtra("alipay", "绑定")
                        startActivity(intent)
                    }
                }
                .addTo(_compositeDisposable)

        // 淘宝授权
        _binding.layoutTaobao.clicksThrottleFirst()
                .subscribe {
                    // A tap on an already bound Taobao row is ignored; the flag comes from
                    // updateUI.
                    if (!_viewModel.taobaoField.get()) {
                        authByTaobaoLogin()
                    }
                }
                .addTo(_compositeDisposable)

        // 微信授权
        _binding.layoutWechat.clicksThrottleFirst()
                .subscribe {
                    // Same guard for WeChat: the auth request is sent only while wechatField is
                    // false.
                    if (!_viewModel.wechatField.get()) {
                        authByWX()
                    }
                }
                .addTo(_compositeDisposable)

        // 服务条款
        _binding.layoutPolicy.clicksThrottleFirst()
                .subscribe {
                    startActivity(Intent(this, PrivacyAgreementActivity::class.java))
                }
                .addTo(_compositeDisposable)

        // logOff
        _binding.layoutLogOff.clicksThrottleFirst()
                .subscribe {
                    startActivity(Intent(this, LogoffAccountActivity::class.java))
                }
                .addTo(_compositeDisposable)

        // 关于
        _binding.layoutAbout.clicksThrottleFirst()
                .subscribe {
                    // AboutFragment is added over the whole content view and put on the back
                    // stack, so Back closes it rather than this screen.
                    FragmentUtils.add(supportFragmentManager,
                            AboutFragment(),
                            android.R.id.content,
                            true,
                            R.anim.fragment_open_enter,
                            R.anim.fragment_open_exit,
                            R.anim.fragment_close_enter,
                            R.anim.fragment_close_exit)
                }
                .addTo(_compositeDisposable)

        // 注销
        _binding.tvSignout.clicksThrottleFirst()
                .subscribe {
                    // Sign-out is first requested from the server with the csid; local data is
                    // cleared only when publishSignout fires in initCallback.
                    getUserInfo()?.run {
                        csid?.run {
                            _viewModel.requestSignOut(this)
                        }
                    }
                }
                .addTo(_compositeDisposable)
    }

    private fun initCallback() {
        // After the server confirms, the local session is cleared, a toast is shown, other screens
        // are notified through event_signout, and this screen closes.
        _viewModel.publishSignout.subscribe {
            signOut()
            ToastUtils.showLong("退出成功")
            RxBus.getDefault().post("signout", "event_signout")
            finish()
        }.addTo(_compositeDisposable)

        // 修改头像
        _viewModel.publishEdit.subscribe {
            // The new avatar is shown at once from the stream's value, then the profile is
            // refetched through the base activity's view model with the current csid.
            Glide.with(this)
                    .load(it)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(_binding.ivFace)

            getUserInfo()?.run {
                csid?.run {
                    getBaseActivityViewModel().requestUserInfo(this)
                }
            }
        }.addTo(_compositeDisposable)

        // 绑定成功
        _viewModel.publishBinding.subscribe {
            // A binding result carries the updated user. It is saved before updateUI so that later
            // getUserInfo calls see the new binding flags.
            saveUserInfo(it)
            updateUI(it)

            ToastUtils.showLong("绑定成功")
            RxBus.getDefault().post(true, "event_is_signin")
        }.addTo(_compositeDisposable)

        // 登录成功
        _viewModel.publishSignin.subscribe {
            // App info is requested for the new session, and its result is stored by the
            // publishAppInfo handler below; the user is saved and shown, and listeners get
            // event_is_signin.
            _viewModel.requestAppInfo(it.csid)

            saveUserInfo(it)
            updateUI(it)
            RxBus.getDefault().post(true, "event_is_signin")
        }.addTo(_compositeDisposable)

        // 获取授权链接成功
        _viewModel.publishAuthUrl.subscribe {
            // The authorization URL from the view model opens in WebActivity's Taobao flow.
            WebActivity.taobaoAuth(this, it)
        }.addTo(_compositeDisposable)

        // 开始上传图片
        _viewModel.publishUpload.subscribe {
            // The progress bar is shown when an upload starts and hidden by the
            // publishUploadFinish handler.
            _binding.pbLoading.visibility = View.VISIBLE
        }.addTo(_compositeDisposable)

        // 结束上传图片
        _viewModel.publishUploadFinish.subscribe {
            _binding.pbLoading.visibility = View.GONE
        }.addTo(_compositeDisposable)

        // 获取域名信息
        _viewModel.publishAppInfo.subscribe {
            saveDomainInfo(it)
        }.addTo(_compositeDisposable)
    }

    /**
     * Adds a success toast and a view refresh to the base handling of a loaded profile.
     */
    override fun getInfoSuccess(userInfo: UserInfo) {
        super.getInfoSuccess(userInfo)
        ToastUtils.showLong("修改成功")
        updateUI(userInfo)
    }

    private fun updateUI(userInfo: UserInfo) {
        Glide.with(this)
                .load(userInfo.face)
                .error(R.drawable.img_default_face)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(_binding.ivFace)

        // The nickname falls back to the phone number when it is empty or null.
        if (StringUtils.isEmpty(userInfo.nickName)) {
            _viewModel.nicknameField.set(userInfo.phone)
        } else {
            _viewModel.nicknameField.set(userInfo.nickName)
        }

        _viewModel.payField.set(!StringUtils.isEmpty(userInfo.alipayAccount))
        // Taobao counts as bound unless both rid and sid are empty or zero according to
        // isEmptyOrZero; for example, a rid of 0 with a set sid still gives true.
        _viewModel.taobaoField.set(!userInfo.rid.isEmptyOrZero() || !userInfo.sid.isEmptyOrZero())
        // 是否绑定微信
        _viewModel.wechatField.set(!StringUtils.isEmpty(userInfo.wxid))
    }

    fun showChooseDialog() {
        val chooseDialog = MaterialDialog(this)
                .cornerRadius(4f)
        // 上传方式
        chooseDialog.listItems(items = listOf("拍照", "从相册选择")) { _, index, _ ->
            when (index) {
                0 -> imagePicker.openCamera(this).subscribe { result ->
                    onPickUriSuccess(result.uri)
                }
                1 -> imagePicker.openGallery(this).subscribe { result ->
                    onPickUriSuccess(result.uri)
                }
            }
        }
        chooseDialog.show()
    }

    fun onPickUriSuccess(uri: Uri) {
        getUserInfo()?.run {
            csid?.run {
                // The content uri is turned into a file path for the upload; nothing is sent when
                // there is no stored user or csid.
                _viewModel.requestPictureAdd(this, File(Path4UriUtils.getRealPathFromUri(this@SettingActivity, uri)))
            }
        }
    }

    //微信授权请求
    fun authByWX() {
        //微信授权登录（第一步）
        val req = SendAuth.Req()
        // The scope asks WeChat for user info. The state string is returned in the auth response
        // so the reply can be matched to this request.
        req.scope = "snsapi_userinfo"
        req.state = "cydatro_wx_auth"
        //向微信发起登录请求
        ((this.applicationContext) as App).wxApi?.sendReq(req)
    }

    private fun authByTaobaoLogin() {
        val alibcLogin = AlibcLogin.getInstance()
        // 淘宝注销
        alibcLogin.logout(object : AlibcLoginCallback {
            override fun onSuccess(p0: Int, p1: String?, p2: String?) {
                //注销后弹出登陆框重新登录
                if (AlibcLogin.getInstance().isLogin) {//登录
                    getUserInfo()?.csid?.run {
                        val domainInfo = getDomainInfo()
                        // agentAutoJoin equal to 1 saves the invite with type 1. Missing domain
                        // info or any other value, for example 0, saves it with type 3.
                        if (domainInfo != null && domainInfo.agentAutoJoin == 1) {//加入返点
                            _viewModel.requestInviteSave(this, 1)
                        } else {//不加入返点
                            _viewModel.requestInviteSave(this, 3)
                        }
                    }
                } else {//没登录
                    alibcLogin.showLogin(object : AlibcLoginCallback {
                        override fun onSuccess(p0: Int, p1: String?, p2: String?) {
                            if (AlibcLogin.getInstance().isLogin) {
                                getUserInfo()?.csid?.run {
                                    val domainInfo = getDomainInfo()
                                    if (domainInfo != null && domainInfo.agentAutoJoin == 1) {//加入返点
                                        _viewModel.requestInviteSave(this, 1)
                                    } else {//不加入返点
                                        _viewModel.requestInviteSave(this, 3)
                                    }
                                }
                            }
                        }

                        override fun onFailure(p0: Int, p1: String?) {}
                    })
                }
            }

            // A failed logout ends the flow with no message and no invite save.
            override fun onFailure(p0: Int, p1: String?) {
            }
        })
    }

    fun showProgressDialog() {
        // Builds the upload dialog. Its cancel button cancels the view model's upload
        // subscription, and the loading text inside the custom view is hidden.
        dialog = MaterialDialog(this).apply {
            customView(R.layout.layout_list_loading)
            title(text = "图片上传中")
            positiveButton(text = "确定")
            negativeButton(text = "取消") {
                _viewModel?.subscriptionUpload?.cancel()
            }
            getCustomView().findViewById<TextView>(R.id.tv_Loading).visibility = View.GONE
        }
        dialog!!.show()
    }
}
