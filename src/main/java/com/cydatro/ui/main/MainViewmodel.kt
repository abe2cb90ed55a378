/*
 * Fetches domain and app info, user info and a check-mode flag through the API modules and passes
 * results to observers through public PublishSubjects, which replay nothing, so the screen must
 * subscribe before calling the request methods. When the server reports a higher version code, an
 * APK is downloaded into the external app files folder, and updatePublisher emits true once it
 * completes. installUpdate then launches the system installer for that file. Every Rx subscription
 * goes into one CompositeDisposable, while the download subscription is kept apart; onCleared
 * releases both.
 */
package com.cydatro.ui.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.cydatro.App
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.subAppVerCode
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.AppApiManager
import com.cydatro.common.net.retrofit.DownloadSubscriber
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.AppInfo
import com.cydatro.pojo.CMSInfo
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscription

open class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Collects the API and timer subscriptions so that onCleared can dispose them in one call.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * The download reports a reactive-streams Subscription rather than a Disposable, so it cannot
     * join the composite and is cancelled separately.
     */
    private var _subscriptionDownload: Subscription? = null
    private val _appApiModule = AppApiModule()
    private val _userApiModule = UserApiModule()

    /**
     * Assigned only in the download's onComplete, so installUpdate does nothing until a download
     * has finished.
     */
    private var _fileApk: File? = null
    val publishAppInfo = PublishSubject.create<DomainInfo>()
    val publishAppInfoFail = PublishSubject.create<String>()
    val publishUserInfo = PublishSubject.create<UserInfo>()
    val publishFailure = PublishSubject.create<Any>()
    val splashIsDonePublisher = PublishSubject.create<Boolean>()
    val updatePublisher = PublishSubject.create<Boolean>()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
        _subscriptionDownload?.cancel()
    }

    fun requestAppInfo(csid: String?) {
        // A failed response emits its errCode inside map, before filter drops it, so failures
        // reach only publishAppInfoFail and never the observer's onNext.
        _appApiModule.requestAppInfo(csid)
                .map {
                    if (!it.isSuccess) {
                        publishAppInfoFail.onNext(it.errCode)
                    }
                    it
                }
                .filter { it.isSuccess }
                .map { it.data as DomainInfo }
                .subscribe(object : ApiResultObserver<DomainInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: DomainInfo) {
                        publishAppInfo.onNext(t)
                        val appInfo = t.appInfo
                        // download a newer version in the background only over Wi-Fi
                        if (appInfo.currAppVer.subAppVerCode() > AppUtils.getAppVersionCode()) {
                            if (NetworkUtils.isWifiConnected()) {
                                downloadApk(appInfo)
                            }
                        }
                    }

                    override fun onNoNetwork() {
                        super.onNoNetwork()
                        // MainActivity asks again on "noNet"; the pause keeps that from spinning.
                        Observable.timer(3, TimeUnit.SECONDS)
                            .subscribe { publishAppInfoFail.onNext("noNet") }
                            .addTo(_compositeDisposable)
                    }
                })
    }

    fun requestUserInfo(csid: String) {
        // Error code "8684" signals publishFailure with a bare Any(); every other failed response
        // is silently dropped by the filter.
        _userApiModule.requestUserInfo(csid)
                .map {
                    if (it.errCode == "8684") {
                        publishFailure.onNext(Any())
                    }
                    it
                }
                .filter { it.isSuccess }
                .map { it.data as UserInfo }
                .subscribe(object : ApiResultObserver<UserInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: UserInfo) {
                        publishUserInfo.onNext(t)
                    }
                })
    }

    protected fun downloadApk(appInfo: AppInfo) {
        // A null external files path means there is no place to store the APK, so the download is
        // skipped.
        val path = PathUtils.getExternalAppFilesPath()
        if (path == null) {
            return
        }
        // The version string from the server is used directly as the file name, so it must resolve
        // inside path. For example, "2.1.0" under path P gives P/2.1.0, which passes, while "../x"
        // resolves to P's parent and is rejected.
        val apkFileName = appInfo.currAppVer
        val file = File(path, apkFileName)
        if (!isInsideFolder(File(path), file)) {
            return
        }
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
        }
        // The current length of the file is passed along with the URL. A freshly created file
        // passes 0, and an existing one passes its size.
        val download = AppApiManager.getInstance().download(appInfo.url, path, appInfo.currAppVer, file.length())
        download.subscribe(object : DownloadSubscriber(getApplication()) {
            override fun onStartDownload(length: Long) {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onSubscribe(s: Subscription?) {
                super.onSubscribe(s)
                // Keeping the subscription lets onCleared cancel a download that is still running.
                _subscriptionDownload = s
            }

            override fun onComplete() {
                super.onComplete()
                _fileApk = file
                updatePublisher.onNext(true)
            }

            override fun onRequestDownload() {
            }
        })
    }

    private fun isInsideFolder(base: File, file: File): Boolean {
        return try {
            // The separator is appended so that a sibling folder such as ".../files2" does not
            // match base ".../files", and base itself does not count as inside. An IOException
            // counts as outside.
            file.canonicalPath.startsWith(base.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    fun installUpdate() {
        _fileApk?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                var intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(Uri.fromFile(it),
                        "application/vnd.android.package-archive")
                (getApplication<App>() as App).startActivity(intent)
            } else {
                var aUri = FileProvider.getUriForFile(getApplication(),
                        "com.apicloud.shenghuomei.fileProvider", it)
                var intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(aUri,
                        "application/vnd.android.package-archive")
                (getApplication<App>() as App).startActivity(intent)
            }
        }
    }


    fun requestCheckMode(cmsId: String, csid: String?) {
        // Caches whether applying equals 1 under "is_check_mode". A failed response is filtered
        // out, so the previously cached value stays in place.
        _appApiModule.requestHomePage(cmsId, csid)
                .filter { it.isSuccess }
                .map { it.info }
                .subscribe(object : ApiResultObserver<CMSInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: CMSInfo) {
                        SaveObjectUtils.saveObjToCache(getApplication(), "is_check_mode", t.applying == 1)
                    }
                })
    }

}
