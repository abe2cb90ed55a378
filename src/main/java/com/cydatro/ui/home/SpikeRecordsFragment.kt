/*
 * Shows a paged list of spike records inside SpikeRecordsActivity, driven by
 * SpikeRecordsFragmengViewModel through data binding. onCreate resolves the "type" value and hands
 * it to the view model before any request runs, and onSaveInstanceState writes it back. The view
 * is inflated once and cached, then initView wires load-more paging and initCallback turns view
 * model events into dialogs, activity calls and detail screens. Every subscription goes into one
 * CompositeDisposable that is cleared on each view creation and disposed in onDestroy.
 */
package com.cydatro.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.TimeUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.cydatro.R
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.databinding.FragmentSpikeRecordsBinding
import com.cydatro.ui.base.BaseLazyFragment
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.user.TipsDialogFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class SpikeRecordsFragment : BaseLazyFragment() {

    /**
     * Called on an existing instance; it returns a different, new fragment whose arguments carry
     * type under the key "type".
     */
    fun newInstance(type: String?): SpikeRecordsFragment {
        val args = Bundle()
        args.putString("type", type)
        val fragment = SpikeRecordsFragment()
        fragment.arguments = args
        return fragment
    }


    private lateinit var _binding: FragmentSpikeRecordsBinding
    /**
     * Holds every subscription made in initView and initCallback.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Cached root, so onCreateView inflates only once per fragment instance.
     */
    private var _rootView: View? = null
    private lateinit var _spikeRecordsActivity: SpikeRecordsActivity
    lateinit var _viewModel: SpikeRecordsFragmengViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewModel = ViewModelProviders.of(this).get(SpikeRecordsFragmengViewModel::class.java)
        // The cast throws ClassCastException unless the host is a SpikeRecordsActivity.
        _spikeRecordsActivity = activity as SpikeRecordsActivity
        // Saved state wins over arguments; if neither holds "type", the view model gets null.
        var type: String? = savedInstanceState?.getString("type")
        if (null == type) {
            type = arguments?.getString("type")
        }
        _viewModel.type = type
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", _viewModel.type)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later calls return the same view, so _binding keeps pointing at it.
        if (null == _rootView) {
            _binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_spike_records, container, false)
            _binding.viewModel = _viewModel
            _rootView = _binding.root
        }
        return _rootView


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops subscriptions from an earlier view creation so each event is handled once; unlike
        // dispose, the container stays usable for the new ones.
        _compositeDisposable.clear()
        initView()
        initCallback()
    }


    private fun initView() {
        _binding.layoutTwinklingRefresh.setBottomView(LoadMoreView(_spikeRecordsActivity))
        _binding.layoutTwinklingRefresh.setEnableOverScroll(false)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        // Pull-to-refresh is off, so only load-more at the bottom fetches data.
        _binding.layoutTwinklingRefresh.setEnableRefresh(false)
        //刷新布局监听器
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Example: currPage 4 and totalPage 3 disable load-more without a request;
                // currPage 3 and totalPage 3 still request.
                if (_viewModel.currPage > _viewModel.totalPage) {
                    _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                } else {
                    // isTimedSpikeStatus picks which list is paged.
                    if (_viewModel.isTimedSpikeStatus) {
                        _viewModel.requestTimedSpike()
                    } else {
                        _viewModel.requestSpikeRecords()
                    }
                }
            }
        })
        //监听刷新布局完成信号
        _viewModel.publishListFinish.subscribe {
            // Ends the load-more animation once the view model reports the page has arrived.
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }.addTo(_compositeDisposable)
        //没有更多数据，禁止加载更多
        _viewModel.publishNoMore.subscribe {
            _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        _viewModel.publishRequestLayout.subscribe {
            _spikeRecordsActivity.requestVPLayout()
        }.addTo(_compositeDisposable)
        _viewModel.publishTips.subscribe {
            val tipsDialogFragment =
                TipsDialogFragment().newInstance(content = "抢到秒杀名额后，当天到淘宝下单即可，订单完成后，额外返利自动进入账户余额")
            tipsDialogFragment.show(
                _spikeRecordsActivity.supportFragmentManager,
                tipsDialogFragment.javaClass.simpleName
            )
        }.addTo(_compositeDisposable)

        _viewModel.publishNewMember.subscribe {
            _viewModel.isNewMember = true
        }.addTo(_compositeDisposable)

        _viewModel.publishUserRecords.subscribe {
            // The pair's two values go to the activity in order.
            _spikeRecordsActivity.setSpikeRecords(it.first, it.second)
        }.addTo(_compositeDisposable)

        // throttleFirst lets the first click through and drops others for 500 ms; taps at 0 and
        // 300 ms open one detail screen.
        _viewModel.publishItemClick.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Records without itemsId are ignored.
                if (null != it.itemsId) {
                    // 状态为 3 且未下单的记录，只有当天的才能进入详情
                    if (it.status != 3 || (null != it.tradeId && !it.tradeId.isNullOrEmpty()) || TimeUtils.isToday(
                            it.addTime
                        )
                    ) {
                        val intent = Intent(_spikeRecordsActivity, GoodsDetailActivity::class.java)
                        intent.putExtra("goods_id", it.itemsId)
                        intent.putExtra("spike_id", it.itemsId)
                        intent.putExtra("spike_records", true)
                        startActivity(intent)
                    }
                }

            }.addTo(_compositeDisposable)

        _viewModel.publishSpikeItemClick.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Opens the detail only while endTime, parsed by TimeUtils.string2Millis, is now
                // or later; expired items do nothing.
                if (TimeUtils.string2Millis(it.endTime) >= TimeUtils.getNowMills()) {
                    val intent = Intent(activity, GoodsDetailActivity::class.java)
                    intent.putExtra("goods_id", it.id)
                    intent.putExtra("spike_id", it.id)
                    startActivity(intent)

                }
            }.addTo(_compositeDisposable)

    }


    override fun initData() {

        // The first load always requests the records list, whatever isTimedSpikeStatus holds.
        _viewModel.requestSpikeRecords()
    }

    /**
     * Visibility changes trigger no work; data comes only from initData and load-more.
     */
    override fun onInvisible() {

    }


    override fun onVisible() {
    }

}
