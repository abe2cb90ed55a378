/*
 * Sends a keywords query to the queryItemDetect endpoint, using the same io-to-main-thread
 * scheduling as the other API modules.
 */
package com.cydatro.module

import com.cydatro.common.net.AppApiManager
import com.cydatro.pojo.response.QueryItemDetectResult

import io.reactivex.Observable

class GlobalApiModel : BaseApiModule() {
    fun queryItemDetect(keywords: String): Observable<QueryItemDetectResult> {
        return AppApiManager.getInstance().appApiService.queryItemDetect(keywords).compose(applySchedulers())
    }
}
