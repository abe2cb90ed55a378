/*
 * Builds the app's network requests as RxJava observables. Each method takes the shared service
 * from AppApiManager and passes the call through applySchedulers from BaseApiModule, so
 * subscription happens on the io scheduler and results arrive on the Android main thread. The
 * category, goods list, goods detail and goods share requests each choose one of three service
 * endpoints from a type string: "origin_pdd", "origin_jd", or any other value, which goes to the
 * default endpoint. The class holds no state of its own.
 */
package com.cydatro.module

import com.cydatro.common.net.AppApiManager
import com.cydatro.pojo.Category
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.Goods
import com.cydatro.pojo.Inviter
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.HomePageApiResult
import com.cydatro.pojo.response.HomePageRecommendApiResult
import com.cydatro.pojo.response.ListApiResult
import com.cydatro.pojo.response.ShareInfoResult

import io.reactivex.Observable

class AppApiModule : BaseApiModule() {
    fun requestAppInfo(csid: String?): Observable<ApiResult<DomainInfo>> {
        return AppApiManager.getInstance().appApiService.requestAppInfo(csid = csid).compose(applySchedulers())
    }

    fun requestInviter(invcode: String): Observable<ApiResult<Inviter>> {
        return AppApiManager.getInstance().appApiService.requestInviter(invcode).compose(applySchedulers())
    }

    fun requestHomePage(cmsId: String, csid: String?): Observable<HomePageApiResult> {
        // Sends the number 392 as the string "392" and a fixed literal as the last two arguments.
        return AppApiManager.getInstance().appApiService.requestHomePage(cmsId,
                csid,
                392.toString()
                , "xiaomi")
                .compose(applySchedulers())
    }

    fun requestDebugHomePage(cmsId: String, csid: String?): Observable<HomePageApiResult> {
        // Passes the same arguments as requestHomePage but calls the debug endpoint.
        return AppApiManager.getInstance().appApiService.requestDebugHomePage(cmsId,
                csid,
                392.toString()
                , "xiaomi")
                .compose(applySchedulers())
    }

    /**
     * page defaults to 0, and channel is sent as an Int, unlike the String channel in
     * requestGoodsList.
     */
    fun requestHomePageRecommend(cmsId: String, csid: String?, channel: Int, page: Int = 0): Observable<HomePageRecommendApiResult> {
        return AppApiManager.getInstance().appApiService.requestHomePageRecommend(cmsId, csid, channel, page)
                .compose(applySchedulers())
    }

    fun requestCategoryList(type: String): Observable<ListApiResult<List<Category>>> {
        // Matching is exact and case-sensitive, so "origin_PDD" falls through to the default
        // category endpoint.
        when (type) {
            "origin_pdd" -> return AppApiManager.getInstance().appApiService.requestPddCategoryList()
                    .compose(applySchedulers())
            "origin_jd" -> return AppApiManager.getInstance().appApiService.requestJdCategoryList()
                    .compose(applySchedulers())
            else -> return AppApiManager.getInstance().appApiService.requestCategoryList().compose(applySchedulers())
        }

    }

    /**
     * Only the default branch uses every filter. For "origin_pdd" and "origin_jd", brandId,
     * channel, showTime and the shop and feature flags are dropped, and only word, cmsId, csid,
     * categoryId, orderType, page, pageSize, material and plat are sent. pageSize defaults to 20
     * and material to 0, but a null passed explicitly is forwarded as null.
     */
    fun requestGoodsList(type: String, word: String? = null, cmsId: String, csid: String? = null, brandId: String? = null, categoryId: String? = null, channel: String? = null, showTime: String? = null, taoQiangGou: String? = null, juHuaSuan: String? = null,
                         goldShop: String? = null, tmallShop: String? = null, freightInsurance: String? = null, video: String? = null, zengPin: String? = null, mamaChannel: String? = null, orderType: String? = null, page: Int, pageSize: Int? = 20, material: Int? = 0): Observable<ListApiResult<List<Goods>>> {
        // Display name of the promote channel
        val plat = when ("xiaomi") {
            "xiaomi" -> "\u5c0f\u7c73"
            "huawei" -> "\u534e\u4e3a"
            "qq" -> "\u5e94\u7528\u5b9d"
            else -> "xiaomi"
        }
        // plat comes from the when above, whose subject is a constant, and it is added as the last
        // argument of whichever endpoint is chosen here.
        when (type) {
            "origin_pdd" -> return AppApiManager.getInstance().appApiService.requestPddGoodsList(word, cmsId, csid, categoryId, orderType,
                    page, pageSize, material, plat).compose(applySchedulers())
            "origin_jd" -> return AppApiManager.getInstance().appApiService.requestJdGoodsList(word, cmsId, csid, categoryId, orderType,
                    page, pageSize, material, plat).compose(applySchedulers())
            else -> return AppApiManager.getInstance().appApiService.requestGoodsList(word, cmsId, csid, brandId, categoryId,
                    channel, showTime, taoQiangGou, juHuaSuan, goldShop, tmallShop, freightInsurance, video, zengPin,
                    mamaChannel, orderType, page, pageSize, material, plat).compose(applySchedulers())

        }

    }

