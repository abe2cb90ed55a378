package com.cydatro.module

import com.cydatro.common.ext.removePhoneSpace
import com.cydatro.common.net.AppApiManager
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.common.net.retrofit.UploadService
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
import io.reactivex.Flowable
import io.reactivex.Observable
import java.io.File

/**
 *  用户模块相关接口
 **/
class UserApiModule : BaseApiModule() {

    companion object {
        // 获取验证码图片
        const val CAPTCHA_URL = "https://api.shop.example/api.php?do=captcha&r="
    }

    /**
     * Holds the most recent captcha key from createImgUrl; it stays null until that has been
     * called at least once.
     */
    var random20Num: String? = null
    @JvmName("random20NumCall") fun getRandom20Num() = random20Num

    /**
     * 生成验证码图片链接
     */
    fun createImgUrl(): String {
        // The generated value is kept in random20Num so the same key can later be sent as the
        // captcha seed; calling this again replaces it and invalidates the image already shown for
        // the old key.
        random20Num = random20Num()
        // The key is appended after "r=", so each call yields a different URL and a fresh captcha
        // image rather than a cached one.
        return "$CAPTCHA_URL$random20Num"
    }


    /**
     * 生成由数字组成的随机串
     */
    private fun random20Num(): String {
        // Only digits are used, so every character of the key is 0-9; the range 0..20 is
        // inclusive, so the result is 21 characters long despite the name.
        val letter = "0123456789" // 生成随机数的字符串包含 数字.

        // 创建一个StringBuilder来保存随机数
        val sb = StringBuilder()

        // 循环产生21个字符序列
        for (j in 0..20) {
            // Math.random() is in [0, 1), so the product is in [0, 10) and truncation gives an
            // index from 0 to 9; for example 0.73 * 10 = 7.3 picks '7'.
            val aa = (Math.random() * letter.length).toInt()

            //产生的随机数
            // 把它附加到结果
            sb.append(letter[aa])
        }

        // 返回一个随机数的字符串的最终结果
        return sb.toString()
    }


    /**
     * 注册/登录获取短信验证码
     *
     * @phone	string	Y	手机号码
     * @verify_key	string	Y	验证码种子验证码图片中的数据为
     * @verify_code	string	Y	验证码 不区分大小写
     * @type	string	Y	注册:register 登录:login
     * @csid	string	N	用户id ，登录时传过来
     * @tsid	string	N	手机设备号 登录时传过来
     * @asid	string	N	ZT1566879787430649 时间戳+随机数
     */
    fun requestSmsCode(
        phone: String,
        verifyKey: String,
        verifyCode: String,
        type: String?=null,
        csid: String?=null,
        tsid: String?=null,
        asid: String?=null,
        cmsId: String?=null,
    ): Observable<ApiResult<Any>> {
        // The phone number has its spaces removed before sending, as in the register, sign-in and
        // reset calls, so formatted input like "138 0000 0000" reaches the server as digits only.
        return AppApiManager.getInstance().userApiService
            .requestSmsCode(phone.removePhoneSpace(), verifyKey, verifyCode,type, csid, tsid,asid, cmsId = cmsId)
            .compose(applySchedulers())
    }
    fun requestSmsCode(mobile: String, smsKey: String, smsCode: String, smsType: String?, cmsId: String?) = requestSmsCode(mobile, smsKey, smsCode, smsType, null, cmsId = cmsId)


    /**
     * 注册接口
     *
     * @phone	string	Y	手机号码
     * @verify_code	string	Y	手机短信验证码
     * @verify_key	string	Y	验证码种子
     * @password	string	Y	登录密码
     * @invcode	string	N	邀请码
     * @wechat_passkey	string	N	微信绑定验证KEY
     */
    fun requestRegisterCMS(
        cmsId: String,
        phone: String,
        psw: String,
        verifyCode: String,
        invcode: String?=null,
        wechatPasskey: String?=null,
    ): Observable<RegisterResult> {
        return AppApiManager.getInstance().userApiService
            .requestRegisterCMS(cmsId, phone.removePhoneSpace(), psw, verifyCode, invcode, wechatPasskey)
            .compose(applySchedulers())
    }
    fun requestRegisterCMS(cmsId: String, username: String, password: String, phoneVerify: String, codeId: String?) = requestRegisterCMS(cmsId, username, password, phoneVerify, codeId, null)


    /**
     * 用户注册登录接口 CMS
     *
     * @phone	string	Y	手机号码
     * @code	string	Y	用户密码
     * @verify_key	string	Y	验证码种子
     * @verify_code	string	Y	验证码/短信验证码
     * @password 密码登录验证码多一个
     * @wechat_passkey	string	Y	绑定微信第一步
     */
    fun signInCMS(
        cmsId: String,
        phone: String,
        verifyKey: String?=null,
        verifyCode: String?=null,
        psw: String?=null,
        phoneVerify: String? = null,
    ): Observable<RegisterResult> {
        return AppApiManager.getInstance().userApiService
            .requestSigninCMS(cmsId, phone.removePhoneSpace(), verifyKey, verifyCode , psw,phoneVerify)
            .compose(applySchedulers())
    }


