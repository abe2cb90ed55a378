/*
 * Declares the Retrofit endpoints for account work, such as verification codes, sign-up and
 * sign-in, WeChat login, passwords, profile, favorites, orders, messages, flash-sale records and
 * account cancellation. Every method except the privacy request is a form-encoded POST to the one
 * script in API_PATH. On those methods the "do" query parameter picks the server action, and a
 * Domain-Name header lets the client route the call to the host registered under DOMAIN_NAME. Each
 * call returns an RxJava Observable, so nothing is sent until it is subscribed. Retrofit leaves
 * null @Field values out of the form body, so a null argument sends no field at all.
 */
package com.cydatro.common.net

import com.cydatro.common.DOMAIN
import com.cydatro.common.DOMAIN_SIMPLE
import com.cydatro.pojo.MessageDetail
import com.cydatro.pojo.MessageList
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.pojo.SpikeRecords
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.InviteSaveResult
import com.cydatro.pojo.response.ListApiResult
import com.cydatro.pojo.response.RegisterResult
import com.cydatro.pojo.response.SpikeRecordsiResult
import com.cydatro.pojo.response.WxAuthResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * description 用户相关的网络请求
 */
interface UserApiService {

    /**
     * Holds compile-time constants because annotation arguments must be constant expressions. The
     * "${DOMAIN_NAME}" header templates and the API_PATH + "?do=..." concatenations on every
     * method only compile because these are const val. Turning any of them into a plain val or a
     * computed value would break each annotation that reads it.
     */
    companion object {
        /**
         * Full base address ending in a slash, which is the form Retrofit demands of a base URL so
         * that relative paths are appended after it instead of replacing its last segment. No
         * method in this interface reads it directly. The relative paths below resolve against
         * whichever base URL the request finally uses.
         */
        const val DOMAIN_URL = "https://api.shop.example/"

        const val API_PATH = "api.php"

        /**
         * Value sent in the "Domain-Name" header on every endpoint except the privacy request.
         * Whatever reads that header must use this same key, or the request stays on the base URL.
         * It differs from AppApiService's key, so each service keeps its own base URL.
         */
        const val DOMAIN_NAME = "UserDomain"

    }

