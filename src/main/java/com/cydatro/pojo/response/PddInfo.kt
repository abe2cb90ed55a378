/*
 * Serializable set of three links read from "schema_url", "url" and "short_url", all declared
 * non-null.
 */
package com.cydatro.pojo.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PddInfo(
        @SerializedName("schema_url")
        val schemaUrl: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("short_url")
        val shortUrl: String
) : Serializable
