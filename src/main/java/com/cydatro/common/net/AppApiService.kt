/*
 * Declares the app's Retrofit endpoints, all served by one PHP entry point where the do query
 * parameter picks the server action. Each method tags its request with a Domain-Name header
 * holding DOMAIN_NAME, the same key AppApiManager passes to putDomain before creating the service.
 * Each call returns an RxJava Observable, so nothing is sent until it is subscribed. Most actions
 * come in three variants, a base one, a cms_jd_ one and a cms_ddk_ one, that share field names and
 * result types.
 */
package com.cydatro.common.net

import com.cydatro.pojo.Category
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.Goods
import com.cydatro.pojo.Inviter
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.HomePageApiResult
import com.cydatro.pojo.response.HomePageRecommendApiResult
import com.cydatro.pojo.response.ListApiResult
import com.cydatro.pojo.response.QueryItemDetectResult
import com.cydatro.pojo.response.ShareInfoResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AppApiService {

    companion object {
        /**
         * Every path below is API_PATH plus a do query; for example, category_list becomes
         * api.php?do=category_list, resolved against the base URL.
         */
        const val API_PATH = "api.php"
        /**
         * Both the Domain-Name headers and AppApiManager's putDomain call read this constant, so
         * changing it changes both together.
         */
        const val DOMAIN_NAME = "Domain"
        /**
         * AppApiManager registers this URL under DOMAIN_NAME when appApiService is first read.
         */
        const val DOMAIN_URL = "https://api.example/"
    }

    /**
     * GET with no fields; the three category lists differ only in the do action and share the
     * ListApiResult<List<Category>> result.
     */
    @GET("$API_PATH?do=category_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestCategoryList(): Observable<ListApiResult<List<Category>>>

    @GET("$API_PATH?do=cms_jd_category_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestJdCategoryList(): Observable<ListApiResult<List<Category>>>

    @GET("$API_PATH?do=cms_ddk_category_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestPddCategoryList(): Observable<ListApiResult<List<Category>>>

    @FormUrlEncoded
    @POST("$API_PATH?do=cms_items_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestGoodsInfo(@Field("id") id: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?): Observable<ApiResult<Goods>>

    @FormUrlEncoded
    @POST("$API_PATH?do=cms_jd_item_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestJdGoodsInfo(@Field("id") id: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?): Observable<ApiResult<Goods>>

    @FormUrlEncoded
    @POST("$API_PATH?do=cms_ddk_item_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestPddGoodsInfo(@Field("id") id: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?): Observable<ApiResult<Goods>>

    /**
     * Every filter is a nullable String that callers pass even for filters they do not use; a null
     * one is left out of the form. page defaults to 1, pagesize to 20 and material to 0; Kotlin defaults apply only when
     * the argument is left out.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_items_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestGoodsList(@Field("q") word: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?, @Field("item_brand_id") brandId: String?,
                         @Field("category_id") categoryId: String?, @Field("channel") channel: String?, @Field("show_time") showTime: String?,
                         @Field("item_taoqiangou") taoQiangGou: String?, @Field("item_juhuasuan") juHuaSuan: String?,
                         @Field("is_gold") goldShop: String?, @Field("is_tmall") tmallShop: String?, @Field("item_freight_insurance") freightInsurance: String?,
                         @Field("item_has_videos") video: String?, @Field("zengpin") zengPin: String?, @Field("mama_channel") mamaChannel: String?,
                         @Field("order_type") orderType: String?, @Field("page") page: Int? = 1, @Field("pagesize") pageSize: Int? = 20,
                         @Field("material") material: Int? = 0, @Field("plat") plat: String?): Observable<ListApiResult<List<Goods>>>

    /**
     * Takes a narrower filter set than requestGoodsList (q, cms_id, csid, category_id and
     * order_type), with the same page, pagesize and material defaults. As in requestGoodsList,
     * plat follows those defaulted parameters and has no default of its own. A caller relying on
     * the defaults must therefore pass plat by name.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_jd_items_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestJdGoodsList(@Field("q") word: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                           @Field("category_id") categoryId: String?, @Field("order_type") orderType: String?,
                           @Field("page") page: Int? = 1, @Field("pagesize") pageSize: Int? = 20,
                           @Field("material") material: Int? = 0, @Field("plat") plat: String?): Observable<ListApiResult<List<Goods>>>

    /**
     * Same fields, defaults and plat ordering as requestJdGoodsList, posted to the
     * cms_ddk_items_list action.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_ddk_items_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestPddGoodsList(@Field("q") word: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                            @Field("category_id") categoryId: String?, @Field("order_type") orderType: String?,
                            @Field("page") page: Int? = 1, @Field("pagesize") pageSize: Int? = 20,
                            @Field("material") material: Int? = 0, @Field("plat") plat: String?): Observable<ListApiResult<List<Goods>>>

    /**
     * Only the base share call also sends relation_id and pid; all three share calls return
     * ShareInfoResult rather than an ApiResult wrapper.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_item_share")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestGoodsShare(@Field("id") id: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                          @Field("relation_id") relationId: String?, @Field("pid") pid: String?): Observable<ShareInfoResult>

    @FormUrlEncoded
    @POST("$API_PATH?do=cms_jd_item_share")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestJdGoodsShare(@Field("id") id: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?): Observable<ShareInfoResult>

    @FormUrlEncoded
    @POST("$API_PATH?do=cms_ddk_item_share")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestPddGoodsShare(@Field("id") id: String?, @Field("cms_id") cmsId: String?, @Field("csid") csid: String?): Observable<ShareInfoResult>

    /**
     * domain goes out as the id field and defaults to "62". Because csid follows it with no
     * default, a caller can omit domain only by naming csid, as in requestAppInfo(csid = x).
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestAppInfo(@Field("id") domain: String? = "62", @Field("csid") csid: String?): Observable<ApiResult<DomainInfo>>

    @FormUrlEncoded
    @POST("$API_PATH?do=cms_plugin_app_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestHomePage(@Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                        @Field("ver") appVerCode: String?, @Field("market") appChannel: String?): Observable<HomePageApiResult>

    /**
     * Takes the same four fields as requestHomePage and differs only in posting to
     * cms_plugin_app_info2.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_plugin_app_info2")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestDebugHomePage(@Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                             @Field("ver") appVerCode: String?, @Field("market") appChannel: String?): Observable<HomePageApiResult>

    /**
     * channel is a non-null Int, so it is always in the form. page has no default, so a caller
     * must pass it, and a null page is left out of the form.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_plugin_app_recommend_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestHomePageRecommend(@Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                                 @Field("channel") channel: Int, @Field("page") page: Int?): Observable<HomePageRecommendApiResult>

    /**
     * Posts only the search words as q and returns a QueryItemDetectResult.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_items_query_detect")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun queryItemDetect(@Field("q") keywords: String?): Observable<QueryItemDetectResult>

    /**
     * page and pagesize default to 1 and 20 and come last, so they can be dropped positionally; a
     * null end or onlyNewMember is left out of the form.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_plugin_xsms_items_list")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestTimedSpike(@Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                          @Field("only_new_member") onlyNewMember: String?, @Field("end") end: Int?,
                          @Field("page") page: Int? = 1, @Field("pagesize") pageSize: Int? = 20): Observable<ListApiResult<List<TimedSpike>>>

    /**
     * The spike id is sent under tbk_items_id, alongside cms_id and csid.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_plugin_xsms_items_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestSpikeDetail(@Field("cms_id") cmsId: String?, @Field("csid") csid: String?,
                           @Field("tbk_items_id") spikeId: String?): Observable<ApiResult<TimedSpike>>

    /**
     * Looks up an Inviter by invcode, the only field sent.
     */
    @FormUrlEncoded
    @POST("$API_PATH?do=cms_member_info")
    @Headers("Domain-Name: " + DOMAIN_NAME)
    fun requestInviter(@Field("invcode") invcode: String?): Observable<ApiResult<Inviter>>

}
