/*
 * The file side writes one object per key to objects/<key> under filesDir with Java serialization;
 * the cache side is a plain map held for the life of the process.
 */
package com.cydatro.common

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Keeps objects by key: in files under the app's files folder, or in memory for this run. */
object SaveObjectUtils {
    private val cache = HashMap<String, Any>()

    private fun file(context: Context, key: String) = File(context.filesDir, "objects/$key")

    fun saveObjectToFile(context: Context, key: String, obj: Serializable) {
        val file = file(context, key)
        // Creates the objects folder on the first save; an existing file for the key is
        // overwritten.
        file.parentFile?.mkdirs()
        ObjectOutputStream(file.outputStream()).use { it.writeObject(obj) }
    }

    fun getObjectFromFile(context: Context, key: String): Any? {
        val file = file(context, key)
        if (!file.exists()) return null
        return try {
            ObjectInputStream(file.inputStream()).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }

    fun deleteObjectFromFile(context: Context, key: String) {
        file(context, key).delete()
    }

    fun saveObjToCache(context: Context, key: String, obj: Any) {
        cache[key] = obj
    }

    fun getObjectFromCache(context: Context, key: String): Any? = cache[key]
}