    /**
     * 取消后审核
     *
     * @csid  string Y
     * @phone string Y
     */
    fun cancelApply(csid: String, telephone: String, phoneVerify: String? = null): Observable<ApiResult<Unit>> {
        // The telephone is sent as given here, without removePhoneSpace, unlike the other calls
        // that take a phone number.
        return AppApiManager.getInstance().userApiService.cancelApply(csid, telephone,phoneVerify).compose(applySchedulers())
    }

    /**
     * 重置密码
     *
     * @cms_id  string Y
     * @username string Y
     * @password string Y
     * @sms string Y
     */
    fun requestResetPsw(cmsId: String, phone: String, psw: String,phoneVerify: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService
            .requestResetPsw(cmsId, phone.removePhoneSpace(), psw,phoneVerify)
            .compose(applySchedulers())
    }


    /**
     * 清除appToken  个人中心退出登录相关
     */
    fun requestSignOut(csid: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService
            .requestSignOut(csid)
            .compose(applySchedulers())
    }

    /**
     * 个人中信接口 最新
     */
    fun requestUserInfo(csid: String): Observable<ApiResult<UserInfo>> {
        return AppApiManager.getInstance().userApiService.requestUserInfo(csid).map {
            // The user id is only written onto the payload when the call succeeded; a failed
            // result is passed through unchanged, so data is never cast when it may be absent.
            if (it.isSuccess()) {
                (it.data as UserInfo).csid = csid
            }
            // The same result object is returned after csid is set, so callers get the UserInfo
            // carrying the id used for the request.
            it
        }.compose(applySchedulers())
    }


    /**
     * 增加用户商品使用记录
     *
     * @goods_id  	string	Y	足迹id
     * @csid		string	N	用户id
     */
    fun requestFootprintAdd(id: String, csid: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService
            .requestFootprintAdd(id, csid)
            .compose(applySchedulers())
    }


    /**
     * 用户商品收藏
     *
     * @goods_id  	string	Y	收藏商品id
     * @goods_from	string	Y	收藏商品来源	拼多多 : pdd   京东:jd
     * @csid		string	N	用户id
     */
    fun requestFavAdd(origin:String,id: String, csid: String): Observable<ApiResult<Any>> {
        // Maps the app's origin tags to the source codes the server expects ("origin_pdd" becomes
        // "pdd", "origin_jd" becomes "jd"); any other origin sends an empty source.
        val after = when(origin) {
            "origin_pdd" -> {
                "pdd"
            }
            "origin_jd" -> {
                "jd"
            }
            else -> ""
        }
        return AppApiManager.getInstance().userApiService
            .requestFavAdd(id,after, csid)
            .compose(applySchedulers())
    }

    /**
     * 用户商品收藏 删除
     *
     * @goods_id  	string	Y	收藏商品id
     * @goods_from	string	Y	收藏商品来源	拼多多 : pdd   京东:jd
     * @csid		string	N	用户id
     */
    fun requestFavDelete(origin:String,id: String, csid: String): Observable<ApiResult<Any>> {
        // Uses the same mapping as requestFavAdd so a favorite is deleted with the same source
        // code it was added with; unknown origins send an empty source.
        val before = when(origin) {
            "origin_pdd" -> {
                "pdd"
            }
            "origin_jd" -> {
                "jd"
            }
            else -> ""
        }
        return AppApiManager.getInstance().userApiService
            .requestFavDelete(id,before, csid)
            .compose(applySchedulers())
    }


