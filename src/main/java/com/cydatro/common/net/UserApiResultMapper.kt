/*
 * RxJava function, suited to flatMap, that unwraps a successful ApiResult into its data. A failed
 * result is turned into whatever handleApiResult returns.
 */
package com.cydatro.common.net

import com.cydatro.pojo.response.ApiResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

open class UserApiResultMapper<T> : Function<ApiResult<out T>, ObservableSource<T>> {

    override fun apply(t: ApiResult<out T>): ObservableSource<T> {
        return if (t.isSuccess) {
            // RxJava 2 rejects null items, so null data completes with no item.
            if (t.data != null) Observable.just(t.data) else Observable.empty<T>()
        } else {
            handleApiResult(t)
        }
    }

    /**
     * The default emits an error carrying errMsg; subclasses may override to recover.
     */
    protected open fun handleApiResult(apiResult: ApiResult<out T>): ObservableSource<T> {
        return Observable.error<T>(Throwable(apiResult.errMsg))
    }

}
