/*
 * Holds an inviter's face, id, nickname and telephone as four required values.
 */
package com.cydatro.pojo

data class Inviter(
    val face: String,
    val id: Int,
    val nickname: String,
    val telephone: String
)
