/*
 * Holds one category that Gson parses from JSON.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Either key form is accepted: k or id fills id, and v or category_name fills name.
 */
data class Category(
    @SerializedName(value = "k", alternate = ["id"])
    val id: String,

    /**
     * 分类名称
     */
    @SerializedName(value = "v", alternate = ["category_name"])
    val name: String
): Serializable
