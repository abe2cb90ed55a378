/*
 * Registers the app's single Glide module, which changes how URL images are fetched.
 */
package com.cydatro.module

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.cydatro.common.net.retrofit.RetrofitManager
import java.io.InputStream

/** Lets Glide's annotation processor generate [GlideApp]; Glide loads through the app's OkHttp client (and its server setting). */
@GlideModule
class CydatroGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace, not append, so every GlideUrl to InputStream load uses the OkHttp client held
        // by RetrofitManager; that manager must be ready when Glide first initialises.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(RetrofitManager.getInstance().okHttpClient))
    }
}
