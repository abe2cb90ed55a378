/*
 * Pairs an entry with a type string, and the companion defines two known type values.
 */
package com.cydatro.pojo

class SpikeRecordsAttach {
    var type: String = ""

    constructor(type: String) {
        this.type = type
    }

    companion object {
        const val newUserRule = "new_user_rule"
        const val noResult = "no_result"
    }
}
