package com.cydatro.ui.detail

import com.cydatro.ui.home.TimedSpikeDialogFragment

/**
 * Dismisses the spike dialog and starts sharing on confirm.
 */
internal class TimedSpikeCallback(
    private val consumer: SpikeResultConsumer,
    private val dialog: TimedSpikeDialogFragment
) : TimedSpikeDialogFragment.Callback{

    /**
     * Dismiss first so the share flow starts with the spike dialog gone.
     */
    override fun onConfirm() {
        dialog.dismiss()
        consumer.activity.shareMS()
    }

}
