/*
 * Holds a single AppApiManager, reached through getInstance, and builds its Retrofit service
 * proxies the first time each is read. Each lazy block registers its service's domain key and URL
 * with RetrofitManager before calling create. Requests tagged with that key therefore find a
 * registered URL when they run.
 */
package com.cydatro.common.net

import com.cydatro.common.net.retrofit.RetrofitManager

class AppApiManager : ApiManager(){

    /**
     * API接口调用
     */
    val appApiService: AppApiService by lazy {
        RetrofitManager.getInstance().putDomain(AppApiService.DOMAIN_NAME, AppApiService.DOMAIN_URL)
        retrofit.create(AppApiService::class.java)
    }

    /**
     * API接口调用
     */
    val userApiService: UserApiService by lazy {
        // User calls are registered under UserApiService's own domain key and URL.
        RetrofitManager.getInstance().putDomain(UserApiService.DOMAIN_NAME, UserApiService.DOMAIN_URL)
        retrofit.create(UserApiService::class.java)
    }

    private object Inner{
        val appApiManager = AppApiManager()
    }

    companion object {

        fun getInstance(): AppApiManager {
            return Inner.appApiManager
        }

    }

}
