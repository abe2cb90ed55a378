package com.cydatro.common.net.retrofit

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/** Writes a response body to [filePath]/[fileName], appending; emits the total size (Long), then the percent done (Int). */
class DownloadOnSubscribe(private val body: ResponseBody, private val filePath: String, private val fileName: String) :
    FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val file = File(filePath, fileName)
        file.parentFile?.mkdirs()
        val start = if (file.exists()) file.length() else 0L
        val total = start + body.contentLength()
        emitter.onNext(total)
        var written = start
        var lastPercent = -1
        try {
            body.byteStream().use { input ->
                FileOutputStream(file, true).use { output ->
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        val percent = if (total > 0) (written * 100 / total).toInt() else 100
                        if (percent != lastPercent) {
                            lastPercent = percent
                            emitter.onNext(percent)
                        }
                    }
                }
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