    /**
     * 发送验证码
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=auth_sms_code")
    fun requestSmsCode(
        @Field("telephone") phone: String?,
        @Field("captcha_r") verifyKey: String?,
        @Field("captcha_code") verifyCode: String?,
        @Field("type") type: String?,
        @Field("csid") csid: String?,
        @Field("tsid") tsid: String?,
        @Field("asid") asid: String?,
        @Field("cms_id") cmsId: String?
    ): Observable<ApiResult<Any>>

    /**
     * 注册
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_reg")
    fun requestRegisterCMS(
        @Field("cms_id") cmsId: String?,
        @Field("telephone") phone: String?,
        @Field("password") psw: String?,
        @Field("telephone_code") verifyCode: String?,
        @Field("invcode") invcode: String?,
        @Field("plugin_wxlogin_passkey") wechatPasskey: String?
    ): Observable<RegisterResult>


    /**
     * 微信授权登录
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_plugin_wxlogin_auth_nativeapp")
    fun requestWxAuth(
        @Field("domain") domain: String? = DOMAIN_SIMPLE,
        @Field("code") code: String?
    ): Observable<WxAuthResult>


    /**
     * 微信授权登录绑定手机号
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_plugin_wxlogin_member_bind")
    fun requestWxBinding(
        @Field("csid") csid: String?,
        @Field("plugin_wxlogin_passkey") passkey: String?
    ): Observable<ApiResult<Any>>

    /**
     * 保存邀请
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_invite_save")
    fun requestInviteSave(
        @Field("csid") csid: String?,
        @Field("type") type:Int,
        @Field("return_url") returnUrl: String? = DOMAIN
    ): Observable<InviteSaveResult>

    /**
     * 获取切片秒杀的记录列表
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_plugin_xsms_records")
    fun requestSpikeRecords(
        @Field("csid") csid: String?,
        @Field("cms_id") cmsId: String?,
        @Field("status") status: String?,
        @Field("page") page: Int? = 1,
        @Field("pagesize") pageSize: Int? = 20

    ): Observable<SpikeRecordsiResult<List<SpikeRecords>>>

    /**
     * 秒杀切片
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_plugin_xsms_items_buy")
    fun requestSpikeBuy(
        @Field("csid") csid: String?,
        @Field("cms_id") cmsId: String?,
        @Field("id") id: String?
    ): Observable<ApiResult<Any>>

    /**
     * 收藏
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_item_fav_add")
    fun requestFavAdd(
        @Field("id") id: String?,
        @Field("type") type: String?,
        @Field("csid") csid: String?
    ): Observable<ApiResult<Any>>

    /**
     * 取消收藏
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_item_fav_delete")
    fun requestFavDelete(
        @Field("id") id: String?,
        @Field("type") type: String?,
        @Field("csid") csid: String?
    ): Observable<ApiResult<Any>>

    /**
     * 添加浏览历史
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_item_footprint_add")
    fun requestFootprintAdd(
        @Field("id") id: String?,
        @Field("csid") csid: String?
    ): Observable<ApiResult<Any>>

    /**
     * 修改密码
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_mypassword_change")
    fun requestChangePsw(
        @Field("csid") csid: String?,
        @Field("password") oldPsw: String?,
        @Field("password1") newPsw: String?,
        @Field("password2") againPsw: String?
    ): Observable<ApiResult<Any>>

    /**
     * 重置登录密码
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_password_reset")
    fun requestResetPsw(
        @Field("cms_id") cmsId: String?,
        @Field("telephone") phone: String?,
        @Field("password") psw: String?,
        @Field("telephone_code") phoneVerify: String?
    ): Observable<ApiResult<Any>>

    /**
     * 退出登录
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_logout")
    fun requestSignOut(
        @Field("csid") csid: String?
    ): Observable<ApiResult<Any>>

    /**
     * 登录
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_login")
    fun requestSigninCMS(
        @Field("cms_id") cmsId: String?,
        @Field("telephone") phone: String?,
        @Field("captcha_r") verifyKey: String?,
        @Field("captcha_code") verifyCode: String?,
        @Field("password") psw: String?,
        @Field("telephone_code") phoneVerify: String?
    ): Observable<RegisterResult>

    /**
     * 修改个人资料
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_myinfo_edit")
    fun requestUserInfoEdit(
        @Field("csid") csid: String?,
        @Field("nickname") nickname: String?,
        @Field("face") face: String?
    ): Observable<ApiResult<Any>>

    /**
     * 获取用户信息结构
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_myinfo")
    fun requestUserInfo(
        @Field("csid") csid: String?
    ): Observable<ApiResult<UserInfo>>

    /**
     * 绑定支付宝
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_alipay_info_set")
    fun requestSetAlipay(
        @Field("csid") csid: String?,
        @Field("telephone_code") phoneCode: String?,
        @Field("alipay_account_name") name: String?,
        @Field("alipay_account") account: String?
    ): Observable<ApiResult<Any>>


    /**
     * 查找订单接口
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_order_submit")
    fun requestFindOrder(
        @Field("csid") csid: String?,
        @Field("trade_id") tradeId: String?
    ): Observable<ApiResult<Any>>

    /**
     * 拉单
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_last_6_trade_id_bind")
    fun requestPullOrder(
        @Field("csid") csid: String?,
        @Field("trade_parent_id") tradeId: String?
    ): Observable<ApiResult<Any>>

    /**
     * 获取消息会话的列表
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=message_session_list")
    fun requestMsgList(
        @Field("tsid") tsid: String?,
        @Field("csid") csid: String?
    ): Observable<ListApiResult<List<MessageList>>>

    /**
     * 获取消息会话的详情列表
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=message_session_detail")
    fun requestMsgDetail(
        @Field("tsid") tsid: String?,
        @Field("csid") csid: String?,
        @Field("msg_session_id") sessionId: String?,
        @Field("add_time") addTime: String?,
        @Field("order_type") orderType: String?,
        @Field("page") page: Int? = 1,
        @Field("pagesize") pageSize: Int? = 20
    ): Observable<ListApiResult<List<MessageDetail>>>


    // 隐私政策
    @GET("http://api.privacy.example/mobile_api_privacy.php")
    fun getPrivacyAgreement(
        @Query("appname") name: String? = null,
        @Query("version") version: String? = "1.1"
    ): Observable<ApiResult<PrivacyAgreement>>


    /**
     * 注销申请
     */
    @Headers("Domain-Name: ${DOMAIN_NAME}")
    @FormUrlEncoded
    @POST(API_PATH + "?do=cms_member_cancle_apply")
    fun cancelApply(
        @Field("csid") csid: String?,
        @Field("telephone") telephone: String?,
        @Field("telephone_code") phoneVerify: String? = null
    ): Observable<ApiResult<Unit>>
}
