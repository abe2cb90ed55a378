/*
 * Reads one file from the app's assets into a byte array, returning null when opening or reading
 * it throws an IOException.
 */
package com.cydatro.common.ext

import com.blankj.utilcode.util.Utils

import java.io.BufferedInputStream
import java.io.IOException

/**
 * asset 目录下获取相应文件
 */
fun getAssetsByte(fileName: String): ByteArray? {
    val assetManager = Utils.getApp().assets
    try {
        val inputStream = assetManager.open(fileName)
        var bis: BufferedInputStream? = null
        try {
            bis = BufferedInputStream(inputStream)
            val count = bis.available()
            var data = ByteArray(count)
            bis.read(data)
            return data
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing the BufferedInputStream also closes the asset stream it wraps.
            bis?.apply {
                try {
                    close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // Reached only after an IOException was caught and printed.
    return null
}
