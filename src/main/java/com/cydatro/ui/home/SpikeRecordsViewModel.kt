/*
 * Holds a CompositeDisposable and disposes it in onCleared, so subscriptions added to it end with
 * the ViewModel.
 */
package com.cydatro.ui.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.reactivex.disposables.CompositeDisposable

class SpikeRecordsViewModel(application: Application) : AndroidViewModel(application){
    private val _compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }
}
