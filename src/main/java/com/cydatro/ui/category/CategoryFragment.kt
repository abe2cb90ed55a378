/*
 * Shows the category screen: a toolbar sized to sit under the status bar, a logo, a chip for each
 * fixed recommendation label, and a five-column grid of categories held by CategoryViewModel.
 * Clicks on the search box, the customer-service text, chips and grid items reach Rx streams that
 * open other activities. The root view is cached after the first inflation, so later onCreateView
 * calls reuse it, and onViewCreated re-runs the setup each time. The item-click subscription lives
 * only as long as the view; the other click subscriptions are kept until onDestroy.
 */
package com.cydatro.ui.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.umeng.analytics.MobclickAgent
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.FragmentCategoryBinding
import com.cydatro.ui.CustomerServiceActivity
import com.cydatro.ui.base.BaseFragment
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.search.SearchActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class CategoryFragment : BaseFragment() {

    /**
     * Holds the first inflated root so onCreateView returns the same view after the fragment's
     * view is destroyed; the binding and the activity are only assigned on that first inflation.
     */
    private var _rootView: View? = null
    private lateinit var _binding: FragmentCategoryBinding
    private lateinit var _viewModel: CategoryViewModel
    private lateinit var _activity: MainActivity
    /**
     * Kept apart from the composite because it is disposed in onDestroyView and rebuilt in
     * initClick. A disposed CompositeDisposable disposes anything added to it afterwards, so the
     * composite is only disposed in onDestroy.
     */
    private var _dispItemClick: Disposable? = null
    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewModel = ViewModelProviders.of(this).get(
            CategoryViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
            _binding.viewModel = _viewModel
            _rootView = _binding.root
            // The cast throws if the host activity is not a MainActivity, so this fragment may
            // only be hosted there.
            _activity = activity as MainActivity
        }
        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initView()
        initClick()
        initCallback()

        // An empty list means no data has loaded yet, so the request runs once. The grid layout
        // manager is set only in this branch, so a reused view keeps the one it already has.
        if (_viewModel.list.size == 0) {
            _viewModel.requestCategoryList()
            _binding.rv.layoutManager = GridLayoutManager(activity, 5)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, with the class's simple name as the page key.
        MobclickAgent.onPageStart(javaClass.simpleName);
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initClick makes a new item-click subscription on every onViewCreated; disposing it here
        // stops two live subscriptions after the view is recreated.
        _dispItemClick?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initToolbar() {
        val layoutParams = _binding.toolbar.layoutParams
        // For example, a 168px action bar and a 72px status bar give a 240px toolbar with 72px of
        // top padding.
        layoutParams.height =
            BarUtils.getActionBarHeight() + BarUtils.getStatusBarHeight()
        _binding.toolbar.layoutParams = layoutParams
        // The top padding pushes the toolbar's content below the status bar while its background
        // extends behind it.
        _binding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    private fun initView() {
        // The logo is loaded only when domain info exists; otherwise ivLogo keeps whatever the
        // layout gives it.
        val domainInfo = _activity.getDomainInfo()
        if (domainInfo != null) {
            Glide.with(this)
                .load(domainInfo.logo)
                .into(_binding.ivLogo)
        }

        // Index 0 of the relative compound drawables is the start drawable.
        _activity.tintDrawable(_binding.tvKefu.compoundDrawablesRelative[0], R.color.default_icon_color)

        // Cleared first because initView runs on every onViewCreated, and the cached view would
        // otherwise show the chips twice.
        _binding.cgRecommend.removeAllViews()
        for (s in _viewModel.recommendList) {
            val chip = Chip(_activity)
            chip.text = s
            chip.textStartPadding = AdaptScreenUtils.pt2Px(12f).toFloat()
            chip.textEndPadding = AdaptScreenUtils.pt2Px(12f).toFloat()
            TextViewCompat.setTextAppearance(chip, R.style.chipTextAppearance)
            chip.clicksThrottleFirst()
                .subscribe {
                    val intent = Intent(activity, CategoryDetailActivity::class.java)
                    intent.putExtra("category_type", s)
                    startActivity(intent)
                }
                .addTo(_compositeDisposable)
            _binding.cgRecommend.addView(chip)
        }
    }

    private fun initClick() {
        _binding.layoutSearch.clicksThrottleFirst()
            .subscribe {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            .addTo(_compositeDisposable)

        // Clicks come from the view model's item listener. throttleFirst lets one click through
        // and then drops others for 500ms, so taps at 0, 200 and 600ms open details at 0 and
        // 600ms.
        _dispItemClick = _viewModel.publishItemClick
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                val intent = Intent(activity, CategoryDetailActivity::class.java)
                intent.putExtra("category_id", it.id)
                intent.putExtra("category_name", it.name)
                startActivity(intent)
            }

        _binding.tvKefu.clicksThrottleFirst()
            .subscribe {
                startActivity(Intent(_activity, CustomerServiceActivity::class.java))
            }
            .addTo(_compositeDisposable)
    }

    private fun initCallback() {
    }

}
