/*
 * Serializable wrapper around one Data payload, which may be null.
 */
package com.cydatro.pojo.response

import java.io.Serializable

data class Result(val data: Data?) : Serializable
