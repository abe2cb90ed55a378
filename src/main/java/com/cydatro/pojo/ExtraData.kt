/*
 * Holds one type and value string pair, compared by content as a data class.
 */
package com.cydatro.pojo

data class ExtraData (
    val type: String,
    val value: String
)
