/*
 * Supplies the user tab: two requests, one publishing the unread flag and one publishing an
 * authorisation link, plus display checks that decide which entries appear. The checks read domain
 * and user info from files through the getters on each access. They combine the store's module
 * titles with the isAgent, isSy and isCheckMode helpers, and they return false when domain info is
 * missing. Network subscriptions share one CompositeDisposable that onCleared() disposes.
 */
package com.cydatro.ui.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.isAgent
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isExpirse
import com.cydatro.common.ext.isSy
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.InviteSaveResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * The user tab's data: which entries the store opens to this user, the unread-message flag and the
 * Taobao authorisation address.
 */
class UserViewModel(application: Application) : AndroidViewModel(application) {

    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()

    /** true when some message session has unread messages. */
    val publishMsg = PublishSubject.create<Boolean>()
    /**
     * Emits gourl from a successful invite-save result.
     */
    val publishAuthUrl = PublishSubject.create<String>()

    /**
     * Read from file on every access and never cached, so each check sees the latest saved data; a
     * single check may read the file more than once.
     */
    val domainInfo: DomainInfo?
        get() = SaveObjectUtils.getObjectFromFile(getApplication(), "domain_info") as DomainInfo?

    private val userInfo: UserInfo?
        get() = SaveObjectUtils.getObjectFromFile(getApplication(), "user_info") as UserInfo?

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    //网络请求 消息会话, 有未读消息时显示红点
    fun requestMsgList() {
        // Skipped entirely when no user or csid is stored, and publishMsg then never fires.
        userInfo?.csid?.let {
            _userApiModule.requestMsgList(csid = it)
                .filter { apiResult -> apiResult.isSuccess }
                .map { apiResult -> apiResult.data.any { msg -> msg.unReadCount != 0 } }
                .subscribe(object : ApiResultObserver<Boolean>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: Boolean) {
                        publishMsg.onNext(t)
                    }
                })
        }
    }

    //网络请求 获取淘宝授权链接
    fun requestInviteSave() {
        userInfo?.csid?.let {
            // The second argument is 1 when the store's agentAutoJoin is 1 and 3 otherwise.
            _userApiModule.requestInviteSave(it, if (domainInfo?.agentAutoJoin == 1) 1 else 3)
                .map { result ->
                    if (!result.isSuccess) {
                        // A failure is toasted inside map before the filter drops it, so onNext
                        // only ever receives successful results.
                        ToastUtils.showLong(result.errMsg)
                    }
                    result
                }
                .filter { result -> result.isSuccess }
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
    }

    /**
     * The store opens a module by its title: the default modules for everyone, plus the agents' or
     * the members' ones; "-" opens all, as in displayCheckin.
     */
    private fun isModuleOpen(title: String): Boolean {
        val domainInfo = domainInfo ?: return false
        // The text is the default titles followed by either the agent titles, when isAgent is
        // true, or the member titles. toString() turns a null field into the text "null".
        val modules = domainInfo.modulesDefault.toString() +
                if (isAgent(getApplication())) domainInfo.modulesAgent.toString() else domainInfo.modulesMember.toString()
        // contains matches substrings, so a title found inside a longer one also counts, and a "-"
        // anywhere opens every module.
        return modules.contains(title) || modules.contains("-")
    }

    /**
     * Every check below that calls this returns false while isCheckMode is true.
     */
    private fun checkMode() = isCheckMode(getApplication())

    //提现红包插件
    fun displayWithdraw(): Boolean {
        val domainInfo = domainInfo ?: return false
        return !domainInfo.pluginWithdrawExpiresAt.isExpirse() && !checkMode()
    }

    fun displayQQ(): Boolean {
        return isModuleOpen("加入QQ群") && !StringUtils.isEmpty(domainInfo?.qqCode)
    }

    //申请成为代理
    fun displayProxy(): Boolean {
        // allowAgent is compared as the string "1", while the other store flags here are compared
        // as numbers.
        return domainInfo?.allowAgent == "1" && !isAgent(getApplication()) && !checkMode()
    }

    fun displayFootprint(): Boolean {
        return isModuleOpen("我的足迹")
    }

    fun displayApp(): Boolean {
        return isModuleOpen("下载APP")
    }

    //返利APP的淘宝授权
    fun displayTaobao(): Boolean {
        return isModuleOpen("淘宝授权") && isSy(getApplication()) && !checkMode()
    }

    //0元购插件
    fun display0yuangou(): Boolean {
        val domainInfo = domainInfo ?: return false
        // All three conditions must hold: the open flag is 1, the expiry has not passed and check
        // mode is off.
        return domainInfo.plugin0yuangouOpen == 1 && !domainInfo.plugin0yuangouExpiresAt.isExpirse() && !checkMode()
    }

    fun displayWechatGZH(): Boolean {
        return !StringUtils.isEmpty(domainInfo?.wxgzh) && !checkMode()
    }

    fun displayInvCode(): Boolean {
        // Depends only on the stored user's invitation code, so it can be true even when domain
        // info is missing.
        return !StringUtils.isEmpty(userInfo?.invCode)
    }

    fun displayCommission(): Boolean {
        return isModuleOpen("商品佣金") && !checkMode()
    }

    //返利APP的拉单入口
    fun displayPullOrder(): Boolean {
        // Has no module title check; only isSy and check mode decide.
        return isSy(getApplication()) && !checkMode()
    }

    fun displayMyOrder(): Boolean {
        return isModuleOpen("我的订单")
    }

    fun displayDistributionCenter(): Boolean {
        return isModuleOpen("分销中心")
    }
}
