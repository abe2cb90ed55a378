/*
 * Extends MainViewModel with helpers for the web app screen. One helper recognises four top-level
 * hash-route pages under DOMAIN. The other saves a base64 PNG data URL from the page into the
 * device's image store.
 */
package com.cydatro.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import com.cydatro.App
import com.cydatro.common.DOMAIN
import com.cydatro.ui.main.MainViewModel

class WebAppViewModel(application: Application) : MainViewModel(application) {

    /**
     * Only exact string matches count. A trailing query such as "$DOMAIN#/user?x=1" returns false.
     */
    fun isInMainPage(url: String): Boolean {
        return url == "$DOMAIN#/" ||
                url == "$DOMAIN#/category" ||
                url == "$DOMAIN#/ranking" ||
                url == "$DOMAIN#/user"
    }

    fun savePhoto(bitmapData: String): Uri? {
        // Only the PNG data-URL prefix is stripped. Any other prefix stays in the string passed to
        // the base64 decoder.
        val _bitmapData = bitmapData.replace("data:image/png;base64,","")
        val aryBitmapByte: ByteArray = Base64.decode(_bitmapData, Base64.DEFAULT)
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(aryBitmapByte, 0, aryBitmapByte.size)

        // insertImage gives back the saved image's URI as a string, or null on failure. On
        // success, the broadcast asks the media scanner to index that URI. Null or empty results
        // make the method return null.
        val strUri: String? = MediaStore.Images.Media.insertImage((getApplication() as App).contentResolver, bitmap, "", "")
        if (strUri != null && strUri.isNotEmpty()) {
            val uri = Uri.parse(strUri)
            (getApplication() as App).sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return uri
        }

        return null
    }
}
