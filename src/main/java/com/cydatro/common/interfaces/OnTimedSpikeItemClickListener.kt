/*
 * Callback that hands a clicked TimedSpike item to its listener.
 */
package com.cydatro.common.interfaces

import com.cydatro.pojo.TimedSpike

interface OnTimedSpikeItemClickListener {

    /**
     * 秒杀条目点击事件
     */
    fun onItemClick(timedSpike: TimedSpike)

}
