/*
 * Forwards to rxbinding3's extension, which emits Unit on each tap of the toolbar's navigation
 * icon.
 */
package com.cydatro.common.ext

import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable

/**
 * rxbinding3 keeps RxToolbar as a Kotlin file facade, which Kotlin code cannot name; this object
 * gives the app's `RxToolbar.navigationClicks(toolbar)` calls the same function.
 */
object RxToolbar {
    fun navigationClicks(toolbar: Toolbar): Observable<Unit> = toolbar.navigationClicks()
}
