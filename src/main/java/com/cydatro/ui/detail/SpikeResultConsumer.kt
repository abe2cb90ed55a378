/*
 * Turns the integer result of a spike attempt into a TimedSpikeDialogFragment variant and shows it
 * through the activity's fragment manager. Code 0 is handled only when the view model holds
 * timedSpike. In that case it requests spike details, shows the success dialog with a price, and
 * then either jumps to the third-party app with cached share info or requests that info. Codes 116
 * and 121 each show a fixed dialog. Code 120 also attaches a TimedSpikeCallback. A null or any
 * other code shows nothing.
 */
package com.cydatro.ui.detail

import com.cydatro.common.ext.setClipDataEmpty
import com.cydatro.ui.home.TimedSpikeDialogFragment
import io.reactivex.functions.Consumer

/**
 * Shows the dialog matching the spike result code.
 */
internal class SpikeResultConsumer(val activity: GoodsDetailActivity):Consumer<Int?> {

    override fun accept(t: Int?) {
        when(t){
            0 -> {
                val timedSpike = activity._viewModel.timedSpike
                if (timedSpike != null) {
                    // Spike details are requested only when both domainInfo and spikeId are
                    // non-null. The dialog is shown either way.
                    activity.domainInfo?.let { d ->
                        activity._viewModel.spikeId?.let {
                            activity._viewModel.requestSpikeDetail(d, activity.userInfo?.csid, it)
                        }
                    }
                    // A realPrice of -1.0 falls back to price. For example, realPrice -1 with
                    // price 9.9 shows 9.9, while realPrice 5 shows 5.
                    val price = if (timedSpike.realPrice.toDouble() == -1.0) timedSpike.price else timedSpike.realPrice
                    val dialog = TimedSpikeDialogFragment().newInstance(
                        "success", price)
                    dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
                    val shareInfoResult1 = activity._viewModel.shareInfoResult1
                    // setClipDataEmpty runs only on the cached path, right before the jump. The
                    // else branch only issues the request, and nothing here jumps after it
                    // returns.
                    if (shareInfoResult1 != null){
                        setClipDataEmpty(activity)
                        activity.go2ThirdPartApp(shareInfoResult1)
                    }else{
                        activity.domainInfo?.let { d ->
                            activity._viewModel.requestGoodsShare(
                                activity._viewModel.goodsId, d, activity.userInfo?.csid)
                        }
                    }

                }
            }
            116 -> {
                val dialog = TimedSpikeDialogFragment().newInstance("spiked")
                dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
            }
            120 -> {
                val dialog = TimedSpikeDialogFragment().newInstance("new_user")
                // When the user confirms, the callback dismisses this dialog and calls shareMS on
                // the activity.
                dialog.setCallback(TimedSpikeCallback(this,dialog))
                dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
            }
            121 -> {
                val dialog = TimedSpikeDialogFragment().newInstance("no_chance")
                dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
            }
        }
    }
}
