package com.cydatro.module

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/** Lets Glide's annotation processor generate [GlideApp]. */
@GlideModule
class CydatroGlideModule : AppGlideModule()
