/*
 * Connects a settings screen to the user and app APIs. Each request method starts an RxJava call,
 * checks or filters the server result, and reports the outcome either by emitting on a public
 * PublishSubject that the screen observes or by showing a toast. Every ApiResultObserver registers
 * its disposable in one shared CompositeDisposable, and the upload keeps its own Subscription, so
 * onCleared can stop all pending work. Changing the avatar takes two chained steps: the picture
 * upload's result feeds the profile edit. WeChat authorization branches on the returned error code
 * into either signing in to another account or binding to the current one.
 */
package com.cydatro.ui.user.setting

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.ext.isAgent
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isHaveTaobaoPid
import com.cydatro.common.ext.isSy
import com.cydatro.common.ext.isTaobaoAuth
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.retrofit.UploadSubscriber
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ApiResult
import com.cydatro.pojo.response.InviteSaveResult
import com.cydatro.pojo.response.UploadPhotoResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.reactivestreams.Subscription

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by the upload subscriber's onSubscribe, because the Flowable upload does not go through
     * the CompositeDisposable; onCleared cancels it. It stays null until requestPictureAdd is
     * first called, and it holds only the latest upload.
     */
    var subscriptionUpload: Subscription? = null
    /**
     * Collects the disposable of every ApiResultObserver subscription, including the nested
     * user-info request in requestWxAuth, so disposing it in onCleared drops results that arrive
     * after the ViewModel is cleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()
    private val _userApiModule = UserApiModule()

    val nicknameField = ObservableField<String>()


    val payField = ObservableBoolean()  // false 为 未授权
    val taobaoField = ObservableBoolean()  // false 为 未授权
    val wechatField = ObservableBoolean()  // false 为 未绑定


    val publishSignout = PublishSubject.create<Any>()  // 退出登录
    val publishEdit = PublishSubject.create<String>()  // 头像上传后的图片地址
    val publishBinding = PublishSubject.create<UserInfo>()  // 微信绑定成功

    val publishSignin = PublishSubject.create<UserInfo>()  // 新账号登陆成功

    val publishAuthUrl = PublishSubject.create<String>()  // 邀请奖励领取成功跳转地址

    /**
     * Reduces to isSy && isHaveTaobaoPid && !isCheckMode, because the first alternative inside the
     * parentheses implies the second, so isAgent and isTaobaoAuth cannot change the result. For
     * example, an agent account that has a pid, is not in check mode and is Sy still yields true.
     */
    fun displayAuth() = isSy(getApplication()) && ((isSy(getApplication()) && isHaveTaobaoPid(getApplication())
            && !isAgent(getApplication()) && !isTaobaoAuth(getApplication()) && !isCheckMode(getApplication())) || (isSy(getApplication())
            && isHaveTaobaoPid(getApplication()) && !isCheckMode(getApplication())))

    val publishUpload = PublishSubject.create<Any>()  // 图片开始上传的事件
    val publishUploadFinish = PublishSubject.create<Any>()  // 图片上传完成的时间

    val publishAppInfo = PublishSubject.create<DomainInfo>()  // 获取app信息

    override fun onCleared() {
        super.onCleared()

        _compositeDisposable.dispose()

        // The question-mark call skips the cancel when no upload was ever started.
        subscriptionUpload?.cancel()
    }


    fun requestSignOut(csid: String) {

        _userApiModule.requestSignOut(csid)
                .map {
                    // A response carrying this code emits the sign-out event here, before the
                    // filter below decides whether onNext runs, so the screen is told to sign out
                    // in this case too.
                    if (it.errCode == "8684") {
                        publishSignout.onNext(Any())
                    }
                    it
                }
                .filter { it.isSuccess() }
                .subscribe(object : ApiResultObserver<ApiResult<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: ApiResult<*>) {
                        publishSignout.onNext(Any())
                    }
                })
    }

    /**
     * 图片上传
     */
    fun requestPictureAdd(csid: String, file: File) {
        // The subscriber's callbacks drive the UI. onStartUpload emits publishUpload, onComplete
        // emits publishUploadFinish, and onResult passes the returned file to requestUserInfoEdit,
        // so the new avatar is saved against the same csid.
        _userApiModule.requestPictureAdd("cms", csid, file)
                .safeSubscribe(object : UploadSubscriber<UploadPhotoResult>() {
                    override fun onSubscribe(s: Subscription) {
                        super.onSubscribe(s)

                        // Remembered so that onCleared can cancel an upload that is still in
                        // flight.
                        subscriptionUpload = s
                    }

                    override fun onNext(o: Any) {
                        super.onNext(o)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        publishUploadFinish.onNext(Any())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onRequestUpload() {
                    }

                    override fun onStartUpload(totalSize: Long) {
                        publishUpload.onNext(Any())
                    }

                    override fun onProgress(percent: Int?) {
                    }

                    override fun onResult(result: UploadPhotoResult) {
                        requestUserInfoEdit(csid, result.file)
                    }

                })
    }

    fun requestUserInfoEdit(csid: String, face: String) {

        _userApiModule.requestUserInfoEdit(csid, face = face)
                .subscribe(object : ApiResultObserver<ApiResult<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: ApiResult<*>) {

                        // On success, the face value passed in is published rather than anything
                        // read from the response. A failure appears only as a toast with the
                        // server message.
                        if (t.isSuccess()) {
                            publishEdit.onNext(face)
                        } else {
                            ToastUtils.showLong(t.errMsg)
                        }
                    }
                })
    }

    /**
     * The WeChat code is exchanged first, and the returned errCode picks the path. With "0", the
     * response carries its own csid, whose user info is fetched in a separate subscription and
     * emitted on publishSignin. With "15", the chain continues: the passkey binds WeChat to the
     * caller's csid, then that csid's user info is fetched and emitted on publishBinding. Any
     * other code shows errMsg.
     */
    fun requestWxAuth(csid: String, code: String) {
        _userApiModule.requestWxAuth(code)
                .map { wx ->
                    if (wx.errCode == "0") {
                        // Started as a side effect inside map and registered in the composite on
                        // its own, so it is not tied to the outer chain.
                        _userApiModule.requestUserInfo(wx.csid)
                                .filter { info -> info.isSuccess() }
                                .map { info -> info.data as UserInfo }
                                .subscribe(object : ApiResultObserver<UserInfo>() {
                                    override fun onSubscribe(d: Disposable) {
                                        super.onSubscribe(d)
                                        d.addTo(_compositeDisposable)
                                    }

                                    override fun onNext(t: UserInfo) {
                                        publishSignin.onNext(t)

                                    }
                                })
                    } else if (wx.errCode != "15") {
                        ToastUtils.showLong(wx.errMsg)
                    }
                    wx
                }
                .filter { wx -> wx.errCode == "15" }
                .flatMap { _userApiModule.requestWxBinding(csid, it.passkey) }
                .filter { it.isSuccess() }
                .flatMap { _userApiModule.requestUserInfo(csid) }
                .filter { info -> info.isSuccess() }
                .map { info -> info.data as UserInfo }
                .subscribe(object : ApiResultObserver<UserInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: UserInfo) {
                        publishBinding.onNext(t)
                    }
                })
    }


    fun requestInviteSave(csid: String, type: Int) {

        _userApiModule.requestInviteSave(csid, type)
                .map {
                    // Failures are toasted here and then filtered out, so onNext only sees
                    // successful results and publishes their gourl.
                    if (!it.isSuccess()) {
                        ToastUtils.showLong(it.errMsg)
                    }
                    it
                }
                .filter { it.isSuccess() }
                .subscribe(object : ApiResultObserver<InviteSaveResult>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: InviteSaveResult) {

                        publishAuthUrl.onNext(t.gourl)
                    }
                })
    }

    fun requestAppInfo(csid: String?) {
        // csid may be null and is passed through unchanged. Unsuccessful results are filtered out
        // without a toast, so publishAppInfo fires only on success.
        _appApiModule.requestAppInfo(csid)
                .filter { it.isSuccess() }
                .map { it.data as DomainInfo }
                .subscribe(object : ApiResultObserver<DomainInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: DomainInfo) {

                        publishAppInfo.onNext(t)
                    }
                })
    }
}