    // The search screen names its arguments after its own fields.
    fun requestGoodsList(_origin: String, keyWord: String?, channel0: String, channel1: String?, categoryId: String?, channel: String?, orderType: String?, currPage: Int, material: Int?): Observable<ListApiResult<List<Goods>>> =
            requestGoodsList(_origin, keyWord, channel0, channel1, categoryId = categoryId, channel = channel, orderType = orderType, page = currPage, material = material)

    fun requestGoodsInfo(type: String, id: String, cmsId: String, csid: String? = null): Observable<ApiResult<Goods>> {
        // Uses the same three-way dispatch as requestCategoryList, and id, cmsId and csid go
        // unchanged to all three endpoints.
        when (type) {
            "origin_pdd" -> return AppApiManager.getInstance().appApiService.requestPddGoodsInfo(id, cmsId, csid)
                    .compose(applySchedulers())
            "origin_jd" -> return AppApiManager.getInstance().appApiService.requestJdGoodsInfo(id, cmsId, csid)
                    .compose(applySchedulers())
            else -> return AppApiManager.getInstance().appApiService.requestGoodsInfo(id, cmsId, csid).compose(applySchedulers())
        }

    }

    fun requestGoodsShare(type: String, id: String, cmsId: String, csid: String? = null, relationId: String? = null, pid: String? = null): Observable<ShareInfoResult> {
        // relationId and pid reach only the default endpoint; for "origin_pdd" and "origin_jd"
        // they are accepted and ignored.
        when (type) {
            "origin_pdd" -> return AppApiManager.getInstance().appApiService.requestPddGoodsShare(id, cmsId, csid)
                    .compose(applySchedulers())
            "origin_jd" -> return AppApiManager.getInstance().appApiService.requestJdGoodsShare(id, cmsId, csid)
                    .compose(applySchedulers())
            else -> return AppApiManager.getInstance().appApiService.requestGoodsShare(id, cmsId, csid, relationId, pid)
                    .compose(applySchedulers())
        }

    }

    /**
     * type (also named isExpired) and page (also named currPage) are nullable and default to null.
     * pageSize defaults to 20.
     */
    fun requestTimedSpike(cmsId: String, csid: String? = null, onlyNewMember: String? = null, isExpired: Int? = null, currPage: Int? = null, pageSize: Int? = 20, type: Int? = isExpired, page: Int? = currPage)
            : Observable<ListApiResult<List<TimedSpike>>> {
        // Callers may use either name for each value; if both are given, type and page win.
        // Example: requestTimedSpike("c", isExpired = 1, currPage = 2) sends type 1, page 2 and
        // pageSize 20, and adding page = 5 sends page 5 instead.
        return AppApiManager.getInstance().appApiService.requestTimedSpike(cmsId, csid, onlyNewMember, type, page, pageSize)
                .compose(applySchedulers())
    }

    fun requestSpikeDetail(cmsId: String, csid: String? = null, spikeId: String): Observable<ApiResult<TimedSpike>> {
        // spikeId comes after the defaulted csid, so a caller that omits csid must pass spikeId by
        // name.
        return AppApiManager.getInstance().appApiService.requestSpikeDetail(cmsId, csid, spikeId).compose(applySchedulers())
    }

}
