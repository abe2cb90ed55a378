/*
 * Shows one product's detail page, including a timed flash-sale variant, and sends purchase and
 * share actions to an external shopping app or a web page. onCreate restores the goods id, spike
 * id, record flag and channel from the saved state or the intent. It then wires the views and the
 * view-model streams, and asks GoodsViewModel for the goods when domain info exists. Results come
 * back through the view model's publish streams: a goods result runs updateUI and then starts the
 * spike-detail and share requests, whose results fill the sale panel and the promotion text. Every
 * subscription goes into one CompositeDisposable that is disposed in onDestroy, and the video's
 * pause state is kept in step with the image pager and the lifecycle.
 */
package com.cydatro.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.cydatro.R
import com.cydatro.common.ext.*
import com.cydatro.common.widget.CountdownView
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.databinding.ActivityGoodsDetailBinding
import com.cydatro.pojo.Goods
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ShareInfoResult
import com.cydatro.ui.CustomerServiceActivity
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.search.SearchActivity
import com.cydatro.ui.user.TipsDialogFragment
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import org.jsoup.Jsoup

class GoodsDetailActivity : BaseActivity() {
    private lateinit var _binding: ActivityGoodsDetailBinding
    internal lateinit var _viewModel: GoodsViewModel
    /**
     * Collects every subscription made in initView, initClick and initCallback, so one dispose in
     * onDestroy stops them all and no stream callback touches the binding afterwards.
     */
    private val _compositeDisposable = CompositeDisposable()

