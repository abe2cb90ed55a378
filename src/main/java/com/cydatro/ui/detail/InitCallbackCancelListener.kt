package com.cydatro.ui.detail

import android.content.DialogInterface

/**
 * Closes the goods detail page when the loading dialog is cancelled.
 */
internal class InitCallbackCancelListener(private val consumer: ShowLoadingConsumer) : DialogInterface.OnCancelListener{

    /**
     * Leaving the loading dialog by cancel closes the whole page, since it cannot continue without
     * what was loading.
     */
    override fun onCancel(dialog: DialogInterface?) {
        consumer.activity.finish()
    }

}
