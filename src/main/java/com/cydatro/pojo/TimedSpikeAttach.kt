/*
 * Tags a list entry with one of the companion type strings and a count, num, which defaults to 0
 * and may also be null.
 */
package com.cydatro.pojo

class TimedSpikeAttach {
    var type: String = ""
    var num: Int? = 0

    constructor(type: String, num: Int? = 0) {
        this.type = type
        this.num = num
    }

    /**
     * This setter takes a non-null Int, so through it num can only become a number, never null.
     */
    fun setNum(num: Int) { this.num = num }

    companion object {
        const val spikeing = "spikeing"
        const val spiked = "spiked"
        const val spikeNum = "spike_num"
        const val list = "list"
        const val empty = "empty"
        const val newUserList = "new_user_list"
    }
}
