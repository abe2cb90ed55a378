/*
 * Hosts the main screen: a bottom navigation bar whose tabs, titles and icons come from domain
 * info fetched by MainViewModel, with one fragment per tab switched through FragmentNavHelper.
 * Startup shows a splash and requests app and user info. After the splash it runs the update,
 * policy, permission and promote-dialog steps. When app info arrives, the handler saves it,
 * rebuilds bottomTabSort, registers fragments, loads the tab images and swaps them into the menu
 * items once every pair has loaded. Taps reach bottomTabClickEvent, which maps a menu id back to a
 * position in bottomTabSort, and RxBus events keep the user tab title and dialogs up to date.
 */
package com.cydatro.ui.main

import android.Manifest
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.cydatro.App
import com.cydatro.R
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.common.ext.isAgent
import com.cydatro.common.ext.isEmptyOrZero
import com.cydatro.common.ext.isSy
import com.cydatro.common.ext.subAppVerCode
import com.cydatro.databinding.ActivityMainBinding
import com.cydatro.module.GlideApp
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.PermissionDescription
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.AuthRemindDiglogFragment
import com.cydatro.ui.PromoteDialog
import com.cydatro.ui.SplashFragment
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.base.FragmentNavHelper
import com.cydatro.ui.category.CategoryFragment
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.home.HomeFragment
import com.cydatro.ui.ranking.RankingFragment
import com.cydatro.ui.user.UserFragment
import com.cydatro.ui.web.WebActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {
    companion object {
        /**
         * The five symbols are compared with the symbol field of each server bottom tab; any other
         * symbol is dropped when the tab order is built.
         */
        const val TAB_HOME = "home"
        const val TAB_USER = "user"
        const val TAB_CATEGORY = "category"
        const val TAB_RANKING = "ranking"
        const val TAB_OTHER = "other"


        const val TOP_APP_BAR_ELEVATION = 4F
    }

    private lateinit var _binding: ActivityMainBinding
    private lateinit var _mainFragmentNavHelper: FragmentNavHelper

    private lateinit var _viewModel: MainViewModel

    private lateinit var animTopAppBarElevation: ValueAnimator
    /**
     * Set once the promote dialog's callback has run. It stops the app-info handler from showing
     * the dialog again and lets checkClipBoardOnResume reach the base class.
     */
    private var isShowedPopPromote: Boolean = false
    /**
     * True while an auth reminder is scheduled, so repeated user-info events within the 2000 ms
     * delay schedule only one dialog.
     */
    internal var isShowAuthRemin: Boolean = false
    /**
     * True from startSplash until the splash-done event; while set, the app-info handler leaves
     * the promote dialog to the splash-done handler.
     */
    internal var isShowingSplash: Boolean = false
    private var isTopAppBarElevated: Boolean = false
    internal lateinit var rxPermission: RxPermissions

    /**
     * Holds the Rx subscriptions and delayed timers made here, including those added from dialogs;
     * disposed in onDestroy.
     */
    internal val _compositeDisposable = CompositeDisposable()

    /**
     * Tab symbols in menu order: position i is shown by menu item i and has menu id getMenuId(i).
     * Rebuilt by initBottomNav on each app-info result.
     */
    private val bottomTabSort = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding =
            DataBindingUtil.setContentView(this, R.layout.activity_main) as ActivityMainBinding
        _viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        rxPermission = RxPermissions(this)
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        BarUtils.subtractMarginTopEqualStatusBarHeight(_binding.root)
        // The app-info request is sent even with no signed-in user (csid null), while the
        // user-info request below needs a csid.
        _viewModel.requestAppInfo(getUserInfo()?.csid)
        getUserInfo()?.csid?.let {
            _viewModel.requestUserInfo(it)
        }
        initCallback()
        animTopAppBarElevation =
            ValueAnimator.ofFloat(0f, AdaptScreenUtils.pt2Px(TOP_APP_BAR_ELEVATION).toFloat())
        animTopAppBarElevation.duration = 200L
        animTopAppBarElevation.interpolator = AccelerateDecelerateInterpolator()
        animTopAppBarElevation.addUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
            _binding.abl.elevation = value
        }
        startSplash()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing also cancels pending 500 ms and 2000 ms timers, so their callbacks cannot
        // touch the views of a destroyed activity. Unregistering removes the RxBus callbacks
        // registered with this activity as their subscriber.
        _compositeDisposable.dispose()
        RxBus.getDefault().unregister(this)
    }

    /**
     * After the base class handles the new user info, HomeFragment is refreshed only if domain
     * info with a cmsId was already saved and the home tab is current; otherwise nothing more
     * happens.
     */
    override fun getInfoSuccess(userInfo: UserInfo) {
        super.getInfoSuccess(userInfo)
        if (getDomainInfo()?.cmsId == null) return
        val currentFragment = _mainFragmentNavHelper.currentTab?.fragment
        if (currentFragment is HomeFragment) {
            currentFragment.refresh()
        }
    }

    /**
     * Setting selectedItemId goes through the navigation listener set in initBottomNav, so it runs
     * bottomTabClickEvent like a tap. When the server did not send a home tab, the call does
     * nothing. The three methods below work the same way for their tabs.
     */
    fun go2HomeTab() {
        if (getMenuIdIndex(TAB_HOME) != -1)
            _binding.bnv.selectedItemId = getMenuId(getMenuIdIndex(TAB_HOME))
    }

    //底部选择我的goUser
    fun go2UserTab() {
        if (getMenuIdIndex(TAB_USER) != -1)
            _binding.bnv.selectedItemId = getMenuId(getMenuIdIndex(TAB_USER))
    }

    fun go2CategoryTab() {
        if (getMenuIdIndex(TAB_CATEGORY) != -1)
            _binding.bnv.selectedItemId = getMenuId(getMenuIdIndex(TAB_CATEGORY))
    }

    fun go2RankingTab() {
        if (getMenuIdIndex(TAB_RANKING) != -1)
            _binding.bnv.selectedItemId = getMenuId(getMenuIdIndex(TAB_RANKING))
    }


    private fun initTopAppBar() {
        GlideApp.with(this).asBitmap().load("https://img.assets.example/20190425/15561866751212.png")
            .into(_binding.ivLogo)
    }

    /**
     * Registers one fragment per position of bottomTabSort under that position's menu id, so it
     * must run after bottomTabSort is filled. A TAB_OTHER position gets a plain Fragment, because
     * tapping it opens a web page instead of switching tabs.
     */
    private fun initFragment() {
        _mainFragmentNavHelper = FragmentNavHelper(this, R.id.layout_Container,
            supportFragmentManager, object : FragmentNavHelper.OnTabChangeListener {
                // Tapping the current home tab again scrolls its content to the top; reselecting
                // other tabs does nothing.
                override fun onTabReselect(tab: FragmentNavHelper.Tab) {
                    val fragment = tab?.fragment
                    if (fragment is HomeFragment) {
                        fragment.goToTop()
                    }
                }

                override fun onTabChange(
                    newTab: FragmentNavHelper.Tab?,
                    oldTab: FragmentNavHelper.Tab?
                ) {
                }
            })

        bottomTabSort.forEachIndexed { index, tab ->
            when (tab) {
                TAB_OTHER -> _mainFragmentNavHelper.add(
                    getMenuId(index), FragmentNavHelper.Tab(
                        Fragment::class.java,
                        null
                    )
                )
                TAB_HOME -> _mainFragmentNavHelper.add(
                    getMenuId(index), FragmentNavHelper.Tab(
                        HomeFragment::class.java,
                        null
                    )
                )
                TAB_CATEGORY -> _mainFragmentNavHelper.add(
                    getMenuId(index), FragmentNavHelper.Tab(
                        CategoryFragment::class.java,
                        null
                    )
                )
                TAB_USER -> _mainFragmentNavHelper.add(
                    getMenuId(index), FragmentNavHelper.Tab(
                        UserFragment::class.java,
                        null
                    )
                )
                TAB_RANKING -> _mainFragmentNavHelper.add(
                    getMenuId(index), FragmentNavHelper.Tab(
                        RankingFragment::class.java,
                        null
                    )
                )
            }
        }

        //vip为0或1时隐藏用户Tab
        if (getMenuIdIndex(TAB_USER) != -1)
            // When no domain info or taokeInfo is saved, both comparisons are false, so the user
            // tab stays visible.
            _binding.bnv.menu.getItem(getMenuIdIndex(TAB_USER))?.isVisible =
                !(getDomainInfo()?.taokeInfo?.vip == "0" || getDomainInfo()?.taokeInfo?.vip == "1")

        if (getMenuIdIndex(TAB_HOME) != -1)
            // Switches the fragment through the helper directly, not through the menu, so
            // bottomTabClickEvent does not run and no tab images change here.
            _mainFragmentNavHelper.performClickMenu(getMenuId(getMenuIdIndex(TAB_HOME)))

        if (getMenuIdIndex(TAB_USER) != -1)
            // Shows the signed-in or signed-out label; the event_is_signin callback updates it
            // later.
            if (isSignin()) {
                _binding.bnv.menu.getItem(getMenuIdIndex(TAB_USER)).title = "我的"
            } else {
                _binding.bnv.menu.getItem(getMenuIdIndex(TAB_USER)).title = "未登录"
            }
    }

    /**
     * Maps a tab position to the menu item id at that position. For example, getMenuId(2) returns
     * R.id.menu_Three, and any position outside 0..4 gives -1.
     */
    private fun getMenuId(index: Int): Int {
        return when {
            index == 0 -> R.id.menu_One
            index == 1 -> R.id.menu_Two
            index == 2 -> R.id.menu_Three
            index == 3 -> R.id.menu_Four
            index == 4 -> R.id.menu_Five
            else -> -1
        }
    }

    /**
     * Returns the position of the first matching symbol in bottomTabSort, or -1 when the server's
     * list did not include it; callers check for -1 before indexing the menu.
     */
    private fun getMenuIdIndex(tab: String): Int {
        bottomTabSort.forEachIndexed { i, item ->
            if (item == tab) {
                return i
            }
        }
        return -1
    }

    /**
     * The server's tab list without the symbols that initBottomNav drops, so it lines up with
     * bottomTabSort and the tab icons.
     */
    private fun shownBottomTabList() = getDomainInfo()?.bottomTabList?.filter {
        it.symbol in listOf(TAB_HOME, TAB_CATEGORY, TAB_RANKING, TAB_USER, TAB_OTHER)
    }

    /**
     * Called by the navigation listener with the tapped item's id and position. The return value
     * goes back to BottomNavigationView: true lets the item become selected, and false keeps the
     * previous selection. Fragment tabs switch, update their images and return true; a signed-out
     * user tab and TAB_OTHER return false.
     */
    internal fun bottomTabClickEvent(menuId: Int, menuIndex: Int): Boolean {
        var symbol: String? = null
        var url: String? = null
        // Finds the tab symbol and server URL at the same position as menuId. The server list is
        // read without its dropped symbols, so it lines up with bottomTabSort.
        bottomTabSort.forEachIndexed { i, tab ->
            if (getMenuId(i) == menuId) {
                symbol = tab
                url = shownBottomTabList()?.getOrNull(i)?.url
                // return@forEachIndexed only ends this lambda call, not the loop. Since each
                // position maps to a different id, at most one position matches.
                return@forEachIndexed
            }
        }
        if (!symbol.isNullOrEmpty()) {
            when (symbol) {
                TAB_CATEGORY -> {
                    _mainFragmentNavHelper.performClickMenu(menuId)
                    // Images are swapped only once updateBottomTabImg has filled menuDrawableList;
                    // before that, the tab switches with the menu's own icons.
                    if (menuDrawableList.isNotEmpty()) {
                        checkMenuTabImg(menuDrawableList[menuIndex], menuIndex)
                    }
                    return true
                }
                TAB_HOME -> {
                    _mainFragmentNavHelper.performClickMenu(menuId)
                    if (menuDrawableList.isNotEmpty()) {
                        checkMenuTabImg(menuDrawableList[menuIndex], menuIndex)
                    }
                    return true
                }
                TAB_RANKING -> {
                    _mainFragmentNavHelper.performClickMenu(menuId)
                    if (menuDrawableList.isNotEmpty()) {
                        checkMenuTabImg(menuDrawableList[menuIndex], menuIndex)
                    }
                    return true
                }
                TAB_USER -> {
                    if (isSignin()) {
                        _mainFragmentNavHelper.performClickMenu(menuId)
                        if (menuDrawableList.isNotEmpty()) {
                            checkMenuTabImg(menuDrawableList[menuIndex], menuIndex)
                        }
                        return true
                    } else {
                        // Sign-in is requested and the menu stays on the previous tab.
                        needToSignIn()
                        return false
                    }
                }
                TAB_OTHER -> {
                    url?.let {
                        // The URL first goes through analysisUrlAndJump2Fun, and a web page opens
                        // only for a non-empty result. Returning false keeps the current tab
                        // selected while the page opens.
                        val itNewUrl: String? = this.analysisUrlAndJump2Fun(it)
                        if (itNewUrl != null && itNewUrl.isNotEmpty()) {
                            WebActivity.openWeb(this, itNewUrl, "")
                        }
                    }
                    return false
                }
            }
        }
        return false
    }

    /**
     * Each entry of menuDrawableList holds [normal, checked]. The method resets every tab to its
     * normal image, then puts the checked image from it on the item at menuIndex. For example,
     * tapping position 1 leaves positions 0, 2 and 3 normal and position 1 checked. It relies on
     * chooseNormalImg having added the custom layout to each item view.
     */
    private fun checkMenuTabImg(it: List<Drawable>, menuIndex: Int) {
        val menuView = _binding.bnv.getChildAt(0) as BottomNavigationMenuView
        bottomTabSort.forEachIndexed { index, _ ->
            val itemView = menuView.getChildAt(index) as BottomNavigationItemView
            // Child index 2 is the layout chooseNormalImg appended after the item's two existing
            // children. Every tab is first reset to its normal image.
            itemView[2].findViewById<ImageView>(R.id.iv_MenuTab)
                .setImageDrawable(menuDrawableList[index][0])
        }
        val itemView = menuView.getChildAt(menuIndex) as BottomNavigationItemView
        itemView[2].findViewById<ImageView>(R.id.iv_MenuTab).setImageDrawable(it[1])
    }


    private fun initCallback() {
        // Incoming app info is saved first, because initBottomNav, initFragment,
        // shownBottomTabList and popPromote read it back through getDomainInfo. The menu and
        // fragments are then rebuilt, tab images start loading, and listeners are told through
        // event_cms_info_update.
        _viewModel.publishAppInfo
            .subscribe({
                saveDomainInfo(it)
                _viewModel.requestCheckMode(it.cmsId, getUserInfo()?.csid)
                initBottomNav(it)
                initBottomTabState()
                RxBus.getDefault().post(Unit, "event_cms_info_update")
                // During the splash, the promote dialog is left to the splash-done handler in
                // startSplash; once it has been shown, it is not shown again here.
                if (!isShowingSplash && !isShowedPopPromote) {
                    popPromote()
                }
            })
            .addTo(_compositeDisposable)
        _viewModel.publishAppInfoFail
            .subscribe {
                // Only the "noNet" failure requests app info again; other failure values are
                // ignored.
                when (it) {
                    "noNet" -> {
                        _viewModel.requestAppInfo(getUserInfo()?.csid)
                    }
                }
            }
            .addTo(_compositeDisposable)
        _viewModel.publishUserInfo
            .subscribe {
                saveUserInfo(it)
                RxBus.getDefault().post("userinfo", "event_userinfo")
            }
            .addTo(_compositeDisposable)
        _viewModel.publishFailure
            .subscribe {
                // Any failure published here signs the user out.
                signOut()
            }
            .addTo(_compositeDisposable)

        RxBus.getDefault().subscribe(this@MainActivity, "event_is_signin", object :
            RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                // Ignores null events and does nothing when the server's tab list has no user tab.
                if (t == null) return
                if (getMenuIdIndex(TAB_USER) == -1) return
                if (t) {
                    _binding.bnv.menu.getItem(getMenuIdIndex(TAB_USER)).title = "我的"
                    getDomainInfo()?.let {
                        // After sign-in, the check-mode request is repeated with the new csid, but
                        // only when domain info is saved.
                        _viewModel.requestCheckMode(it.cmsId, getUserInfo()?.csid)
                    }
                } else {
                    _binding.bnv.menu.getItem(getMenuIdIndex(TAB_USER)).title = "未登录"
                }
            }
        })

        RxBus.getDefault().subscribe(
            this@MainActivity,
            "event_signout",
            object : RxBus.Callback<String>() {
                override fun onEvent(t: String?) {
                    // After 500 ms on the main thread, selects the first menu item, which runs
                    // bottomTabClickEvent for position 0, and then asks the user to sign in.
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            _binding.bnv.selectedItemId =
                                _binding.bnv.menu.getItem(0).itemId
                            needToSignIn()

                        }
                        .addTo(_compositeDisposable)
                }
            })

        RxBus.getDefault().subscribe(
            this@MainActivity,
            "event_userinfo",
            object : RxBus.Callback<String>() {
                override fun onEvent(t: String?) {
                    // The reminder is scheduled only for users where isAgent and isSy hold and
                    // whose rid is empty or zero, and only when none is already pending.
                    if (isAgent() && isSy()) {
                        if (getUserInfo()?.rid.isEmptyOrZero() && !isShowAuthRemin) {
                            isShowAuthRemin = true
                            Observable.timer(2000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    val authRemindDiglogFragment = AuthRemindDiglogFragment()
                                    // Shown with the fragment manager of whichever activity App
                                    // reports as current, not necessarily this one. The flag is
                                    // cleared after showing, so a later event_userinfo can
                                    // schedule the reminder again.
                                    authRemindDiglogFragment.show(
                                        App.instance.currentActivity().supportFragmentManager,
                                        authRemindDiglogFragment.javaClass.simpleName
                                    )
                                    authRemindDiglogFragment.isCancelable = false
                                    isShowAuthRemin = false
                                }
                                .addTo(_compositeDisposable)
                        }
                    }
                }
            })

        baseActivityViewModel.updatePublisher
            .bindUntilEvent(this@MainActivity, Lifecycle.Event.ON_PAUSE)
            .subscribe {
                MaterialDialog(this@MainActivity).show {
                    title(text = "发现新版本")
                    message(text = "马上更新？")
                    cornerRadius(4F)
                    positiveButton(text = "更新") {
                        baseActivityViewModel.installUpdate()
                    }
                    negativeButton(text = "稍后")
                }
            }.addTo(_compositeDisposable)
    }

    /**
     * Rebuilds the tab order from domain info. The order, the image list and the loaded pairs are
     * cleared first, so a repeated app-info result starts fresh. A missing or empty list gives the
     * fixed order home, category, ranking, user; otherwise server symbols keep their order and
     * unknown ones are dropped.
     */
    private fun initBottomNav(domainInfo: DomainInfo) {
        bottomTabSort.clear()
        menuDrawableList.clear()
        menuDrawablePairs.clear()
        val arrayList = domainInfo.bottomTabList
        when {
            arrayList.isNullOrEmpty() -> {
                bottomTabSort.add(TAB_HOME)
                bottomTabSort.add(TAB_CATEGORY)
                bottomTabSort.add(TAB_RANKING)
                bottomTabSort.add(TAB_USER)
            }
            else -> {
                arrayList.forEach {
                    when (it.symbol) {
                        TAB_HOME -> bottomTabSort.add(TAB_HOME)
                        TAB_CATEGORY -> bottomTabSort.add(TAB_CATEGORY)
                        TAB_RANKING -> bottomTabSort.add(TAB_RANKING)
                        TAB_USER -> bottomTabSort.add(TAB_USER)
                        TAB_OTHER -> bottomTabSort.add(TAB_OTHER)
                    }
                }

                when {
                    // Item visibility follows the size of the server list: three entries hide
                    // items 3 and 4, four hide item 4, and five show item 4. Other sizes leave
                    // visibility as it was.
                    arrayList.size == 3 -> {
                        _binding.bnv.menu.getItem(3).isVisible = false
                        _binding.bnv.menu.getItem(4).isVisible = false
                    }
                    arrayList.size == 4 -> {
                        _binding.bnv.menu.getItem(4).isVisible = false
                    }
                    arrayList.size == 5 -> {
                        _binding.bnv.menu.getItem(4).isVisible = true
                    }
                }

                // Each position takes its title from the server list entry at the same index.
                bottomTabSort.forEachIndexed { index, s ->
                    val ss = SpannableString(arrayList[index].title)
                    ss.setSpan(AdaptScreenUtils.pt2Px(16F), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    _binding.bnv.menu.getItem(index).title = ss
                }
            }
        }
        // initFragment needs the rebuilt bottomTabSort, so it runs only after the order is set.
        initFragment()

        // The selection listener is attached 50 ms later through the view's queue; until then, a
        // selection calls no bottomTabClickEvent. Each menu id maps to its own fixed position,
        // which bottomTabClickEvent uses to pick images.
        _binding.bnv.postDelayed({
            _binding.bnv.setOnNavigationItemSelectedListener {
                //底部导航点击事件
                when (it.itemId) {
                    R.id.menu_One -> {
                        return@setOnNavigationItemSelectedListener bottomTabClickEvent(
                            R.id.menu_One,
                            0
                        )
                    }
                    R.id.menu_Two -> {
                        return@setOnNavigationItemSelectedListener bottomTabClickEvent(
                            R.id.menu_Two,
                            1
                        )
                    }
                    R.id.menu_Three -> {
                        return@setOnNavigationItemSelectedListener bottomTabClickEvent(
                            R.id.menu_Three,
                            2
                        )
                    }
                    R.id.menu_Four -> {
                        return@setOnNavigationItemSelectedListener bottomTabClickEvent(
                            R.id.menu_Four,
                            3
                        )
                    }
                    R.id.menu_Five -> {
                        return@setOnNavigationItemSelectedListener bottomTabClickEvent(
                            R.id.menu_Five,
                            4
                        )
                    }
                    else -> {
                        return@setOnNavigationItemSelectedListener false
                    }
                }
            }
        }, 50)
    }

    /**
     * One [normal, checked] drawable list per shown tab, in tab order. It stays empty until all
     * pairs have loaded and is filled at most once per initBottomNav.
     */
    internal val menuDrawableList = mutableListOf<List<Drawable>>()
    /** The pairs that have loaded so far, by tab position. */
    private val menuDrawablePairs = sortedMapOf<Int, List<Drawable>>()
    /**
     * Returns early when the server sent no tab list, so the fallback tabs keep the menu's own
     * icons and chooseNormalImg never runs for them.
     */
    private fun initBottomTabState() {
        if (getDomainInfo()?.bottomTabList.isNullOrEmpty()) {

            return
        }
        updateBottomTabImg()
    }

    private fun updateBottomTabImg() {
        // For each shown tab, Glide loads the normal and checked images as bitmaps. Each load is
        // wrapped in an Observable that emits when its bitmap is ready, and zip pairs the two into
        // [normal, checked].
        shownBottomTabList()?.forEachIndexed { index, bottomTabInfo ->
            val obsNormal: Observable<Drawable> = Observable.create { emitter ->
                Glide.with(this@MainActivity)
                    .asBitmap()
                    .load(bottomTabInfo.normalImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val normalDrawable =
                                BitmapDrawable(this@MainActivity.resources, resource)
                            emitter.onNext(normalDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            val obsChecked = Observable.create<Drawable> { emitter ->
                Glide.with(this@MainActivity)
                    .asBitmap()
                    .load(bottomTabInfo.checkImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val normalDrawable =
                                BitmapDrawable(this@MainActivity.resources, resource)
                            emitter.onNext(normalDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            Observable.zip(obsNormal, obsChecked, BiFunction<Drawable, Drawable, MutableList<Drawable>> { t1, t2 ->
                mutableListOf(t1, t2)
            })
                .subscribe {
                    // Pairs arrive as their loads finish and are kept by tab position (the menu's
                    // five); menuDrawableList takes them all, in tab order, once every tab has its pair.
                    if (it.size == 2 && index <= 4) {
                        menuDrawablePairs[index] = it
                    }
                    // Example: with four shown tabs, pairs for positions 0, 2 and 3 give a size of
                    // 3, so the code waits. When position 1 arrives the size is 4, the sorted map
                    // yields positions 0 to 3 in order, and chooseNormalImg runs. The isEmpty
                    // check stops a later pair from adding a second copy.
                    if (menuDrawableList.isEmpty() && menuDrawablePairs.size == shownBottomTabList()?.size) {
                        menuDrawableList.addAll(menuDrawablePairs.values)
                        chooseNormalImg()
                    }
                }
                .addTo(_compositeDisposable)
        }
    }

    /**
     * Replaces each item's icon with the bottom_menu_tab layout showing its normal image. Child 0
     * of the item view is hidden and the inflated layout is appended, ending up as child 2, where
     * checkMenuTabImg looks for it; so this runs once for a given set of item views. It then
     * selects the home tab, which sets that tab's checked image through bottomTabClickEvent once
     * the listener is attached.
     */
    internal fun chooseNormalImg() {
        val menuView = _binding.bnv.getChildAt(0) as BottomNavigationMenuView
        bottomTabSort.forEachIndexed { index, _ ->
            val itemView = menuView.getChildAt(index) as BottomNavigationItemView
            val bottomTabView =
                LayoutInflater.from(this)
                    .inflate(R.layout.bottom_menu_tab, itemView, false)
            itemView[0].visibility = View.GONE
            bottomTabView.findViewById<ImageView>(R.id.iv_MenuTab)
                .setImageDrawable(menuDrawableList[index][0])
            itemView.addView(bottomTabView)
        }
        go2HomeTab()
    }

    /**
     * Covers the root with SplashFragment in full screen, with the navigation bar hidden, until
     * the view model reports the splash done. The screen is then restored and the post-splash
     * steps run in order: a possible APK download, the policy check, the one-time phone-state
     * request and finally the promote dialog, which every branch ends with.
     */
    private fun startSplash() {
        isShowingSplash = true
        FragmentUtils.add(supportFragmentManager, SplashFragment.newInstance(), R.id.vg_Root)
        ScreenUtils.setFullScreen(this)
        BarUtils.setNavBarVisibility(this, false)
        _viewModel.splashIsDonePublisher
            .subscribe {
                ScreenUtils.setNonFullScreen(this)
                BarUtils.setNavBarVisibility(this, true)
                isShowingSplash = false
                getDomainInfo()?.run {
                    appInfo?.run {
                        val currAppVerCode = AppUtils.getAppVersionCode()
                        val newestAppVerCode = currAppVer.subAppVerCode()
                        // The APK downloads only on Wi-Fi and only when the server version code,
                        // derived from currAppVer by subAppVerCode, is higher than the installed
                        // one.
                        if (newestAppVerCode > currAppVerCode && NetworkUtils.isWifiConnected()) {
                            baseActivityViewModel.downloadApk(this)
                        }
                    }
                }
                baseActivityViewModel.checkPolicyUpdate()
                //申请权限PHONE
                val preVersionCode =
                    SPUtils.getInstance("cydatro_sp").getInt("PRE_APP_VERSION_CODE")
                // 392 is stored before the dialog shows, so it appears at most once while the
                // stored value stays 392, whether the user allows or cancels. When the permission
                // is already granted, the dialog is skipped.
                if (392 != preVersionCode && !PermissionUtils.isGranted(
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    SPUtils.getInstance("cydatro_sp")
                        .put("PRE_APP_VERSION_CODE", 392)
                    AppPermissionDialog.newInstance {
                        apply {
                            permissions =
                                PermissionDescription(
                                    Manifest.permission.READ_PHONE_STATE,
                                    "设备状态",
                                    "我们的产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务。"
                                )
                            allowRequestClick {
                                //权限申请
                                rxPermission.requestEach(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe { permission ->
                                        if (!permission.granted) {
                                            // A denial that may be asked again only logs; a denial
                                            // with no further system prompt shows a toast pointing
                                            // to system settings. In both cases the promote dialog
                                            // follows.
                                            if (permission.shouldShowRequestPermissionRationale) {
                                                println("权限已禁止")
                                            } else {
                                                ToastUtils.showLong("请在系统设置打开权限")
                                            }
                                        }
                                        //弹出推荐
                                        popPromote()
                                    }
                                    .addTo(_compositeDisposable)
                            }

                            cancelClick {
                                //弹出推荐
                                popPromote()
                            }
                        }
                    }.show(supportFragmentManager, null)
                } else {
                    //弹出推荐
                    popPromote()
                }
            }
            .addTo(_compositeDisposable)
    }

    /**
     * Does nothing without saved domain info. The callback passed to PromoteDialog marks the
     * dialog as shown and then runs the clipboard check, which the override below allows only from
     * then on.
     */
    internal fun popPromote() {
        getDomainInfo()?.run {
            PromoteDialog.show(supportFragmentManager, this) {
                isShowedPopPromote = true
                checkClipBoardOnResume()
            }
        }
    }

    @Synchronized
    private fun toggleTopAppBarElevation(isToggle: Boolean) {
        if (isToggle) {
            if (!isTopAppBarElevated) {
                isTopAppBarElevated = true
                animTopAppBarElevation.start()
            }
        } else {
            if (isTopAppBarElevated) {
                isTopAppBarElevated = false
                animTopAppBarElevation.reverse()
            }
        }
    }

    /**
     * Holds back the base class's clipboard check until the promote dialog's callback has set
     * isShowedPopPromote.
     */
    override fun checkClipBoardOnResume() {
        if (isShowedPopPromote) {
            super.checkClipBoardOnResume()
        }
    }
}
