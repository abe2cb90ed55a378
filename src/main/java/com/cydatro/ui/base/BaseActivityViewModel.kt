/*
 * View model for an activity: it fetches user info, reads the clipboard, classifies keywords,
 * checks the privacy-policy revision, and downloads and installs an app update. Results go out
 * through PublishSubjects that the activity subscribes to, not through return values. Rx
 * disposables and the download Subscription are kept so onCleared can stop them. downloadApk must
 * complete before installUpdate does anything, because the finished file passes between them
 * through _fileApk.
 */
package com.cydatro.ui.base

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel

import com.blankj.utilcode.util.PathUtils
import com.cydatro.App
import com.cydatro.common.AppPrefs
import com.cydatro.common.ext.getClipData
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.net.AppApiManager
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.common.net.retrofit.DownloadSubscriber
import com.cydatro.module.GlobalApiModel
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.AppInfo
import com.cydatro.pojo.PrivacyAgreement
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.QueryItemDetectResult

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.IOException
import java.util.regex.Pattern

import org.reactivestreams.Subscription

class BaseActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the requestUserInfo subscriptions and is disposed once in onCleared; anything added
     * after that is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set only when a download completes; installUpdate reads it and does nothing while it is
     * null.
     */
    private var _fileApk: File? = null
    /**
     * Kept so onCleared can cancel a download still running; a later downloadApk call overwrites
     * it.
     */
    private var _subscriptionDownload: Subscription? = null

    private val _globalApiModel = GlobalApiModel()
    private val _userApiModule = UserApiModule()

    /**
     * publishUserInfo gets successful lookups, publishFailed one signal per unsuccessful lookup,
     * psItemDetect (keywords, type) pairs, and updatePublisher true when an update file is ready.
     */
    val publishUserInfo = PublishSubject.create<UserInfo>()
    val publishFailed = PublishSubject.create<Any>()
    val psItemDetect = PublishSubject.create<Pair<String, String>>()
    val updatePublisher = PublishSubject.create<Boolean>()

    override fun onCleared() {
        super.onCleared()
        _subscriptionDownload?.cancel()
        _compositeDisposable.dispose()
    }

    /**
     * Failed results emit on publishFailed inside the first map and are then filtered out, so only
     * successful data reaches onNext, where the given csid is written onto the UserInfo before it
     * is published.
     */
    fun requestUserInfo(csid: String) {
        _userApiModule.requestUserInfo(csid)
            .map {
                if (!it.isSuccess) {
                    publishFailed.onNext(Any())
                }
                it
            }
            .filter { it.isSuccess }
            .map {
                it.data as UserInfo
            }
            .subscribe(object : ApiResultObserver<UserInfo>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registering the disposable lets onCleared stop a request still in flight.
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: UserInfo) {
                    t.csid = csid
                    publishUserInfo.onNext(t)
                }
            })

    }

    /**
     * 尝试获取淘宝口令,同一个口令不获取两次
     */
    fun getClipDataIfTaoKouLing(): String? {
        // A missing clipboard or one with no items yields null.
        var clipData = getClipData(getApplication())
        if (clipData != null && clipData.itemCount > 0) {
            val clipDataItem = clipData.getItemAt(0)
            val strClipData = clipDataItem.text.toString()
            //从字符中取出口令
            val r = Pattern.compile("[^0-9A-Za-z&=?%/]((?![0-9]+\$)(?![a-zA-Z]+\$)[0-9a-zA-Z]{10,12})[^0-9A-Za-z&=?%/]")
            val m = r.matcher(strClipData)
            val sbTaoKouLing = StringBuilder()
            var count = 0
            while (m.find()) {
                if (count > 0) {
                    sbTaoKouLing.append(" ")
                }
                sbTaoKouLing.append(m.group())
                count++
            }
            // Only whether any match exists matters here; the method returns the whole clipboard
            // text, not the joined matches.
            val fixedTaoKouLing = sbTaoKouLing.toString()
            //符合口令，并且与上次复制内容不同
            if (fixedTaoKouLing.isNotEmpty()) {
                // Recording the text makes a later call with the same clipboard return null, so
                // copying the same message twice triggers only once.
                if (AppPrefs.lastClipboardData != strClipData) {
                    AppPrefs.saveLastClipboardData(strClipData)
                    return strClipData
                }
            }
        }
        return null
    }

    /**
     * Returns non-blank clipboard text that differs from the last recorded text; unlike
     * getClipDataIfTaoKouLing it does not record it, so repeated calls keep returning the same
     * text.
     */
    fun getClipData(): String? {
        val clipData = getClipData(getApplication())
        if (clipData != null) {
            val clipDataItem = clipData.getItemAt(0)
            val strClipData = clipDataItem?.text?.toString()
            if (strClipData.isNullOrBlank()) {
                return null
            }
            //防止复制同一个链接
            if (AppPrefs.lastClipboardData == strClipData) {
                return null
            }
            return strClipData
        } else
            return null
    }

    /**
     * Always answers on psItemDetect with the keywords it was given, so a listener can match the
     * reply; an unsuccessful result or an error falls back to the same fixed default type.
     */
    fun queryItemDetect(keywords: String) {
        _globalApiModel.queryItemDetect(keywords)
            .subscribe(object : Observer<QueryItemDetectResult> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: QueryItemDetectResult) {
                    if (t.isSuccess) {
                        psItemDetect.onNext(Pair(keywords, t.type))
                    } else {
                        psItemDetect.onNext(Pair(keywords, "taobao"))
                    }
                }

                override fun onError(e: Throwable) {
                    psItemDetect.onNext(Pair(keywords, "taobao"))
                }
            })
    }

    /**
     * Compares the server's revision number with the stored one: for example, stored 3 and server
     * 4 clears the stored agreement flag, while an equal or lower server number changes nothing.
     */
    fun checkPolicyUpdate() {
        _userApiModule.getPrivacyAgreement(object : UserApiResultMapper<PrivacyAgreement>() {})
            .subscribe(object : ApiResultObserver<PrivacyAgreement>() {
                override fun onNext(t: PrivacyAgreement) {
                    if (t.reviseCode > AppPrefs.policyReviseCode) {
                        AppPrefs.saveIsAgreePolicy(false)
                    }
                }
            })
    }

    /**
     * Does nothing when the external app files path is unavailable; the file is named after
     * currAppVer inside that directory.
     */
    fun downloadApk(appInfo: AppInfo) {
        // 存储卡的安装路径
        val downloadPath = PathUtils.getExternalAppFilesPath()
        if (downloadPath != null) {
            val descFileName = appInfo.currAppVer
            val fileApk = File(downloadPath, descFileName)
            // Refuses a version string that would place the file outside the download directory,
            // such as one containing "../".
            if (!isInsideDir(File(downloadPath), fileApk)) {
                return
            }
            // A missing file is created empty; an existing one is kept, and its current length in
            // bytes is passed to download with the URL and target name.
            if (!fileApk.exists()) {
                try {
                    fileApk.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
            }
            val flowable = AppApiManager.getInstance().download(appInfo.url, downloadPath, appInfo.currAppVer, fileApk.length())
            flowable.subscribe(object : DownloadSubscriber(getApplication()) {
                override fun onSubscribe(s: Subscription?) {
                    super.onSubscribe(s)
                    // Stored so onCleared can cancel the transfer.
                    _subscriptionDownload = s
                }

                override fun onRequestDownload() {

                }

                override fun onStartDownload(totalSize: Long) {

                }

                override fun onProgress(percent: Int) {

                }

                // The file is remembered before the signal, so a listener that calls installUpdate
                // on true finds it set.
                override fun onComplete() {
                    super.onComplete()
                    _fileApk = fileApk
                    updatePublisher.onNext(true)
                }
            })
        }

    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            // Canonical paths resolve ".." and symbolic links, and the trailing separator stops a
            // sibling with a shared prefix from matching, e.g. /data/files2/a does not start with
            // /data/files/; any IOException counts as outside.
            val basePath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
            file.canonicalPath.startsWith(basePath)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Does nothing until a download has completed.
     */
    fun installUpdate() {
        val apkFile = _fileApk
        if (apkFile != null) {
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                val apkUri = FileProvider.getUriForFile(
                    getApplication(), "com.apicloud.shenghuomei.fileProvider",
                    apkFile
                ) // 在AndroidManifest中的android:authorities值
                val installIntent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is required because the activity is started from the Application
                // context.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
                installIntent.setDataAndType(
                    apkUri,
                    "application/vnd.android.package-archive"
                )
                getApplication<App>().startActivity(installIntent)
            } else {
                val installIntent = Intent(Intent.ACTION_VIEW)
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                installIntent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
                getApplication<App>().startActivity(installIntent)
            }
        }

    }

}