    override fun getResources(): Resources {
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail)
        _viewModel = ViewModelProviders.of(this).get(GoodsViewModel::class.java)
        _binding.viewModel = _viewModel
        // Gives the view model a back reference to this activity; onDestroy later calls clear() on
        // the view model.
        _viewModel.activity = this
        // Intent
        _viewModel.goodsId = savedInstanceState?.getString("goods_id")
            ?: intent.getStringExtra("goods_id")
        // Each value prefers the saved Bundle over the intent, so a recreated activity shows the
        // same page. A spike id that is null on both sides means a normal product page.
        _viewModel.spikeId = savedInstanceState?.getString("spike_id")
            ?: intent.getStringExtra("spike_id")
        // When a saved Bundle exists, getBoolean returns its stored value (false if absent). The
        // intent extra, also defaulting to false, is read only when there is no Bundle.
        _viewModel.spikeRecords = savedInstanceState?.getBoolean("spike_records")
            ?: intent.getBooleanExtra("spike_records", false)
        // A flash-sale page hides the share and buy buttons up front; updateSpikeUI shows them
        // again according to the sale's state.
        if (_viewModel.spikeId != null) {
            _binding.tvShare.gone()
            _binding.tvBuy.gone()
        }
        // A missing channel becomes "origin_null". It matches none of the channel branches in this
        // class, so it takes every default path, such as the Alibc trade route in go2ThirdPartApp
        // and the layout's own search hint.
        _viewModel.channelOrigin = savedInstanceState?.getString("channel_origin")
            ?: intent.getStringExtra("channel_origin") ?: "origin_null"
        // init
        initView()
        // The view-model streams are subscribed in initCallback before the goods request below is
        // sent, so its result already has a handler.
        initClick()
        initCallback()
        // 秒杀记录
        if (_viewModel.spikeRecords) {
            // In record mode the detail and error containers both start hidden. updateSpikeUI
            // shows the detail container only after a successful spike detail for a sale that has
            // not ended.
            _binding.containerDetail.gone()
            _binding.containerError.gone()
        }
        // request
        getDomainInfo()?.let { _viewModel.requestGoodsInfo(_viewModel.goodsId, it, userInfo?.csid) }
    }

    /**
     * Saves the four values onCreate reads back, so recreation restores the same goods, sale, mode
     * and channel.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("goods_id", _viewModel.goodsId)
        outState.putString("spike_id", _viewModel.spikeId)
        outState.putBoolean("spike_records", _viewModel.spikeRecords)
        outState.putString("channel_origin", _viewModel.channelOrigin)
    }

    /**
     * Leaves full-screen video before closing. backToProtVideo restores the orientation, and if
     * GSYVideoManager reports that it left a full-screen window, the back press ends there.
     */
    override fun onBackPressed() {
        _viewModel.orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    /**
     * Pauses the video before the activity pauses and records isPause, which onResume,
     * onPageSelected and onConfigurationChanged all read.
     */
    override fun onPause() {
        _viewModel.detailPlayer?.currentPlayer?.onVideoPause()
        super.onPause()
        _viewModel.isPause = true
    }

    /**
     * Resumes only when the pager shows page 0, which holds the video. On any other page the video
     * stays paused, as onPageSelected left it.
     */
    override fun onResume() {
        if (_binding.vp.currentItem == 0) _viewModel.detailPlayer?.currentPlayer?.onVideoResume()
        super.onResume()
        if (_binding.vp.currentItem == 0) _viewModel.isPause = false
    }

    /**
     * The subscriptions are disposed before the view model and player are torn down. The player is
     * released only when isPlay is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
        _viewModel.clear()
        if (_viewModel.isPlay) _viewModel.detailPlayer?.currentPlayer?.release()
        _viewModel.orientationUtils?.releaseListener()
    }

    /**
     * The player handles the configuration change only when isPlay and isPause are both true.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (_viewModel.isPlay && _viewModel.isPause) {
            _viewModel.orientationUtils?.let {
                _viewModel.detailPlayer?.onConfigurationChanged(this, newConfig, it, true, true)
            }
        }
    }

    /**
     * Runs when the base activity reports user info and requests the goods again, so the request
     * carries the current userInfo csid instead of the one available in onCreate.
     */
    override fun getInfoSuccess(uInfo: UserInfo) {
        super.getInfoSuccess(uInfo)
        getDomainInfo()?.let { _viewModel.requestGoodsInfo(_viewModel.goodsId, it, userInfo?.csid) }
    }

    /**
     * Sets up the error toolbar's back action and keeps up to 4 pager pages alive on each side. It
     * adds a back-to-top button that shows once the scroll offset passes 300 px (301 shows it, 300
     * hides it) and sets a search hint for origin_pdd and origin_jd.
     */
    private fun initView() {
        // The error toolbar routes through onBackPressed, so the full-screen video handling
        // applies there as well.
        _binding.toolbarError.navigationClicks().subscribe { onBackPressed() }
            .addTo(_compositeDisposable)
        _binding.toolbarError.navigationIcon?.let {
            tintDrawable(this, it, R.color.default_icon_color)
        }
        // viewPager
        _binding.vp.offscreenPageLimit = 4
        // 返回顶部
        _binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 300) _binding.btnToTop.visible() else _binding.btnToTop.gone()
        })
        // 顶部搜索栏
        when (_viewModel.channelOrigin) {
            "origin_pdd" -> _binding.toolbarSearch.tvSearch.hint = "请输入拼多多商品关键词、商品链接"
            "origin_jd" -> _binding.toolbarSearch.tvSearch.hint = "请输入京东商品关键词、商品链接"
        }
    }

    /**
     * Wires the click handlers. The two view-model item streams keep only the first event in each
     * 500 ms window, so a quick double tap opens one detail screen, not two.
     */
    private fun initClick() {
        // 返回
        _binding.toolbarSearch.btnBack.clicksThrottleFirst().subscribe { onBackPressed() }
            .addTo(_compositeDisposable)
        // 领取优惠券
        _binding.tvReceive.clicksThrottleFirst().subscribe {
            // When share info is already loaded, the coupon opens in the external app at once.
            // Otherwise this tap only requests share info; the share handler just updates tvAD, so
            // a later tap opens the app.
            _viewModel.shareInfoResult1?.let {
                setClipDataEmpty(this)
                go2ThirdPartApp(it)
            } ?: run {
                getDomainInfo()?.let {
                    _viewModel.requestGoodsShare(_viewModel.goodsId, it, userInfo?.csid)
                }
            }
        }.addTo(_compositeDisposable)
        // Copies whatever tvAD shows at that moment, including placeholders the share result has
        // already filled.
        _binding.tvCopy.clicksThrottleFirst().subscribe {
            _binding.tvAD.apply {
                copy2ClipBoard(this@GoodsDetailActivity, text.toString())
                ToastUtils.showLong("复制成功")
            }
        }.addTo(_compositeDisposable)
        // 联系客服
        _binding.layoutCustomerService.clicksThrottleFirst().subscribe {
            startActivity(Intent(this@GoodsDetailActivity, CustomerServiceActivity::class.java))
        }.addTo(_compositeDisposable)
        // 收藏
        _binding.layoutFavorites.clicksThrottleFirst().subscribe {
            // The selected state mirrors the favorite flag set by updateUI and publishFav, so a
            // tap removes the favorite when selected and adds it otherwise. updateUI makes this
            // button visible only when a csid exists.
            if (_binding.layoutFavorites.isSelected)
                _viewModel.requestFavDelete(_viewModel.goodsId, userInfo?.csid!!)
            else
                _viewModel.requestFavAdd(_viewModel.goodsId, userInfo?.csid!!)
        }.addTo(_compositeDisposable)
        // 立即登录
        _binding.tvSignin.clicksThrottleFirst().subscribe { needToSignIn() }
            .addTo(_compositeDisposable)
        // 分享给好友
        _binding.tvShare.clicksThrottleFirst().subscribe {
            // Flash-sale pages skip the share dialog. They open the external app when share info
            // exists; without it the tap does nothing.
            if (_viewModel.timedSpike != null) {
                _viewModel.shareInfoResult1?.let {
                    setClipDataEmpty(this)
                    go2ThirdPartApp(it)
                }
                return@subscribe
            }
            // Sends a signed-out user to sign in only when isNotReturnCommission4Signin is false
            // and isExceedVip(this, 1) is true; other signed-out users still reach the dialog.
            if (!isSignin() && !isNotReturnCommission4Signin(this) && isExceedVip(this, 1)) {
                ToastUtils.showLong("检测到你未登录  登录可获返佣金奖励哦")
                needToSignIn()
                return@subscribe
            }
            // The dialog needs the goods and both share results. If any is missing, the tap only
            // requests share info, and the dialog opens on a later tap.
            if (_viewModel.goods != null && _viewModel.shareInfoResult1 != null && _viewModel.shareInfoResult2 != null) {
                ShareDialogFragment().newInstance(
                    _viewModel.channelOrigin,
                    Triple(
                        _viewModel.goods!!,
                        _viewModel.shareInfoResult1!!,
                        _viewModel.shareInfoResult2!!
                    ),
                    _viewModel.picsIndex
                ).show(supportFragmentManager, ShareDialogFragment::class.java.simpleName)
            } else {
                getDomainInfo()?.let {
                    _viewModel.requestGoodsShare(_viewModel.goodsId, it, userInfo?.csid)
                }
            }
        }.addTo(_compositeDisposable)
        // 立即领券购买
        _binding.tvBuy.clicksThrottleFirst().subscribe {
            // For a sale, the tap acts only strictly between startTime and endTime and after
            // checkSignin passes. checkSignin is the last operand, so it is called only inside
            // that window. In every case the tap returns here and never reaches the normal coupon
            // path.
            _viewModel.timedSpike?.let {
                if (TimeUtils.string2Millis(it.startTime) < TimeUtils.getNowMills()
                    && TimeUtils.string2Millis(it.endTime) > TimeUtils.getNowMills()
                    && checkSignin()
                ) {
                    // bought marks a sale already won, so the tap opens the external app with the
                    // share result instead of buying again.
                    if (it.bought) {
                        // 已经抢到再次点击跳转第三方
                        _viewModel.shareInfoResult1?.let { result ->
                            setClipDataEmpty(this)
                            go2ThirdPartApp(result)
                        }
                    } else {
                        // The buy request needs the domain cmsId, a csid and the sale's xsmsId; if
                        // either of the first two is missing, nothing is sent.
                        getDomainInfo()?.cmsId?.let { cmsId ->
                            userInfo?.csid?.let { csid ->
                                _viewModel.requestSpikeBuy(cmsId, csid, it.xsmsId)
                            }
                        }
                    }
                }
                return@subscribe
            }

            // Normal goods follow the same path as the coupon button: open the external app when
            // share info is loaded, otherwise request it.
            _viewModel.shareInfoResult1?.let {
                setClipDataEmpty(this)
                go2ThirdPartApp(it)
            } ?: run {
                getDomainInfo()?.let {
                    _viewModel.requestGoodsShare(_viewModel.goodsId, it, userInfo?.csid)
                }
            }
        }.addTo(_compositeDisposable)
        // Hides the sign-in banner for the current result only; updateUI decides its visibility
        // again on the next goods result.
        _binding.ivClose.clicksThrottleFirst().subscribe {
            _binding.layoutSignin.gone()
            _binding.ivClose.gone()
        }.addTo(_compositeDisposable)
        _binding.btnToTop.clicksThrottleFirst().subscribe {
            _binding.scrollView.smoothScrollTo(0, 0)
        }.addTo(_compositeDisposable)
        // Passes the channel to the search screen as category_type.
        _binding.toolbarSearch.layoutSearch.clicksThrottleFirst().subscribe {
            Intent(this, SearchActivity::class.java).apply {
                putExtra("category_type", _viewModel.channelOrigin)
                startActivity(this)
            }
        }.addTo(_compositeDisposable)
        // 猜你喜欢
        _viewModel.publishItemClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Opens a new detail activity on top of this one with only the goods id. Because no
            // channel_origin is passed, that page takes the default channel "origin_null".
            Intent(this, GoodsDetailActivity::class.java).apply {
                putExtra("goods_id", it.id)
                startActivity(this)
            }
        }.addTo(_compositeDisposable)
        _viewModel.publishSpikeItemClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // A recommended sale item opens only if its endTime is at or after now; its id is
            // passed as both the goods id and the spike id.
            if (TimeUtils.string2Millis(it.endTime) >= TimeUtils.getNowMills()) {
                Intent(this, GoodsDetailActivity::class.java).apply {
                    putExtra("goods_id", it.id)
                    putExtra("spike_id", it.id)
                    startActivity(this)
                }
            }
        }.addTo(_compositeDisposable)
        // 秒杀提示
        _binding.layoutTips.btnSeeDetail.clicksThrottleFirst().subscribe {
            // Shows pluginXsmsDetail from domain info in a tips dialog; without that text the tap
            // does nothing.
            getDomainInfo()?.pluginXsmsDetail?.let { text ->
                TipsDialogFragment().newInstance("详细说明", text).show(
                    supportFragmentManager,
                    TipsDialogFragment::class.java.simpleName
                )
            }
        }.addTo(_compositeDisposable)
        // 推广文案
        _binding.layoutShare.clicksThrottleFirst().subscribe { shareMS() }
            .addTo(_compositeDisposable)
        // clock
        _binding.layoutClock.clicksThrottleFirst().subscribe {
            // The clock area only acts for signed-out users, sending them to sign in.
            if (!isSignin()) needToSignIn()
        }.addTo(_compositeDisposable)
    }

    /**
     * Subscribes to the pager, the load-more layout and every view-model stream. The goods handler
     * starts the spike-detail and share requests, so those run only after a goods result has
     * arrived.
     */
    private fun initCallback() {
        // viewPage
        _binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Updates the counter (position 2 shows "3/" plus pageTotal) and stores the index for
            // the share dialog. It then pauses or resumes the video on page 0; isPause guards both
            // directions, so each change calls the player once.
            override fun onPageSelected(position: Int) {
                _binding.tvPageIndex.text = "${position + 1}/${_viewModel.pageTotal}"
                _viewModel.picsIndex = position
                if (position == 0) {
                    if (_viewModel.isPause) {
                        _viewModel.detailPlayer?.currentPlayer?.onVideoResume()
                        _viewModel.isPause = false
                    }
                } else if (!_viewModel.isPause) {
                    _viewModel.detailPlayer?.currentPlayer?.onVideoPause()
                    _viewModel.isPause = true
                }
            }
        })
        // 加载更多
        _binding.layoutTwinklingRefresh.setBottomView(LoadMoreView(this))
        // Pull-to-refresh is switched off, so the layout only loads more, starting on its own near
        // the bottom.
        _binding.layoutTwinklingRefresh.setEnableOverScroll(true)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        _binding.layoutTwinklingRefresh.setEnableRefresh(false)
        _binding.layoutTwinklingRefresh.setAutoLoadMore(true)
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Once currPage passes totalPage (for example 3 against 2), load-more is switched
                // off. Otherwise the next page comes from the sale list or the goods list, chosen
                // by isSpikeList, which updateSpikeUI sets when a sale has ended.
                if (_viewModel.currPage > _viewModel.totalPage) {
                    _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                } else {
                    if (_viewModel.isSpikeList) {
                        _viewModel.requestSpikeList()
                    } else {
                        _viewModel.requestGoodsList()
                    }
                }
            }
        })
        // 商品
        _viewModel.publishGoodsInfo.subscribe {
            // updateUI runs before the share request is sent, so tvAD already holds the filled
            // template whose two remaining placeholders the share handler replaces.
            updateUI(it)
            getDomainInfo()?.let { info ->
                _viewModel.spikeId?.let { spikeId ->
                    _viewModel.requestSpikeDetail(info, userInfo?.csid, spikeId)
                }
                // The share request is sent for every goods result; the spike detail is requested
                // only when a spike id exists.
                _viewModel.requestGoodsShare(_viewModel.goodsId, info, userInfo?.csid)
            }
        }.addTo(_compositeDisposable)

        // 秒杀
        _viewModel.publishSpikeInfo.subscribe {
            updateSpikeUI(it)
        }.addTo(_compositeDisposable)

        // 推广文案
        _viewModel.publishGoodsShare.subscribe {
            // Fills the code and coupon-address placeholders left in tvAD. The code gets
            // pddInfo.shortUrl for origin_pdd and couponData otherwise. The address is blanked,
            // except on the default channel, where it gets the coupon clickUrl; without a clickUrl
            // the text stays unchanged there. A later share result finds no placeholders left and
            // changes nothing.
            when (_viewModel.channelOrigin) {
                "origin_pdd" -> {
                    _binding.tvAD.let { view ->
                        view.text = view.text.toString()
                            .replace("#淘口令#", it.pddInfo.shortUrl)
                            .replace("#领券地址#", "")
                    }
                }
                "origin_jd" -> {
                    _binding.tvAD.let { view ->
                        view.text = view.text.toString()
                            .replace("#淘口令#", it.couponData)
                            .replace("#领券地址#", "")
                    }
                }
                else -> {
                    it.couponResult?.result?.data?.clickUrl?.let { couponResult ->
                        _binding.tvAD.let { view ->
                            view.text = view.text.toString()
                                .replace("#淘口令#", it.couponData)
                                .replace("#领券地址#", couponResult)
                        }
                    }
                }
            }
        }.addTo(_compositeDisposable)

        // Applies a favorite add or remove result to both the selected state and the label.
        _viewModel.publishFav.subscribe {
            _binding.layoutFavorites.isSelected = it
            _binding.tvFavorites.text = if (it) "已收藏" else "收藏"
        }.addTo(_compositeDisposable)
        // error
        _viewModel.publishGoodsError.subscribe {
            // Replaces the detail with the error layout. In sale-list mode the recommendation
            // layout stays hidden until publishListNotNull shows it again.
            _binding.containerDetail.gone()
            _binding.containerError.visible()
            if (_viewModel.isSpikeList) {
                _binding.tvRecommend.text = "更多超值优惠"
                _binding.btnBackHome.text = "返回秒杀列表"
                _binding.layoutRecommend.gone()
            } else {
                _binding.tvRecommend.text = "大家都在秒"
                _binding.btnBackHome.text = "返回首页"
            }
        }.addTo(_compositeDisposable)
        // loadmore
        _viewModel.publishListFinish.subscribe { _binding.layoutTwinklingRefresh.finishLoadmore() }
            .addTo(_compositeDisposable)
        // Also switches load-more off when the view model reports no more items, apart from the
        // page check in onLoadMore.
        _viewModel.publishNoMore.subscribe { _binding.layoutTwinklingRefresh.setEnableLoadmore(false) }
            .addTo(_compositeDisposable)
        // Loading and sale-buy results are handled by consumer objects built with this activity.
        _viewModel.publishShowLoading.subscribe(ShowLoadingConsumer(this)).addTo(_compositeDisposable)
        _viewModel.publishDismissLoading.subscribe { dismissLoading() }.addTo(_compositeDisposable)
        _viewModel.publishSpike.subscribe(SpikeResultConsumer(this)).addTo(_compositeDisposable)
        _viewModel.publishListNotNull.subscribe { _binding.layoutRecommend.visible() }
            .addTo(_compositeDisposable)
    }

    /**
     * Renders one goods result: the sign-in banner, favorites, badge, prices, commission, coupon
     * and promotion text, shop scores, detail images and the labels of the share and buy buttons.
     */
    private fun updateUI(goods: Goods) {
        // 未登录 提示弹窗
        if (getDomainInfo()?.modulesDefault.toString().contains("详情页未登录提示")
            && !isSignin()
        ) {
            // The banner first needs the domain module list to contain the detail-page sign-in
            // entry and no signed-in user. A null module list becomes the string "null" and so
            // never matches.
            if (!isCheckMode(this) && isExceedVip(this, 1) && !isNotReturnCommission4Signin(this)) {
                _binding.layoutSignin.visible()
                _binding.ivClose.visible()
            } else {
                _binding.layoutSignin.gone()
                _binding.ivClose.gone()
            }
        } else {
            _binding.layoutSignin.gone()
            _binding.ivClose.gone()
        }

        // 浏览足迹
        userInfo?.csid?.let {
            // Favorites stay hidden for goods ids starting with c or C, but a footprint is
            // recorded for every signed-in view.
            if (!_viewModel.goodsId.startsWith("c", true))
                _binding.layoutFavorites.visible()
            _viewModel.requestFootprintAdd(_viewModel.goodsId, it)
        }
        // Resets the counter to the first page for each goods result.
        _binding.tvPageIndex.text = "1/${_viewModel.pageTotal}"

        // The channel badge follows goods.origin; any other origin leaves the image as it was.
        when (goods.origin) {
            "taobao" -> _binding.ivImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_taobao_16
                )
            )
            "tmall" -> _binding.ivImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_tmall_16
                )
            )
            "pdd" -> _binding.ivImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_pdd_16
                )
            )
            "jd" -> _binding.ivImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_jd_16
                )
            )
        }

        SpanUtils.with(_binding.tvName)
            .append(goods.goodsName().replaceBlank())
            .setLeadingMargin(AdaptScreenUtils.pt2Px(20f), 0)
            .create()

        SpanUtils.with(_binding.tvPrice)
            .append("券后¥ ")
            .append(goods.price.formatMoney())
            .setFontSize(AdaptScreenUtils.pt2Px(24f))
            .create()
        SpanUtils.with(_binding.tvOgPrice)
            .append("¥${goods.discountPrice?.formatMoney()}")
            .setStrikethrough()
            .create()
        // 删除线
        _binding.tvSpikeOgPrice2.deleteText(goods.discountPrice)

        // Shows commission only to signed-in users or when displayCommission allows it. It is
        // hidden in check mode, below the VIP threshold, or when commission is not returned. Taoke
        // users see commission and others see rebate, and a zero amount hides the label;
        // commission 3.5 shows it with 3.5.
        if (isSignin() || displayCommission(this)) {
            if (isCheckMode(this) || !isExceedVip(this, 1) || isNotReturnCommission(this))
                _binding.tvCommission.gone()
            else if (isTaoke(this)) {
                if (goods.commission == 0.toDouble())
                    _binding.tvCommission.gone()
                else {
                    _binding.tvCommission.visible()
                    _binding.tvCommission.text = "预估佣金¥" + goods.commission
                }
            } else {
                if (goods.rebate == 0.toDouble())
                    _binding.tvCommission.gone()
                else {
                    _binding.tvCommission.visible()
                    _binding.tvCommission.text = "佣金¥" + goods.rebate.toDouble().formatMoney()
                }
            }
        } else
            _binding.tvCommission.gone()

        _binding.tvSales.salesText(goods.sales)

        val couponPrice = goods.couponPrice
        // A coupon price that is missing, not a number, or not above zero ("0", "abc") hides the
        // coupon block; "5" shows it.
        if (couponPrice != null && (couponPrice.toDoubleOrNull() ?: 0.0) > 0) {
            SpanUtils.with(_binding.tvCoupon)
                .append("¥").setBold()
                .append(couponPrice.formatMoney())
                .setFontSize(AdaptScreenUtils.pt2Px(24f))
                .setBold()
                .append("  优惠券").setFontSize(AdaptScreenUtils.pt2Px(14f))
                .create()
            _binding.tvCouponDate.text =
                "使用期限 ${goods.couponStartTime?.conversionTime2yMd()} - ${goods.couponEndTime?.conversionTime2yMd()}"

            // Goods without their own text use the domain's default text.
            val ad =
                if (StringUtils.isEmpty(goods.ad)) getDomainInfo()?.taokeInfo?.ad_default_text
                else goods.ad
            // Fills the domain template with goods values and leaves the code and coupon-address
            // placeholders for the share handler. Without a template the coupon block is hidden
            // even when a coupon exists.
            getDomainInfo()?.taokeInfo?.ad_wx_template?.let {
                _binding.tvAD.text = it
                    .replace("#标题#", goods.goodsName())
                    .replace("#原价#", goods.discountPrice!!)
                    .replace("#券后价#", goods.price)
                    .replace("#文案#", ad!!)
                    .replace("#券金额#", couponPrice)
                    .replace("#30天销量#", goods.sales?.simpleSales() ?: "0")
                    .replace("#快站分享地址#", " ")
            } ?: hideCoupon()
        } else {
            hideCoupon()
        }
        _binding.tvShopName.text = goods.shopName
        // The gold badge's visibility follows whether isGold contains the gold marker; a null
        // isGold leaves the badge as it was.
        _binding.ivGold.let { goods.isGold?.let { isGold -> it.visible(isGold.contains("金牌")) } }
        // These flags show their icon only for the exact string "1".
        _binding.ivPromise.visible(goods.isFreightInsurance == "1")
        _binding.ivTQG.visible(goods.isTQG == "1")
        _binding.ivJHS.visible(goods.isJHs == "1")
        // Each score is written only when present. A non-numeric score reads "-" and keeps its raw
        // text as the tag.
        goods.descriptionScore?.let {
            _binding.tvDescription.text = "宝贝描述 ${it.showScore()} "
            _binding.tvDescriptionScore.visible()
            _binding.tvDescriptionScore.text = it.showScoreTag()
        }
        goods.serviceScore?.let {
            _binding.tvService.text = "卖家服务 ${it.showScore()} "
            _binding.tvServiceScore.visible()
            _binding.tvServiceScore.text = it.showScoreTag()
        }
        goods.logisticsScore?.let {
            _binding.tvLogistics.text = "物流服务 ${it.showScore()} "
            _binding.tvLogisticsScore.visible()
            _binding.tvLogisticsScore.text = it.showScoreTag()
        }
        // The shop block hides only when all three scores are null or empty.
        if (goods.descriptionScore.isNullOrEmpty()
            && goods.serviceScore.isNullOrEmpty()
            && goods.logisticsScore.isNullOrEmpty()
        )
            _binding.layoutShop.gone()

        // If detail HTML exists, its image tags are used, with protocol-relative sources given
        // https and .gif files skipped. Otherwise the plain pics list is used. Each image is
        // added to the container.
        _binding.containerGoodsPic.removeAllViews()
        if (StringUtils.isEmpty(goods.taobaoDetail)) {
            if (!goods.pics.isNullOrEmpty()) {
                goods.pics!!.forEach {
                    val view = layoutInflater.inflate(
                        R.layout.layout_list_pic,
                        _binding.containerGoodsPic, false
                    )
                    loadPicsFitWidth(this, it, view.findViewById(R.id.iv_Img))
                    _binding.containerGoodsPic.addView(view)
                }
            }
        } else {
            val photo = Jsoup.parse(goods.taobaoDetail, "https:").select("img[src]")
            photo.forEach { element ->
                val imgUrl = element.attr("abs:src")
                // gif 图片不展示
                if (imgUrl.endsWith(".gif")) return@forEach
                val view = layoutInflater.inflate(
                    R.layout.layout_list_pic,
                    _binding.containerGoodsPic, false
                )
                loadPicsFitWidth(this, imgUrl, view.findViewById(R.id.iv_Img))
                _binding.containerGoodsPic.addView(view)
            }
        }
        _binding.layoutFavorites.isSelected = goods.isFavorites
        _binding.tvFavorites.text = if (goods.isFavorites) "已收藏" else "收藏"

        // In check mode, or on a VIP domain, the share label is plain. Signed-in users with a
        // rebate see the earn amount only when isAgent, and everyone else sees the promotion label
        // without an amount.
        if (isCheckMode(this)) {
            SpanUtils.with(_binding.tvShare)
                .append("分享给好友")
                .setBold()
                .create()
        } else {
            if (getDomainInfo()?.taokeInfo?.vip == "1") {
                SpanUtils.with(_binding.tvShare)
                    .append("分享给好友")
                    .setBold()
                    .create()
            } else if (isSignin() && goods.rebate > 0) {
                if (isAgent(this)) {
                    SpanUtils.with(_binding.tvShare)
                        .append("推广分享")
                        .setBold()
                        .append("\n赚¥" + goods.rebate.toDouble().formatMoney())
                        .setFontSize(AdaptScreenUtils.pt2Px(10f))
                        .create()
                } else {
                    SpanUtils.with(_binding.tvShare)
                        .append("分享给好友")
                        .setBold()
                        .create()
                }
            } else {
                SpanUtils.with(_binding.tvShare)
                    .append("推广分享")
                    .setBold()
                    .create()
            }
        }

        // In check mode the buy label is plain. Signed-in taoke users see the maximum commission
        // rate and amount, other signed-in users with a rebate see the rebate, and everyone else
        // sees the plain coupon label.
        if (isCheckMode(this)) {
            SpanUtils.with(_binding.tvBuy)
                .append("领券购买")
                .setBold()
                .create()
        } else {
            if (isSignin() && isTaoke(this)) {
                SpanUtils.with(_binding.tvBuy)
                    .append("预估佣金${goods.maxCommissionRate?.formatMoney()}%")
                    .setBold()
                    .append("\n¥" + goods.commission)
                    .setFontSize(AdaptScreenUtils.pt2Px(10f))
                    .create()
            } else if (isSignin() && goods.rebate > 0) {
                SpanUtils.with(_binding.tvBuy)
                    .append("自购返利")
                    .setBold()
                    .append("\n返¥" + goods.rebate.toDouble().formatMoney())
                    .setFontSize(AdaptScreenUtils.pt2Px(10f))
                    .create()
            } else {
                SpanUtils.with(_binding.tvBuy)
                    .append("领券购买")
                    .setBold()
                    .create()
            }
        }
    }

    /**
     * Keeps a score that parses as a number and shows "-" otherwise, so "4.8" stays and "N/A"
     * becomes "-".
     */
    private fun String.showScore(): String {
        return if (this.toDoubleOrNull() == null) {
            "-"
        } else
            this
    }

    /**
     * Maps a numeric score to a low, middle or high tag: 2.9 gives low, 4.2 middle, and 4.5 or 4.8
     * high. Text that is not a number is returned unchanged.
     */
    private fun String.showScoreTag(): String {
        if (this.toDoubleOrNull() != null) {
            if (this.toDouble() < 3)
                return "低"
            else if (this.toDouble() < 4.5)
                return "中"
            else if (this.toDouble() >= 4.5)
                return "高"
        }
        return this
    }

    /**
     * Chooses the external route by channel: origin_pdd and origin_jd each have their own app
     * route, and every other channel, origin_null included, uses the Alibc trade SDK.
     */
    internal fun go2ThirdPartApp(shareInfoResult: ShareInfoResult) {
        when (_viewModel.channelOrigin) {
            "origin_pdd" -> go2PDD(shareInfoResult)
            "origin_jd" -> go2JD(shareInfoResult)
            else -> go2Taobao(shareInfoResult)
        }
    }

    /**
     * Opens ulandUrl through AlibcTrade in native mode, with the domain cmsSid as pid and an empty
     * tracking map; without domain info nothing opens.
     */
    private fun go2Taobao(shareInfoResult: ShareInfoResult) {
        getDomainInfo()?.let { data ->
            val showParams = AlibcShowParams()
            showParams.openType = OpenType.Native
            showParams.backUrl = "alisdk://"
            val taokeParams = AlibcTaokeParams("", "", "")
            taokeParams.pid = data.cmsSid
            val trackParams: HashMap<String, String> = LinkedHashMap()
            AlibcTrade.openByUrl(
                this,
                "",
                shareInfoResult.ulandUrl,
                null,
                WebViewClient(),
                WebChromeClient(),
                showParams,
                taokeParams,
                trackParams,
                Go2TaobaoTradeCallback()
            )
        }
    }

    private fun go2PDD(shareInfoResult: ShareInfoResult) {
        // Opens schemaUrl in the installed app. If no activity accepts it, or the app is missing
        // (after a toast), pddInfo.url opens in WebActivity instead.
        if (AppUtils.isAppInstalled("com.xunmeng.pinduoduo")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(shareInfoResult.pddInfo.schemaUrl)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                WebActivity.openWeb(this, shareInfoResult.pddInfo.url, "")
            }
        } else {
            ToastUtils.showLong("您还未安装拼多多APP")
            WebActivity.openWeb(this, shareInfoResult.pddInfo.url, "")
        }
    }

    private fun go2JD(shareInfoResult: ShareInfoResult) {
        if (AppUtils.isAppInstalled("com.jingdong.app.mall")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Builds a deep link whose params JSON carries couponData as its url field.
                intent.data = Uri.parse(
                    "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"action\":\"to\",\"des\":\"m\",\"url\":\""
                            + shareInfoResult.couponData + "\"}"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent);
            } catch (e: ActivityNotFoundException) {
                // If no activity handles the deep link, couponData opens in WebActivity, the same
                // page used when the app is not installed.
                WebActivity.openWeb(this, shareInfoResult.couponData, "")
            }
        } else {
            ToastUtils.showLong("您还未安装京东APP")
            WebActivity.openWeb(this, shareInfoResult.couponData, "")
        }
    }

    /**
     * Switches the page to the sale layout and chooses one of three states by comparing now with
     * startTime and endTime: ended, not started, or running.
     */
    private fun updateSpikeUI(timedSpike: TimedSpike) {
        // The detail container, hidden in onCreate for record mode, appears only after a
        // successful spike detail (spikeInfoSuccess 1) for a sale that has not ended.
        if (_viewModel.spikeInfoSuccess == 1 && TimeUtils.string2Millis(timedSpike.endTime) >= TimeUtils.getNowMills()) {
            _binding.containerDetail.visible()
        }

        _binding.tvPrice.gone()

        hideCoupon()
        _binding.layoutSpike.visible()
        _binding.layoutTips.root.visible()
        _binding.dividerTips.visible()
        _binding.layoutShare.visible()
        // The tag is only ever shown here, for newMember 1, and never hidden again by this method.
        if (timedSpike.newMember == 1) {
            _binding.tvTag.visible()
        }
        // A realPrice of -1 means no real price is set, so the list price is used instead.
        val price =
            if (timedSpike.realPrice.toDouble() == -1.toDouble()) timedSpike.price else timedSpike.realPrice
        SpanUtils.with(_binding.tvSpikePrice)
            .append("¥ ")
            .append(price.formatMoney())
            .setFontSize(AdaptScreenUtils.pt2Px(24f))
            .create()
        _binding.tvSpikeBuyCount.text = "已抢${timedSpike.buyCount}件"

        // The progress width is the sold share of pt2Px(108f), and a nonzero width below
        // pt2Px(12f) is raised to it. For example, 1 of 100 sold gives 1.08 pt, raised to 12 pt,
        // with text 1%; 30 of 100 gives 32.4 pt and 30%.
        val schedule = timedSpike.buyCount / timedSpike.num.toDouble() * AdaptScreenUtils.pt2Px(108f)
        val layoutParams = _binding.layoutSchedule.layoutParams
        layoutParams.width = (if (schedule < AdaptScreenUtils.pt2Px(12f) && schedule > 0)
            AdaptScreenUtils.pt2Px(12f).toDouble() else schedule).toInt()
        _binding.layoutSchedule.layoutParams = layoutParams
        _binding.tvSchedule.text = "已抢${(timedSpike.buyCount / timedSpike.num.toDouble() * 100).toInt()}%"
        _binding.customCountdown.setBgWhite()
        // In the ended state the buy button turns grey, reads as ended, and the share button takes
        // the coupon-buy label.
        if (TimeUtils.string2Millis(timedSpike.endTime) < TimeUtils.getNowMills()) {
            // 已结束
            _binding.tvEnd.visible()
            _binding.customCountdown.gone()
            _binding.tvCountdown.gone()
            _binding.layoutTotal.gone()
            _binding.tvShare.visible()
            _binding.tvShare.text = "领券购买"
            _binding.tvBuy.visible()
            _binding.tvBuy.text = "已结束"
            _binding.tvBuy.background = ContextCompat.getDrawable(this, R.drawable.gradient_gray)
            // Only a successful detail switches the page to sale-list mode. Load-more then fetches
            // sale items, and the error layout replaces the detail.
            if (_viewModel.spikeInfoSuccess == 1) {
                _viewModel.isSpikeList = true
                _viewModel.requestSpikeList()
                _viewModel.publishGoodsError.onNext(Any())
            }
        } else if (TimeUtils.string2Millis(timedSpike.startTime) > TimeUtils.getNowMills()) {
            // 倒计时
            _binding.layoutClock.visible()
            spikeDate(timedSpike.startTime, _binding.tvClock)
            _binding.tvCountdown.text = "距开始"
            // Each time the countdown invokes this callback, the spike detail is requested again.
            // The new result runs this method again, so the page can move from not started to
            // running.
            _binding.customCountdown.setCallback(object : CountdownView.Callback {
                override fun UpdateUI() {
                    getDomainInfo()?.let { info ->
                        _viewModel.spikeId?.let { spikeId ->
                            _viewModel.requestSpikeDetail(info, userInfo?.csid, spikeId)
                        }
                    }
                }
            })
            _binding.customCountdown.setUpCountdownUI(timedSpike.startTime)
        } else {
            // 进行中
            _binding.tvBuy.visible()
            SpanUtils.with(_binding.tvBuy)
                .append("立即秒杀名额")
                .setBold()
                .append("\n到手价¥" + price.formatMoney() + "，额外返¥" + timedSpike.reward.formatMoney())
                .setFontSize(AdaptScreenUtils.pt2Px(10f))
                .create()
            _binding.tvCountdown.text = "距结束"
            // The same refresh is used while the sale runs, so the next result can move the page
            // to the ended state.
            _binding.customCountdown.setCallback(object : CountdownView.Callback {
                override fun UpdateUI() {
                    getDomainInfo()?.let { info ->
                        _viewModel.spikeId?.let { spikeId ->
                            _viewModel.requestSpikeDetail(info, userInfo?.csid, spikeId)
                        }
                    }
                }
            })
            _binding.customCountdown.setUpCountdownUI(timedSpike.endTime)
        }
    }

    /**
     * Hides every view of the coupon and promotion-text block; used when goods have no coupon or
     * template, and for every sale page.
     */
    private fun hideCoupon() {
        _binding.divider.gone()
        _binding.layoutCoupon.gone()
        _binding.ivDivider.gone()
        _binding.ivEdit.gone()
        _binding.tvEdit.gone()
        _binding.tvAD.gone()
        _binding.line.gone()
        _binding.tvCopy.gone()
        _binding.divider2.gone()
    }

    /**
     * Builds the sale's promotion text from name (or fullName when name is empty), the same -1
     * price rule as updateSpikeUI, and the share result's msUrl, then shows it in a tips dialog.
     * It needs both the share result and the sale; otherwise nothing happens.
     */
    internal fun shareMS() {
        _viewModel.shareInfoResult1?.let {
            _viewModel.timedSpike?.let { ms ->
                val title =
                    (if (ms.name.isNullOrEmpty()) ms.fullName else ms.name)!!.trim()
                val ad = "$title\n" +
                        "到手价 ¥${(if (ms.realPrice.toDouble() == -1.toDouble()) ms.price else ms.realPrice).formatMoney()}\n\n" +
                        "我发现个好东西，价格实惠\n" +
                        "名额优先，手慢无\n\n" +
                        "网址是 ${it.msUrl}"
                TipsDialogFragment().newInstance("推荐文案", ad).show(
                    supportFragmentManager,
                    TipsDialogFragment::class.java.simpleName
                )
            }
        }
    }
}
