/*
 * Gives every API module one shared scheduler transformer, cast unchecked to each caller's element
 * type T.
 */
package com.cydatro.module

import io.reactivex.ObservableTransformer

open class BaseApiModule {
    private val schedulersTransformer = SchedulersTransformer as ObservableTransformer<Any, Any>

    protected fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return schedulersTransformer as ObservableTransformer<T, T>
    }
}
