/*
 * Writes the body into the file at the resumed offset through RandomAccessFile, so bytes before it
 * are kept, and reports progress against start plus the body length. The loop reads in 8 KiB
 * chunks until the stream ends or the subscriber cancels.
 */
package com.cydatro.common.net.retrofit

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import okhttp3.ResponseBody
import java.io.File
import java.io.RandomAccessFile

/**
 * Writes a response body to [filePath]/[fileName] from the start of its request's [range] ("bytes=N-");
 * emits the total size (Long), then the percent done (Int).
 */
class DownloadOnSubscribe(
    private val body: ResponseBody, private val filePath: String, private val fileName: String, private val range: String?
) : FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val file = File(filePath, fileName)
        file.parentFile?.mkdirs()
        // "bytes=1000-" gives 1000; a null or unparsable range starts at 0.
        val start = range?.substringAfter("=")?.substringBefore("-")?.toLongOrNull() ?: 0L
        val total = start + body.contentLength()
        emitter.onNext(total)
        var written = start
        var lastPercent = -1
        try {
            body.byteStream().use { input ->
                RandomAccessFile(file, "rw").use { output ->
                    output.seek(start)
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        // With start 1000 and a 3000-byte body, total is 4000 and 2000 bytes
                        // written gives 50; a total of 0 or less always reports 100.
                        val percent = if (total > 0) (written * 100 / total).toInt() else 100
                        // Only changes are emitted, so a full download from 0 yields at most 101
                        // percent items.
                        if (percent != lastPercent) {
                            lastPercent = percent
                            emitter.onNext(percent)
                        }
                    }
                }
            }
            emitter.onComplete()
        } catch (e: Exception) {
            // tryOnError drops the error when the subscriber has already cancelled, instead of
            // passing it to RxJavaPlugins.
            emitter.tryOnError(e)
        }
    }
}
