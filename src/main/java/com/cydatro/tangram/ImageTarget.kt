/*
 * Receives a Glide bitmap load and forwards the result to the receiver it was constructed with: an
 * ImageBase gets the bitmap set, while a listener gets success or failure callbacks.
 */
package com.cydatro.tangram

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tmall.wireless.vaf.virtualview.Helper.ImageLoader
import com.tmall.wireless.vaf.virtualview.view.image.ImageBase

class ImageTarget : CustomTarget<Bitmap> {

    /**
     * No receiver is set, so results of a load through this target go nowhere.
     */
    constructor()

    constructor(listener: ImageLoader.Listener?) {
        this._listener = listener
    }

    constructor(imageBase: ImageBase?) {
        this._imageBase = imageBase
    }

    /**
     * Property initializers run before each secondary constructor's body, so these null defaults
     * never overwrite the value a constructor assigns.
     */
    private var _listener: ImageLoader.Listener? = null

    private var _imageBase: ImageBase? = null

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        _imageBase?.setBitmap(resource, true)
        _listener?.onImageLoadSuccess(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        _listener?.onImageLoadFailed()
    }

}
