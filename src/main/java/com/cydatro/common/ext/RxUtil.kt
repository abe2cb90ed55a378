/*
 * Lets only the first click in each 500 ms window through a view's click stream.
 */
package com.cydatro.common.ext

import android.view.View

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

fun View.clicksThrottleFirst(): Observable<Unit> {
   return this.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
}
