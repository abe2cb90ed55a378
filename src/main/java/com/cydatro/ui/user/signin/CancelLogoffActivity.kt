/*
 * Shows a screen with the domain logo and an enter button, and closes only when that button is
 * tapped, because the back key is ignored. The button's click subscription is held in a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.cydatro.ui.user.signin

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.databinding.ActivityCancelLogoffBinding
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CancelLogoffActivity : BaseActivity() {

    private lateinit var _binding : ActivityCancelLogoffBinding

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_logoff)

        initView()
    }

    /**
     * The body is empty and does not call super, so the system back key does nothing and btnEnter
     * is the exit path from this screen.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView(){
        // The logo loads only when getDomainInfo returns non-null. Otherwise ivLogo keeps whatever
        // the layout gives it.
        getDomainInfo()?.let {
            Glide.with(this).load(it.logo).into(_binding.ivLogo)
        }

        _binding.btnEnter.clicksThrottleFirst()
            .subscribe {
                finish()
            }.addTo(_compositeDisposable)

    }
}
