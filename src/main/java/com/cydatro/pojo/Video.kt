package com.cydatro.pojo

import java.io.Serializable

/**
 * The product video shown as the first page of the goods detail pager.
 */
data class Video(val url: String) : Serializable
