/*
 * Drives a user-profile screen hosted in MainActivity. It inflates its layout once, fits the
 * toolbar under the status bar, and builds a grid of entry tiles chosen by view-model and context
 * flags. It then fills profile, balance and commission fields from the activity's user info, or
 * shows placeholders when signed out. initView is the central redraw: it runs when the view is
 * created and again whenever RxBus delivers "event_userinfo" or "event_is_signin", after the grid
 * has been emptied so the tiles are rebuilt. Pull-to-refresh asks for fresh user info and
 * messages, and the "event_userinfo" handler closes the spinner when that info arrives.
 */
package com.cydatro.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AdaptScreenUtils.pt2Px
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.cydatro.R
import com.cydatro.common.ROUTER_BALANCE
import com.cydatro.common.ROUTER_CHECKIN
import com.cydatro.common.ROUTER_COLLECT
import com.cydatro.common.ROUTER_FANS
import com.cydatro.common.ROUTER_FANS_ORDER
import com.cydatro.common.ROUTER_FOOTPRINT
import com.cydatro.common.ROUTER_HELP
import com.cydatro.common.ROUTER_INVITATION
import com.cydatro.common.ROUTER_LYG
import com.cydatro.common.ROUTER_ORDER
import com.cydatro.common.ROUTER_REQUEST
import com.cydatro.common.ROUTER_TGSTORE
import com.cydatro.common.ROUTER_WITHDRAW
import com.cydatro.common.ext.copy2ClipBoard
import com.cydatro.common.ext.displayCheckin
import com.cydatro.common.ext.formatMoney
import com.cydatro.common.ext.isAgent
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isExpirse
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.widget.WhiteRefreshView
import com.cydatro.databinding.FragmentUserBinding
import com.cydatro.databinding.LayoutUserJiugonggeBinding
import com.cydatro.ui.CustomerServiceActivity
import com.cydatro.ui.base.BaseFragment
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.user.message.MessageActivity
import com.cydatro.ui.user.setting.SettingActivity
import com.cydatro.ui.web.WebActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class UserFragment : BaseFragment() {

    /**
     * Cached root view. Inflation happens only while this is null, so after onDestroyView the same
     * view tree, including any grid tiles, is handed back on the next onCreateView.
     */
    private var _rootView: View? = null
    /**
     * Set once in onCreateView together with _rootView. Every other method reads it without a
     * check, so none of them may run before the first onCreateView.
     */
    private lateinit var _binding: FragmentUserBinding
    /**
     * The host must be a MainActivity. The cast in onCreateView throws otherwise, and user info,
     * domain info and sign-in state are all read from here.
     */
    private lateinit var _activity: MainActivity
    /**
     * Scoped to this fragment in onCreate, so it exists before onViewCreated calls requestMsgList
     * and is kept across view recreation.
     */
    internal lateinit var _viewModel: UserViewModel
    /**
     * Local sign-in flag, changed only by the "event_is_signin" handler. onViewCreated reads it to
     * decide whether to empty the grid, while initView uses _activity.isSignin instead.
     */
    private var isSignin: Boolean = false
    /**
     * Holds the click subscriptions made in initClick.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Holds the view-model subscriptions made in initCallback, which must not outlive the view.
     */
    private val _viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this) ties the view model to this fragment rather than to the
        // activity.
        _viewModel = ViewModelProviders.of(this)[(UserViewModel::class.java)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The first call inflates. Later calls return the cached tree unchanged, so initView's
        // childCount check sees any tiles left from before.
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate<FragmentUserBinding>(inflater, R.layout.fragment_user, container, false)
            _rootView = _binding.root
            // _activity is captured only alongside the first inflation and is not refreshed on
            // later onCreateView calls.
            _activity = getActivity() as MainActivity
        }

        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is made as tall as the action bar plus the status bar, and its top padding
        // equals the status bar. With a 56px action bar and a 24px status bar, it becomes 80px
        // tall and its content starts 24px down.
        _binding.toolbar.layoutParams = _binding.toolbar.layoutParams.apply {
            height = BarUtils.getActionBarHeight() + BarUtils.getStatusBarHeight()
        }
        _binding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // While the local flag is false the grid is emptied, so initView rebuilds the tiles. When
        // it is true, tiles kept in the cached view stay and initView skips the rebuild.
        if (!isSignin) {
            _binding.layoutJGG.removeAllViews()
        }

        // initCallback subscribes to publishMsg before the message list is requested on the next
        // line, so the unread-dot handler is already in place when the request is sent.
        initView()
        initClick()
        initCallback()
        _viewModel.requestMsgList()


        //用户信息更新后刷新布局
        RxBus.getDefault().subscribe(this, "event_userinfo", object : RxBus.Callback<String>() {
            // The payload is ignored. Emptying the grid forces initView to rebuild the tiles, and
            // finishRefreshing here closes a refresh started by onRefresh when a csid was present.
            override fun onEvent(t: String?) {
                _binding.layoutJGG.removeAllViews()
                initView()
                _binding.layoutTwinklingRefresh.finishRefreshing()
            }
        })

        //登录状态变化时刷新九宫格布局
        RxBus.getDefault().subscribe(this, "event_is_signin", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                // A null payload leaves isSignin unchanged, but the grid is still cleared and
                // rebuilt.
                t?.let { isSignin = it }
                _binding.layoutJGG.removeAllViews()
                initView()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops both RxBus subscriptions. onViewCreated adds them again for the next view, so
        // they are never active without a view. View-model subscriptions are cleared the same way.
        RxBus.getDefault().unregister(this)
        // clear rather than dispose keeps the container usable, so initCallback can add new
        // view-model subscriptions to it when the next view is created.
        _viewDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Click subscriptions are disposed only when the fragment itself is
        // destroyed, not when its view is destroyed.
        _compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Analytics page timing, keyed by the class's simple name, starts here and is ended with
        // the same key in onPause.
        MobclickAgent.onPageStart(this.javaClass.simpleName)
        // Requesting the message list on every resume keeps the unread dot (ivPoint) current after
        // returning from other screens.
        _viewModel.requestMsgList()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.simpleName)
    }

    /**
     * 初始化布局, 加载九宫格图标
     */
    private fun initView() {

        // Tiles are built only into an empty grid, so a caller that wants them rebuilt must call
        // removeAllViews first. Favourite and order tiles always come first, and the rest follow
        // in this fixed order when their flag allows. Help appears only outside check mode.
        if (_binding.layoutJGG.childCount == 0) {
            addLayoutFavourite()
            addLayoutOrder()
            if (displayCheckin(_activity)) {
                addLayoutCheckin()
            }
            if (_viewModel.displayWithdraw()) {
                addLayoutWithdraw()
            }
            if (!isCheckMode(requireContext())) {
                addLayoutHelp()
            }
            if (_viewModel.displayQQ()) {
                addLayoutQQ()
            }
            if (_viewModel.displayProxy()) {
                addLayoutProxy()
            }
            if (_viewModel.displayFootprint()) {
                addLayoutFootprint()
            }
            if (_viewModel.displayApp()) {
                addLayoutApp()
            }
            if (_viewModel.displayTaobao()) {
                addLayoutTaobao()
            }
            if (_viewModel.display0yuangou()) {
                addLayout0yuangou()
            }
            if (_viewModel.displayWechatGZH()) {
                addLayoutWechatGZH()
            }


            // The grid is treated as three tiles per row. Each middle-column tile (indices 1, 4,
            // 7, …) gets 1.5pt side and top margins and a 127pt width. With eight tiles, indices
            // 1, 4 and 7 are adjusted.
            with(_binding.layoutJGG) {
                for (index in 0 until childCount) {
                    val view = getChildAt(index)
                    if (index % 3 == 1) {
                        // This cast relies on the tile having layout params generated by
                        // layoutJGG, which each addLayout method arranges by passing the grid as
                        // parent at inflation.
                        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                        lp.setMargins(pt2Px(1.5f), pt2Px(1.5f), pt2Px(1.5f), 0)
                        lp.width = pt2Px(127f)
                        view.layoutParams = lp
                    }
                }
            }
        }


        // The activity's sign-in flag decides the branch. If it is true but userInfo is null, none
        // of the fields below are touched.
        if (_activity.isSignin) {
            _activity.userInfo?.let { userInfo ->

                //头像
                Glide.with(this).load(userInfo.face)
                        .error(R.drawable.img_default_face)
                        .centerCrop()
                        .apply(bitmapTransform(CircleCrop()))
                        .into(_binding.ivFace)

                //是否为代理
                _binding.tvIdentity.visibility = VISIBLE
                // Agents get the "代理" label with the proxy background and see layoutAgent.
                // Everyone else is a member with the yellow label and layoutAgent hidden.
                if (!isAgent(_activity)) {
                    _binding.tvIdentity.text = "会员"
                    _binding.tvIdentity.background = ContextCompat.getDrawable(_activity, R.drawable.bg_yellow_solid_r4)
                    _binding.layoutAgent.visibility = GONE
                } else {
                    _binding.tvIdentity.text = "代理"
                    _binding.tvIdentity.background = ContextCompat.getDrawable(_activity, R.drawable.bg_proxy_solid_r4)
                    _binding.layoutAgent.visibility = VISIBLE
                }

                //昵称
                if (StringUtils.isSpace(userInfo.nickName)) _binding.tvNickName.text = userInfo.phone
                else _binding.tvNickName.text = userInfo.nickName

                //邀请码
                if (_viewModel.displayInvCode()) {
                    // The click handler on layoutInvCode copies whatever follows the first space
                    // of this text, so the "邀请码 " prefix and the code must stay separated by
                    // exactly one space.
                    _binding.tvInvCode.text = "邀请码 ${userInfo.invCode}"
                    _binding.layoutInvCode.visibility = VISIBLE
                } else _binding.layoutInvCode.visibility = GONE

                //余额
                _binding.tvUserCommission.visibility = VISIBLE
                _binding.tvAccountCommission.visibility = VISIBLE
                // The tvLevel slogan is used only while signed out, so it is hidden here.
                _binding.tvLevel.visibility = GONE

                // Balance text is "¥ " plus the formatMoney result, all at one size. It is also a
                // click target that opens the balance page.
                SpanUtils.with(_binding.tvUserCommission)
                        .append("¥ ${formatMoney(userInfo.commission)}")
                        .create()

                //收益
                if (_viewModel.displayCommission()) {
                    // Each of the three commission figures gets a 12pt "¥ " followed by the
                    // formatted amount at the view's own size. The week field shows
                    // commissionSettleToday.
                    SpanUtils.with(_binding.tvCommissionTotal)
                            .append("¥ ").setFontSize(pt2Px(12f))
                            .append(formatMoney(userInfo.commissionTotal))
                            .create()

                    SpanUtils.with(_binding.tvCommissionOnWay)
                            .append("¥ ").setFontSize(pt2Px(12f))
                            .append(formatMoney(userInfo.commissionPaying))
                            .create()

                    SpanUtils.with(_binding.tvCommissionWeek)
                            .append("¥ ").setFontSize(pt2Px(12f))
                            .append(formatMoney(userInfo.commissionSettleToday))
                            .create()

                    _binding.layoutCommission.visibility = VISIBLE
                } else {
                    // When commission figures are hidden, agents collapse the block (GONE) while
                    // members keep its space (INVISIBLE). The check-mode block below repeats this
                    // rule.
                    if (isAgent(_activity)) _binding.layoutCommission.visibility = GONE
                    else _binding.layoutCommission.visibility = INVISIBLE
                }

                //拉单入口
                if (_viewModel.displayPullOrder()) {
                    _binding.layoutRemind.visibility = VISIBLE
                    _binding.layoutPullOrder.visibility = VISIBLE
                } else {
                    _binding.layoutRemind.visibility = GONE
                    _binding.layoutPullOrder.visibility = GONE
                }

                //我的订单
                if (_viewModel.displayMyOrder()) {
                    _binding.layoutOrder.visibility = VISIBLE
                } else {
                    _binding.layoutOrder.visibility = GONE
                }

                //分销订单与粉丝
                _binding.tvDistribution.text = "${userInfo.totalDistributionOrder}个"

                if (_viewModel.displayDistributionCenter()) {
                    _binding.tvFans.text = "${userInfo.totalFans}个"
                    _binding.layoutDistributionCenter.visibility = VISIBLE
                } else _binding.layoutDistributionCenter.visibility = GONE

                //检查模式下隐藏部分入口
                if (isCheckMode(_activity)) {
                    with(_binding) {
                        ivKefu.visibility = GONE
                        ivMessage.visibility = GONE
                        ivPoint.visibility = GONE
                        tvIdentity.visibility = GONE
                        layoutInvCode.visibility = GONE
                        tvUserCommission.visibility = GONE
                        tvAccountCommission.visibility = GONE
                        if (isAgent(_activity)) layoutCommission.visibility = GONE
                        else layoutCommission.visibility = INVISIBLE
                        layoutDistributionCenter.visibility = GONE
                    }
                } else {
                    // Outside check mode only the customer-service and message icons are restored
                    // here. ivPoint is left to the publishMsg handler.
                    with(_binding) {
                        ivKefu.visibility = VISIBLE
                        ivMessage.visibility = VISIBLE
                    }
                }
            }
        } else //未登录时
        {
            // Signed-out state: default face, "点击登录" as the name, the slogan in tvLevel, and "—"
            // for every figure. Visibility of layoutCommission, layoutPullOrder and
            // layoutDistributionCenter is not changed in this branch.
            Glide.with(this).load(R.drawable.img_default_face)
                    .centerCrop()
                    .apply(bitmapTransform(CircleCrop()))
                    .into(_binding.ivFace)

            _binding.tvIdentity.visibility = GONE
            _binding.layoutAgent.visibility = GONE
            _binding.tvNickName.text = "点击登录"
            _binding.tvLevel.text = "更多玩法更多实惠"
            _binding.tvLevel.visibility = VISIBLE
            _binding.layoutInvCode.visibility = GONE
            _binding.tvUserCommission.visibility = GONE
            _binding.tvAccountCommission.visibility = GONE
            _binding.tvCommissionTotal.text = "—"
            _binding.tvCommissionOnWay.text = "—"
            _binding.tvCommissionWeek.text = "—"
            _binding.layoutRemind.visibility = GONE
            _binding.layoutOrder.visibility = GONE
            _binding.tvFans.text = "—"
            _binding.tvDistribution.text = "—"
        }
    }


    /**
     * 事件点击
     */
    private fun initClick() {
        // Every handler here subscribes to the view's clicksThrottleFirst stream and is added to
        // _compositeDisposable. Entries guarded by _activity.checkSignin() act only when it
        // returns true.
        _binding.ivSetting.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                if (_activity.checkSignin()) {
                    startActivity(Intent(_activity, SettingActivity::class.java))
                }
            }
        }).addTo(_compositeDisposable)

        _binding.ivMessage.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                if (_activity.checkSignin()) {
                    startActivity(Intent(_activity, MessageActivity::class.java))
                }
            }
        }).addTo(_compositeDisposable)

        // Customer service opens without a sign-in check.
        _binding.ivKefu.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                startActivity(Intent(_activity, CustomerServiceActivity::class.java))
            }
        }).addTo(_compositeDisposable)

        _binding.layoutInvCode.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                // The copied code is the substring after the first space. "邀请码 AB12" yields
                // "AB12", and if the text has no space, indexOf gives -1 and the whole text is
                // copied.
                val invCode = _binding.tvInvCode.text.toString()
                val code = invCode.substring(invCode.indexOf(" ") + 1)
                copy2ClipBoard(_activity, code)
                ToastUtils.showLong("复制成功")
            }
        }).addTo(_compositeDisposable)

        _binding.tvNickName.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                if (_activity.checkSignin()) {
                    startActivity(Intent(_activity, SettingActivity::class.java))
                }
            }
        }).addTo(_compositeDisposable)

        // Name and face clicks both lead to settings, like the settings icon, each behind the
        // sign-in check.
        _binding.ivFace.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                if (_activity.checkSignin()) {
                    startActivity(Intent(_activity, SettingActivity::class.java))
                }
            }
        }).addTo(_compositeDisposable)

        _binding.layoutPullOrder.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                if (_activity.checkSignin()) {
                    // Reads domain info from the activity, while the store and tips handlers below
                    // read it from the view model.
                    val domainInfo = _activity.domainInfo
                    // assignPullOrder == 1 opens PullOrderActivity with the user's tradeId as
                    // "trade_id", which may be null. A null domain info or any other value starts
                    // Taobao authorisation instead.
                    if (domainInfo != null && domainInfo.assignPullOrder == 1) { //后台拉单
                        startActivity(Intent(_activity, PullOrderActivity::class.java).apply {
                            putExtra("trade_id", _activity.userInfo?.tradeId)
                        })
                    } else {
                        authByTaobaoLogin()
                    }
                }
            }
        }).addTo(_compositeDisposable)

        // The balance text, the account label and the three commission blocks all open the same
        // balance page, without a sign-in check.
        _binding.tvUserCommission.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_BALANCE, "余额明细")
            }
        }).addTo(_compositeDisposable)

        _binding.tvAccountCommission.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_BALANCE, "余额明细")
            }
        }).addTo(_compositeDisposable)

        _binding.vgCommissionTotal.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_BALANCE, "余额明细")
            }
        }).addTo(_compositeDisposable)

        _binding.vgCommissionOnWay.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_BALANCE, "余额明细")
            }
        }).addTo(_compositeDisposable)

        _binding.vgCommissionWeek.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_BALANCE, "余额明细")
            }
        }).addTo(_compositeDisposable)

        // The three "all orders" entries open the order page with showTab=1 only. The payment,
        // settlement and invalid entries add active=1, 2 and 3.
        _binding.tvOrder.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, "${ROUTER_ORDER}?showTab=1", "我的订单")
            }
        }).addTo(_compositeDisposable)

        _binding.tvMyOrder.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, "${ROUTER_ORDER}?showTab=1", "我的订单")
            }
        }).addTo(_compositeDisposable)

        _binding.tvOrderAll.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, "${ROUTER_ORDER}?showTab=1", "我的订单")
            }
        }).addTo(_compositeDisposable)

        _binding.tvOrderPayment.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, "${ROUTER_ORDER}?showTab=1&active=1", "我的订单")
            }
        }).addTo(_compositeDisposable)

        _binding.tvOrderSettlement.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, "${ROUTER_ORDER}?showTab=1&active=2", "我的订单")
            }
        }).addTo(_compositeDisposable)

        _binding.tvOrderInvalid.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, "${ROUTER_ORDER}?showTab=1&active=3", "我的订单")
            }
        }).addTo(_compositeDisposable)

        _binding.btnInvite.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_INVITATION, "邀请注册")
            }
        }).addTo(_compositeDisposable)

        _binding.layoutFans.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_FANS, "我的粉丝")
            }
        }).addTo(_compositeDisposable)

        _binding.layoutDistribution.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                WebActivity.openWeb(_activity, ROUTER_FANS_ORDER, "分销订单")
            }
        }).addTo(_compositeDisposable)

        // The agent block and both share icons act only when the view model's domainInfo is
        // non-null. An expired pluginTGXDExpiresAt shows a toast, and otherwise the store page
        // opens with active=0, or active=1 for the share-code icon.
        _binding.layoutAgent.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                _viewModel.domainInfo?.let {
                    if (isExpirse(it.pluginTGXDExpiresAt)) {
                        ToastUtils.showLong("请管理员开通“我的小店”功能后再尝试")
                    } else {
                        WebActivity.openWeb(_activity, "$ROUTER_TGSTORE?active=0", "快站推广")
                    }
                }
            }
        }).addTo(_compositeDisposable)

        _binding.ivShareWriting.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                _viewModel.domainInfo?.let {
                    if (isExpirse(it.pluginTGXDExpiresAt)) {
                        ToastUtils.showLong("请管理员开通“我的小店”功能后再尝试")
                    } else {
                        WebActivity.openWeb(_activity, "$ROUTER_TGSTORE?active=0", "快站推广")
                    }
                }
            }
        }).addTo(_compositeDisposable)

        _binding.ivShareCode.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                _viewModel.domainInfo?.let {
                    if (isExpirse(it.pluginTGXDExpiresAt)) {
                        ToastUtils.showLong("请管理员开通“我的小店”功能后再尝试")
                    } else {
                        WebActivity.openWeb(_activity, "$ROUTER_TGSTORE?active=1", "快站推广")
                    }
                }
            }
        }).addTo(_compositeDisposable)

        _binding.tvTips.clicksThrottleFirst().subscribe(object : Consumer<Unit> {
            override fun accept(it: Unit?) {
                val domainInfo = _viewModel.domainInfo
                domainInfo?.let {
                    // The dialog text embeds commissionSettleDelayDays. With a value of 7 it reads
                    // "…结算后的7天内入账…". A null domainInfo means no dialog.
                    val tipsDialogFragment = TipsDialogFragment().newInstance(content = "部分高佣的订单佣金将在结算后的${domainInfo.commissionSettleDelayDays}天内入账，有问题可与客服联系")
                    tipsDialogFragment.show(_activity.supportFragmentManager, tipsDialogFragment.javaClass.simpleName)
                }
            }
        }).addTo(_compositeDisposable)

    }

    private fun initCallback() {
        // A null context leaves no header view. Overscroll and load-more are turned off, so only
        // pull-down refresh remains.
        _binding.layoutTwinklingRefresh.setHeaderView(context?.let { WhiteRefreshView(it) })
        _binding.layoutTwinklingRefresh.setEnableOverScroll(false)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // With a csid, user info is requested from the activity's view model, and the
                // spinner is closed later by the "event_userinfo" handler. Without one, it is
                // closed right away. The message list is requested in both cases.
                _activity.userInfo?.csid?.let { csid ->
                    _activity.getBaseActivityViewModel().requestUserInfo(csid)
                }
                if (_activity.userInfo?.csid == null) {
                    refreshLayout.finishRefreshing()
                }
                _viewModel.requestMsgList()
            }
        })

        _viewModel.publishAuthUrl.subscribe(object : Consumer<String> {
            override fun accept(it: String?) {
                // getActivity is used instead of _activity, so a URL that arrives while the
                // fragment is detached is dropped. A null emission throws at it!!.
                getActivity()?.let { activity ->
                    WebActivity.taobaoAuth(activity, it!!)
                }
            }
        }).addTo(_viewDisposable)

        _viewModel.publishMsg.subscribe(object : Consumer<Boolean> {
            override fun accept(it: Boolean?) {
                if (!isCheckMode(_activity)) {
                    // The dot's visibility follows each Boolean emission, so a null emission
                    // throws. In check mode the dot is left as initView set it.
                    _binding.ivPoint.visibility = if (it!!) VISIBLE else GONE
                }
            }
        }).addTo(_viewDisposable)
    }

    /**
     * 九宫格各项
     */
    private fun addLayoutFavourite() {
        // Every tile method follows the same pattern. It inflates the shared tile layout with the
        // grid as parent but not attached, sets icon, title and click action, then appends it, so
        // tile order equals call order in initView.
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_favourite_32))
        binding.tvTitle.text = "收藏夹"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (_activity.checkSignin()) {
                    WebActivity.openWeb(_activity, ROUTER_COLLECT, "收藏夹")
                }
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutOrder() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_order_32))
        binding.tvTitle.text = "找回订单"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (_activity.checkSignin()) {
                    // Order recovery opens only after the sign-in check passes.
                    startActivity(Intent(_activity, FindOrderActivity::class.java))
                }
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutCheckin() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_checkin_32))
        binding.tvTitle.text = "签到有奖"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (_activity.checkSignin()) {
                    WebActivity.openWeb(_activity, ROUTER_CHECKIN, "签到有奖")
                }
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutWithdraw() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_withdraw_32))
        binding.tvTitle.text = "提现红包"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (_activity.checkSignin()) {
                    WebActivity.openWeb(_activity, ROUTER_WITHDRAW, "提现红包")
                }
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutHelp() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_help_32))
        binding.tvTitle.text = "帮助中心"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Help, proxy request, footprint and 0元购 tiles open their pages without a sign-in
                // check.
                WebActivity.openWeb(_activity, ROUTER_HELP, "帮助中心")
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutQQ() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_qq_32))
        binding.tvTitle.text = "加入QQ群"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the activity's domainInfo. StringUtils.isEmpty is true for null, so qqCode
                // is non-null when it!! is reached, and an empty code makes the tile do nothing.
                _activity.domainInfo?.let {
                    if (!StringUtils.isEmpty(it.qqCode)) {
                        val dialogFragment = JoinQQDialogFragment().newInstance(it.qqCode!!)
                        dialogFragment.setCallback(JoinQQCallback(_activity))
                        dialogFragment.show(_activity.supportFragmentManager, dialogFragment.javaClass.simpleName)
                    }
                }
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutProxy() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_proxy_32))
        binding.tvTitle.text = "申请成为代理"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WebActivity.openWeb(_activity, ROUTER_REQUEST, "申请成为代理")
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutFootprint() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_footprint_32))
        binding.tvTitle.text = "我的足迹"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WebActivity.openWeb(_activity, ROUTER_FOOTPRINT, "我的足迹")
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutApp() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_app_32))
        binding.tvTitle.text = "下载app"
        // Uses the shared AppDownloadListener instead of an inline listener.
        binding.root.setOnClickListener(AppDownloadListener)
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutTaobao() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_taobao_32))
        binding.tvTitle.text = "淘宝授权"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                authByTaobaoLogin()
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayout0yuangou() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_0yuangou_32))
        binding.tvTitle.text = "0元购"
        // Only this tile turns on the hot-sell badge.
        binding.tvHotSell.visibility = VISIBLE
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WebActivity.openWeb(_activity, ROUTER_LYG, "0元购")
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun addLayoutWechatGZH() {
        val binding = DataBindingUtil.inflate<LayoutUserJiugonggeBinding>(layoutInflater, R.layout.layout_user_jiugongge, _binding.layoutJGG, false)
        binding.ivImg.setImageDrawable(ContextCompat.getDrawable(_activity, R.drawable.ic_user_wechat_gzh_32))
        binding.tvTitle.text = "公众号服务"
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the same customer-service screen as the ivKefu icon.
                startActivity(Intent(_activity, CustomerServiceActivity::class.java))
            }
        })
        _binding.layoutJGG.addView(binding.root)
    }

    private fun authByTaobaoLogin() {
        val alibcLogin = AlibcLogin.getInstance()
        // Authorisation begins by logging out of AlibcLogin. What happens next is up to
        // AuthByTaobaoLoginCallback, which receives this fragment and the login instance.
        alibcLogin.logout(AuthByTaobaoLoginCallback(this, alibcLogin))
    }
}
