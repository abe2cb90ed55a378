/*
 * Wraps a list of SallingItme entries; equality and hashing follow the list's contents.
 */
package com.cydatro.pojo

 data class FlashSale(
    val sallingItmes: List<SallingItme>
)
