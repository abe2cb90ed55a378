/*
 * Holds privacy-policy, user-agreement and permission-information links, with a version string and
 * an integer revision code, parsed by Gson.
 */
package com.cydatro.pojo

import com.google.gson.annotations.SerializedName

data class PrivacyAgreement(
    val version: String,
    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl:String,
    @SerializedName("user_agent_url")
    val userAgentUrl:String,
    @SerializedName("permission_information_url")
    val permissionUrl:String,
    @SerializedName("revise_code")
    val reviseCode: Int
)
