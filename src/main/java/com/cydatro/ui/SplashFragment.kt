/*
 * Shows the app version and fades and slides the logo upward, then gates app startup on the
 * privacy policy when that animation ends. If the policy is already agreed, it initializes the
 * SDKs and removes itself. Otherwise it shows up to two policy dialogs before doing the same, or
 * exits the app. It shares the activity-scoped view model, which it reads in onDestroy to publish
 * that the splash is done. Two logo taps set a cached flag that switches the home page to a debug
 * URL.
 */
package com.cydatro.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.jakewharton.rxbinding3.view.clicks
import com.umeng.commonsdk.UMConfigure
import com.cydatro.App
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.SaveObjectUtils
import com.cydatro.databinding.FragmentSplashBinding
import com.cydatro.ui.main.MainViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SplashFragment: Fragment() {

    companion object {
        fun newInstance() = SplashFragment()
    }

    private lateinit var _binding: FragmentSplashBinding
    private lateinit var _viewModel: MainViewModel
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so the activity sees the same instance. Under
        // WebAppActivity it is the WebAppViewModel subclass, otherwise MainViewModel. It must be
        // set here because onDestroy reads it.
        _viewModel = when(requireActivity()) {
            is WebAppActivity -> ViewModelProvider(requireActivity()).get(WebAppViewModel::class.java)
            else -> {
                ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.tvAppVer.text = "version ${AppUtils.getAppVersionName()}"

        // The logo starts fully transparent, so it fades from 0 to 1 while rising 36 px. With a
        // 200 ms delay and a 2000 ms duration, onAnimationEnd runs about 2.2 s after start.
        _binding.ivLogo.alpha = 0.0f
        _binding.ivLogo.animate()
            .translationY(-36.0f)
            .alpha(1.0f)
            .let {
                it.interpolator = AccelerateDecelerateInterpolator()
                it.duration = 2000
                it.startDelay = 200
                it.setListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        // The policy was already accepted, so no dialog is shown. The SDKs are
                        // initialized and the splash is removed directly.
                        if (AppPrefs.isAgreePolicy) {
                            UMConfigure.init(requireContext(), "YOUR_UMENG_APPKEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE,"")
                            App.instance.regToWX()
                            App.instance.initAliSDK()
                            FragmentUtils.remove(this@SplashFragment)
                            return
                        }

                        // The first dialog's mode depends on policyReviseCode. A code of 0 gives
                        // "show_first", and any other value, such as 3, gives "show_update".
                        PolicyDialogFragment().let { fragment1 ->
                            fragment1.arguments = Bundle().apply {
                                putString("extra_show_type",
                                    if (AppPrefs.policyReviseCode == 0) "show_first"
                                    else "show_update")
                            }
                            // Agreeing runs the same init-and-remove steps as the already-agreed
                            // path. It uses fragment1's context because that dialog is the live
                            // caller.
                            fragment1.setCallback(object: PolicyDialogFragment.Callback {
                                override fun agree() {
                                    UMConfigure.init(fragment1.requireContext(), "YOUR_UMENG_APPKEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "")
                                    App.instance.regToWX()
                                    App.instance.initAliSDK()
                                    FragmentUtils.remove(this@SplashFragment)
                                }

                                // Declining opens a second dialog in "show_confirm" mode.
                                // Declining again exits the app, and agreeing finishes startup as
                                // above.
                                override fun disagree() {
                                    PolicyDialogFragment().let { fragment2 ->
                                        fragment2.arguments = Bundle().apply {
                                            putString("extra_show_type", "show_confirm")
                                        }
                                        fragment2.setCallback(object : PolicyDialogFragment.Callback {
                                            override fun agree() {
                                                UMConfigure.init(fragment2.requireContext(), "YOUR_UMENG_APPKEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "")
                                                App.instance.regToWX()
                                                App.instance.initAliSDK()
                                                FragmentUtils.remove(this@SplashFragment)
                                            }

                                            override fun disagree() {
                                                AppUtils.exitApp()
                                            }

                                        })
                                        // fragment1 is shown in the same host activity, so this
                                        // dialog uses that activity's fragment manager too.
                                        fragment2.show(fragment1.requireActivity().supportFragmentManager, "show_confirm")
                                    }
                                }
                            })
                            fragment1.show(this@SplashFragment.requireActivity().supportFragmentManager, "show_first")
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(p0: Animator?) {
                    }

                })
                it.start()
            }

        // The debug-URL flag is reset to false every time the view is created. The debug home page
        // therefore only applies if the logo is tapped twice again during this view.
        SaveObjectUtils.saveObjToCache(requireActivity(), "homepage_use_debug_url", false)

        // Tapping the logo twice switches the home page to the debug URL
        var clickCount = 0
        // The tap count lives per view. Only the second tap writes true, and later taps change
        // nothing. The subscription is held until onDestroy disposes it.
        _binding.ivLogo.clicks().subscribe {
            clickCount += 1
            if (clickCount == 2) {
                SaveObjectUtils.saveObjToCache(requireActivity(), "homepage_use_debug_url", true)
            }
        }.addTo(_compositeDisposable)
    }

    override fun onDestroyView() {
        // The listener is detached before cancelling because cancelling would otherwise call
        // onAnimationEnd. That would show dialogs or call requireContext after the view is gone.
        _binding.ivLogo.animate().setListener(null)
        _binding.ivLogo.animate().cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This signals observers of the shared view model that the splash has finished, on every
        // destroy path. It happens before the tap subscription is disposed.
        _viewModel.splashIsDonePublisher.onNext(true)
        _compositeDisposable.dispose()
        super.onDestroy()
    }
}
