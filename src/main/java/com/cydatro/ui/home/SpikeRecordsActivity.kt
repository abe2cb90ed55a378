/*
 * Shows records in six tabs: a ViewPager paired with a tab strip, where each tab is a
 * SpikeRecordsFragment built with a different filter argument, under a summary header with a link
 * to FindOrderActivity. onCreate binds the layout and view model, then runs initView, initClick
 * and initCallback in that order, and initCallback relies on the fragmentList that initView fills.
 * The click subscriptions are gathered in one CompositeDisposable that onDestroy releases. On each
 * page change, the selected fragment's success count and discount total go to setSpikeRecords,
 * which renders them as styled text.
 */
package com.cydatro.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.formatMoney
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivitySpikeRecordsBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.user.FindOrderActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import androidx.core.widget.NestedScrollView

/**
 * @description 秒杀记录
 */
class SpikeRecordsActivity : BaseActivity() {

    private lateinit var _binding: ActivitySpikeRecordsBinding

    lateinit var _viewModel: SpikeRecordsViewModel

    /**
     * Holds every click subscription made in initView and initClick; it is disposed in onDestroy
     * so none of them outlives the activity.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Indexed in step with pageTitle; the adapter reads pages from it, and onPageSelected casts
     * the entry at the selected position to SpikeRecordsFragment.
     */
    private val fragmentList = ArrayList<Fragment>()

    private val pageTitle = ArrayList<String>()

    var adapter: SpikeRecordsVpAdapter? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_spike_records)
        _viewModel = ViewModelProviders.of(this).get(SpikeRecordsViewModel::class.java)
        _binding.viewModel = _viewModel

        initView()

        initClick()

        initCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView() {

        _binding.toolbar.navigationClicks().subscribe { onBackPressed() }.addTo(_compositeDisposable)

        _binding.toolbar.navigationIcon?.also {
            tintDrawable(this, it, R.color.default_icon_color)
        }

        SpanUtils.with(_binding.tvFindOrder).append("找回订单>").setUnderline().create()

        _binding.vp.setCanScroll(false)

        // Fills the title and fragment lists and wires the pager only when no adapter exists yet,
        // so the lists are not filled twice.
        if (adapter == null) {
            pageTitle.add("全部")
            pageTitle.add("待下单")
            pageTitle.add("待结算")
            pageTitle.add("已过期")
            pageTitle.add("已到账")
            pageTitle.add("已失效")
            // The first tab passes null as its argument and the other five each pass a string
            // code; each fragment sits at the same position as its title in pageTitle.
            fragmentList.add(SpikeRecordsFragment().newInstance(null))
            fragmentList.add(SpikeRecordsFragment().newInstance("8"))
            fragmentList.add(SpikeRecordsFragment().newInstance("7"))
            fragmentList.add(SpikeRecordsFragment().newInstance("9"))
            fragmentList.add(SpikeRecordsFragment().newInstance("1"))
            fragmentList.add(SpikeRecordsFragment().newInstance("2"))
            adapter = SpikeRecordsVpAdapter(supportFragmentManager, pageTitle)

            // With six pages, a limit of 6 keeps every page alive beside the current one, so
            // switching tabs does not recreate them.
            _binding.vp.offscreenPageLimit = 6
            _binding.vp.adapter = adapter

            _binding.stl.setViewPager(_binding.vp)
        }
    }

    private fun initClick() {
        _binding.layoutFindOrder.clicksThrottleFirst().subscribe {
            startActivity(Intent(this, FindOrderActivity::class.java))
        }.addTo(_compositeDisposable)

        // Expands the app bar as well as scrolling, so the header is shown again; the scroll
        // listener then hides this button because scrollY drops to 0.
        _binding.btnToTop.clicksThrottleFirst().subscribe {
            _binding.appbar.setExpanded(true)
            _binding.scrollView.scrollTo(0, 0)
        }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        _binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Re-lays out the pager so it is measured again for the new page, then feeds the
            // chosen fragment's success count and discount total into the header.
            override fun onPageSelected(position: Int) {
                requestVPLayout()
                (fragmentList[position] as SpikeRecordsFragment).run {
                    setSpikeRecords(this._viewModel.successNum, this._viewModel.discountTotal)
                }
            }
        })

        _binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 300) {
                _binding.btnToTop.visibility = View.VISIBLE
            } else {
                _binding.btnToTop.visibility = View.GONE
            }
        })
    }

    fun requestVPLayout() { _binding.vp.requestLayout() }

    /**
     * Each SpanUtils setter styles the segment appended just before it, so the count gets the 24pt
     * size and the " 次" suffix does not; for example, 3 renders as a large 3 followed by " 次". For
     * the reward, only the formatted amount is enlarged, not the ¥ sign.
     */
    fun setSpikeRecords(successNum:Int, discountTotal: Double) {
        SpanUtils.with(_binding.tvSpikeSuccessNum).append(successNum.toString())
            .setFontSize(AdaptScreenUtils.pt2Px(24f)).append(" 次").create()
        SpanUtils.with(_binding.tvSpikeRewardNum).append("¥").append(formatMoney(discountTotal))
            .setFontSize(AdaptScreenUtils.pt2Px(24f)).create()
    }

    inner class SpikeRecordsVpAdapter(fm: FragmentManager, private var pageTitle: List<String>)
        : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getPageTitle(position: Int): CharSequence? =
            if (pageTitle.isNullOrEmpty()) null else pageTitle[position]

        /**
         * Returns a blank Fragment when the list is empty; getCount then reports 0, so the pager
         * should not ask for it.
         */
        override fun getItem(position: Int): Fragment =
            if (fragmentList.isNullOrEmpty()) Fragment() else fragmentList[position]

        override fun getCount(): Int = if (fragmentList.isNullOrEmpty()) 0 else fragmentList.size

        /** Keeps the fragment the pager shows, a restored one included, at its place in fragmentList. */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragmentList[position] = it as Fragment }
    }
}
