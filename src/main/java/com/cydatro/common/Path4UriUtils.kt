/*
 * Returns file Uris' paths as they are and copies other Uris into the cache folder first.
 */
package com.cydatro.common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/** Turns the Uri a camera or gallery hands back into a file path that can be uploaded. */
object Path4UriUtils {
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        // No scheme or a file scheme returns the Uri's own path, or an empty string when it has
        // none.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        // Other Uris are copied to "picked_" plus the last segment's final part, or "image"; a
        // later pick with the same name overwrites the earlier copy.
        val file = File(context.cacheDir, "picked_" + (uri.lastPathSegment ?: "image").substringAfterLast('/'))
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
