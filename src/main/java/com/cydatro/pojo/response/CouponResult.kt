/*
 * Serializable holder for an optional Result, so callers must handle null.
 */
package com.cydatro.pojo.response

import java.io.Serializable

data class CouponResult(
        val result: Result?
) : Serializable
