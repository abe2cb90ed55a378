/*
 * Holds the URL and title WebActivity shows, and turns a base64 PNG data URL into a gallery image:
 * text to bytes, bytes to a Bitmap, a MediaStore insert, then a media scanner request for the
 * returned URI.
 */
package com.cydatro.ui.web

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.lifecycle.AndroidViewModel

/** The page WebActivity shows (kept across recreation) and the saving of the page's pictures. */
class WebViewModel(application: Application) : AndroidViewModel(application) {
    var url: String? = null
    var title: String? = null

    /** Decodes a base64 PNG data URL into the media gallery and returns its content URI, or null. */
    fun savePhoto(bitmapData: String): Uri? {
        // Removes the data URL prefix wherever it occurs; a bare base64 string decodes unchanged.
        val aryBitmapByte = Base64.decode(bitmapData.replace("data:image/png;base64,", ""), Base64.DEFAULT)
        // Bytes that aren't a decodable image give null here, which ends the save.
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(aryBitmapByte, 0, aryBitmapByte.size) ?: return null
        val strUri: String? = MediaStore.Images.Media.insertImage(getApplication<Application>().contentResolver, bitmap, "", "")
        // insertImage reports failure as null, and an empty string is treated the same way.
        if (strUri.isNullOrEmpty()) return null
        val uri = Uri.parse(strUri)
        getApplication<Application>().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        return uri
    }
}
