/*
 * Holds an item's image, two prices and a time, all as strings.
 */
package com.cydatro.pojo

data class SallingItme(
    val img:String,
    val price:String,
    val oPrice:String,
    val time:String
)