    /**
     * 用户信息修改
     *
     * @csid  	string	Y	csid 用户id
     * @username	string	N	昵称
     * @photo		string	N		url
     */
    fun requestUserInfoEdit(csid: String, nickname: String?=null,face: String?=null): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService
            .requestUserInfoEdit(csid, nickname,face)
            .compose(applySchedulers())
    }


    /**
     * 用户头像 正面照等 上传图片
     *
     * @type  	string	Y	picture_face头像，picture_authface正面照，picture_backauthface背面照，picture_authhand手持照
     * @sid	string	Y	csid 用户id
     * @picture		dile	Y		上传文件
     */
    fun requestPictureAdd(type: String, sid: String, photoFile: File): Flowable<Any> {
        // Extra form fields sent with the file; type picks which picture slot is replaced and sid
        // names the user.
        val paramsMap: HashMap<String, String> = HashMap()
        paramsMap["type"] = type
        paramsMap["sid"] = sid

        // The file goes out as the "picture" part; the upload is not composed with
        // applySchedulers, unlike the other calls here.
        return AppApiManager.getInstance().upload("https://api.shop.example/api.php?do=picture_add",
            UploadService::class.java,
            "upload",
            "picture",
            photoFile, paramsMap
        )
    }


    /**
     * 修改密码
     *
     * @csid  	string	Y	用户id
     * @password_old	string	Y	旧密码
     * @password		string	Y		新密码
     * @password1		string	Y		重复新密码
     */
    fun requestChangePsw(csid: String, oldPsw: String, newPsw: String,againPsw: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService.requestChangePsw(csid, oldPsw, newPsw,againPsw).compose(applySchedulers())
    }


    /**
     * 设置支付宝
     *
     * @csid  string Y
     * @sms string Y
     * @alipay_name string Y
     * @alipay_account string Y
     */
    fun requestSetAlipay(csid: String, phoneCode: String, name: String,account: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService.requestSetAlipay(csid, phoneCode, name,account).compose(applySchedulers())
    }


    /**
     * 获取消息列表
     *
     * @csid  string N
     * @tsid	string	N
     */
    fun requestMsgList(tsid: String? = null, userId: String? = null, csid: String? = userId):
                        Observable<ListApiResult<List<MessageList>>> {
        return AppApiManager.getInstance().userApiService
            .requestMsgList(tsid, csid).compose(applySchedulers())
    }

    /**
     * 获取消息详情
     *
     * @csid  string N
     * @tsid	string	N
     * @order	asc	N
     * @page	1	N
     * @page_size	20	N
     */
    fun requestMsgDetail(tsid: String? = null, csid: String? = null
                         , sessionId: String, addTime: String?=null, orderType: String?=null
                         , page: Int?, pageSize: Int?=20): Observable<ListApiResult<List<MessageDetail>>> {
        // page has no default and must be passed, possibly as null; pageSize defaults to 20.
        return AppApiManager.getInstance().userApiService.requestMsgDetail(tsid, csid, sessionId, addTime, orderType
            , page, pageSize).compose(applySchedulers())
    }


    /**
     * 微信登录授权
     *
     * @csid  string N
     * @code	string	N
     */
    fun requestWxAuth(code: String): Observable<WxAuthResult> {
        return AppApiManager.getInstance().userApiService.requestWxAuth(code = code).compose(applySchedulers())
    }


    /**
     * 绑定微信
     *
     * @csid  string N
     * @wechat_passkey	string	N
     */
    fun requestWxBinding(csid: String, passkey: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService.requestWxBinding(csid, passkey).compose(applySchedulers())
    }



    /**
     * 查询订单
     *
     * @csid  string N
     * @order_id	string	N
     */
    fun requestFindOrder(csid: String, tradeId: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService.requestFindOrder(csid, tradeId).compose(applySchedulers())
    }


    /**
     * 拉取订单
     *
     * @csid  string N
     * @csid	string	N
     */
    fun requestPullOrder(csid: String, tradeId: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService.requestPullOrder(csid, tradeId).compose(applySchedulers())
    }


    /**
     * 邀请列表 接口新
     *
     * @csid  string N
     * @user_type	string	Y 1直接邀请2间接邀请
     */
    fun requestInviteSave(csid: String, type: Int): Observable<InviteSaveResult> {
        return AppApiManager.getInstance().userApiService.requestInviteSave(csid,type).compose(applySchedulers())
    }


    /**
     *秒杀记录
     *
     * @csid  string N
     * @cms_id	string	N
     * @order	string	N
     * @page	int	N
     * @page_size	int	N
     */
    fun requestSpikeRecords(csid: String, cmsId: String, status: String?=null, page: Int?, pageSize: Int?=20)
            : Observable<SpikeRecordsiResult<List<SpikeRecords>>> {
        // page must be given explicitly; status and pageSize fall back to null and 20.
        return AppApiManager.getInstance().userApiService.requestSpikeRecords(csid,cmsId,status,page,pageSize).compose(applySchedulers())
    }

    /**
     *购买秒杀商品
     *
     * @csid  string N
     * @cms_id	string	N
     * @id	string	Y
     */
    fun requestSpikeBuy(csid: String, cmsId: String, id: String): Observable<ApiResult<Any>> {
        return AppApiManager.getInstance().userApiService.requestSpikeBuy(csid,cmsId, id).compose(applySchedulers())
    }


    /**
     *获取 隐私协议
     *
     * @app_name  string N
     * @toheader	string	N
     */
    fun getPrivacyAgreement(userApiResultMapper: UserApiResultMapper<PrivacyAgreement>)
            : Observable<PrivacyAgreement> {
        // The app name is fixed, so this always fetches the agreement for that one app; the mapper
        // converts the wrapped result into a PrivacyAgreement before scheduling is applied.
        return AppApiManager.getInstance().userApiService.getPrivacyAgreement("安卓生活美").flatMap(userApiResultMapper).compose(applySchedulers())
    }
}
