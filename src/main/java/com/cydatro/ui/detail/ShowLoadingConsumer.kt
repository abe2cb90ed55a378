package com.cydatro.ui.detail

import io.reactivex.functions.Consumer

/**
 * Shows a cancelable loading dialog with the emitted message.
 */
internal class ShowLoadingConsumer(val activity: GoodsDetailActivity):Consumer<String> {

    /**
     * The dialog is cancelable, and a cancel finishes the activity through
     * InitCallbackCancelListener.
     */
    override fun accept(t: String) {
        activity.showLoading(t,false,true,InitCallbackCancelListener(this))
    }
}
