/*
 * Shows the About screen, with a toolbar whose back button pops this fragment, a version label and
 * an update line. When the host is a BaseActivity that has app info, the version code parsed from
 * currAppVer is compared with the installed one. A newer code gets a clickable span that starts
 * the download through the activity's view model, and any other result shows an up-to-date
 * message. The fragment also listens to the activity's updatePublisher until the activity pauses
 * and opens an install dialog on each emission. All subscriptions share one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SpanUtils
import com.cydatro.common.ext.RxToolbar
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.cydatro.R
import com.cydatro.common.ext.subAppVerCode
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.FragmentAboutBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AboutFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAboutBinding
    /**
     * Cached root view: onCreateView inflates only the first time and returns the same view
     * afterwards, so mBinding stays bound to it.
     */
    private var mRootView: View? = null
    private val mCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `apply` runs on the fragment itself, and the block runs only while mRootView is null.
        mRootView ?: apply {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
            mRootView = mBinding.root
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = mBinding.toolbar
        val ivBack = toolbar.navigationIcon
        ivBack?.let {
            // Tints the existing navigation icon drawable, and a toolbar without one is left
            // unchanged.
            tintDrawable(requireContext(), it, R.color.default_icon_color)
        }
        RxToolbar.navigationClicks(toolbar)
            .subscribe {
                // Pops from the parent manager, the one that holds this fragment.
                FragmentUtils.pop(parentFragmentManager)
            }
            .addTo(mCompositeDisposable)
        mBinding.tvVersion.text = "Android版-3.3.5"
        // A transparent highlight keeps a coloured background from showing when the clickable span
        // is tapped.
        mBinding.tvCheckUpdate.highlightColor = ColorUtils.getColor(android.R.color.transparent)

        // `as?` gives null for other hosts, and then the whole update section is skipped and
        // tvCheckUpdate keeps its layout text.
        val baseActivity = requireActivity() as? BaseActivity

        baseActivity?.domainInfo?.appInfo?.let {
            val currAppVerCode = AppUtils.getAppVersionCode()
            val newestAppVerCode = it.currAppVer.subAppVerCode()
            // Example: with installed code 30 and parsed code 31 the download link appears, while
            // 30 or lower shows the up-to-date text.
            if (newestAppVerCode > currAppVerCode) {
                val appInfo = it
                SpanUtils.with(mBinding.tvCheckUpdate)
                    .append("检测到最新版本，点击下载")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            baseActivity.baseActivityViewModel
                                .downloadApk(appInfo)
                        }
                    })
                    .create()
            } else {
                mBinding.tvCheckUpdate.text = "当前已是最新版本"
            }

            // Offer to install once the update has been downloaded
            baseActivity.baseActivityViewModel.updatePublisher
                .bindUntilEvent(baseActivity, Lifecycle.Event.ON_PAUSE)
                .subscribe {
                    // Each emission opens a new dialog: the positive button installs the
                    // downloaded update and the negative one only dismisses the dialog.
                    MaterialDialog(baseActivity).show {
                        title(text = "发现新版本")
                        message(text = "马上更新？")
                        cornerRadius(4f)
                        positiveButton(text = "更新") {
                            baseActivity.baseActivityViewModel
                                .installUpdate()
                        }
                        negativeButton(text = "稍后")
                    }
                }
                .addTo(mCompositeDisposable)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the navigation-click and update subscriptions along with the fragment.
        mCompositeDisposable.dispose()
    }

}
