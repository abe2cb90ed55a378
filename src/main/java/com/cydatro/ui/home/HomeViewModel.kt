/*
 * Loads home-page data through AppApiModule and hands the results to the view over PublishSubjects
 * rather than return values. Each request method subscribes an ApiResultObserver, drops
 * unsuccessful results with filter, and turns the JSON payload into an org.json JSONArray or
 * JSONObject before emitting it. Results, "finished" signals and the update signal travel on
 * separate subjects. Every subscription is added to one CompositeDisposable, which onCleared
 * disposes.
 */
package com.cydatro.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.JsonElement
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.response.HomePageApiResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    var isCollapseing = false
    /**
     * Because each subscription registers here, onCleared cancels any request still in flight, and
     * its callbacks then stop publishing.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()
    /**
     * A PublishSubject emits only to observers already subscribed when onNext runs. The view must
     * subscribe before calling a request method, or it misses that result.
     */
    val pubResponseHomeData = PublishSubject.create<JSONArray>()
    /**
     * This is fired from doFinally, so it signals after completion, error or disposal. That
     * includes responses that filter dropped, which publish no home data.
     */
    val pubRequestHomeDataFinish = PublishSubject.create<Any>()
    val pubRequestHomeDataUpdate = PublishSubject.create<Any>()
    val pubResponseFlashSaleData = PublishSubject.create<JSONObject>()
    val pubResponseRecommend = PublishSubject.create<JSONArray>()
    val pubRequestRecommendFinish = PublishSubject.create<Any>()
    /**
     * Set to -1 and 1 at construction and on each requestHome. requestRecommend takes its channel
     * and page as arguments and neither reads nor advances these.
     */
    var recommendChannle = -1
    var recommendPage = 1

    init {
        resetRecommendFlag()
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestHome(cmsId: String, csid: String?) {
        // A fresh home load restarts recommendation paging before any request is made.
        resetRecommendFlag()

        // 缓存中的开关决定是否使用调试地址
        if (SaveObjectUtils.getObjectFromCache(
                getApplication(),
                "homepage_use_debug_url"
            ) as Boolean? == true
        ) {
            // The debug branch runs only when the cached flag is exactly true; a null result falls
            // to the else branch. It maps straight to homePageData with no version check.
            _appApiModule.requestDebugHomePage(cmsId, csid)
                .filter { it ->
                    return@filter it.isSuccess()
                }
                .map { it.homePageData }
                .doFinally { pubRequestHomeDataFinish.onNext(Any()) }
                .subscribe(object : ApiResultObserver<JsonElement>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: JsonElement) {
                        // The Gson element is written back to JSON text and reparsed. JSONArray
                        // throws JSONException if that text is not an array.
                        val jaHomeData = JSONArray(t.toString())
                        pubResponseHomeData.onNext(jaHomeData)
                    }
                })
        } else {
            _appApiModule.requestHomePage(cmsId, csid)
                .filter { it -> it.isSuccess() }
                .doFinally { pubRequestHomeDataFinish.onNext(Any()) }
                .subscribe(object : ApiResultObserver<HomePageApiResult>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: HomePageApiResult) {
                        // 版本号大于392时，通知需要更新
                        if (t.versionCode.toInt() > 392) {
                            pubRequestHomeDataUpdate.onNext(Any())
                        } else {
                            val jaHomeData = JSONArray(t.homePageData.toString())
                            pubResponseHomeData.onNext(jaHomeData)
                        }
                    }
                })
        }
    }

    /**
     * Reuses the normal home endpoint but skips the version check. It has no doFinally, so no
     * finished signal is sent for it.
     */
    fun requestFlashSale(cmsId: String, csid: String?) {
        _appApiModule.requestHomePage(cmsId, csid)
            .filter { it.isSuccess() }
            .map { it.homePageData }
            .subscribe(object : ApiResultObserver<JsonElement>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: JsonElement) {
                    val jaHomeData = JSONArray(t.toString())
                    val length = jaHomeData.length()
                    // Every matching block is emitted, so one response can produce several
                    // emissions. The whole block jo is sent, not just its first item.
                    for (i in 0 until length) {
                        // 首个条目类型为 cell-FlashSale 的区块即为快抢数据
                        val jo = jaHomeData[i]
                        if (jo is JSONObject) {
                            if (jo.has("items")) {
                                val jaItems = jo.getJSONArray("items")
                                val joFlashSale = jaItems[0]
                                if (joFlashSale is JSONObject) {
                                    val type = joFlashSale.getString("type")
                                    if (type != null && type.contentEquals("cell-FlashSale")) {
                                        pubResponseFlashSaleData.onNext(jo)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Channel and page are forwarded to the API unchanged. Items go to pubResponseRecommend, and
     * the finished signal goes to pubRequestRecommendFinish through doFinally.
     */
    fun requestRecommend(cmsId: String, csid: String?, channel: Int, page: Int) {
        _appApiModule.requestHomePageRecommend(cmsId, csid, channel, page)
            .filter { it.isSuccess() }
            .map { it.itemList }
            .doFinally { pubRequestRecommendFinish.onNext(Any()) }
            .subscribe(object : ApiResultObserver<JsonElement>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: JsonElement) {
                    val jaCell = JSONArray(t.toString())
                    pubResponseRecommend.onNext(jaCell)
                }
            })
    }

    private fun resetRecommendFlag() {
        recommendChannle = -1
        recommendPage = 1
    }

    // Test Code
    private fun testRequestHome() {
        // The value is emitted after two seconds on the main thread. A null or empty asset string
        // publishes no data, but doFinally still fires the finished signal.
        Observable.just(true)
            .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doFinally {
                pubRequestHomeDataFinish.onNext(Any())
            }
            .subscribe {
                val strJson = ResourceUtils.readAssets2String("cydatro_test_data_v1.json")
                strJson?.let {
                    if (strJson.isNotEmpty()) {
                        val jaHomeData = JSONArray(strJson)
                        pubResponseHomeData.onNext(jaHomeData)
                    }
                }
            }
            .addTo(_compositeDisposable)
    }

    /**
     * Reads a fixed asset name, so the same cells are emitted on each call, after the same
     * two-second delay and finish signal as testRequestHome.
     */
    private fun testRequestRecommend(page: Int) {
        Observable.just(true)
            .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doFinally {
                pubRequestRecommendFinish.onNext(Any())
            }
            .subscribe {
                val resName = "cydatro_test_data_recommend_page_2.json"
                val strJson = ResourceUtils.readAssets2String(resName)
                strJson?.let {
                    if (strJson.isNotEmpty()) {
                        val jaCell = JSONArray(strJson)
                        pubResponseRecommend.onNext(jaCell)
                    }
                }
            }
            .addTo(_compositeDisposable)
    }
}
