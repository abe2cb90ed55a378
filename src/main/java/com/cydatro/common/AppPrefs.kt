/*
 * Each accessor fetches the "app_prefs" SPUtils instance anew and reads one key with a fixed
 * default: false, 0, null, 0L or an empty string. Every save passes true as the commit flag, so it
 * is written with commit rather than apply.
 */
package com.cydatro.common

import com.blankj.utilcode.util.SPUtils

/** The app's small settings, kept in shared preferences. */
object AppPrefs {
    private val prefs: SPUtils get() = SPUtils.getInstance("app_prefs")

    val isAgreePolicy: Boolean get() = prefs.getBoolean("is_agree_policy", false)
    /**
     * The same value as isAgreePolicy, under a get- name for callers that want one.
     */
    fun getIsAgreePolicy() = isAgreePolicy
    fun saveIsAgreePolicy(agree: Boolean) = prefs.put("is_agree_policy", agree, true)

    val policyReviseCode: Int get() = prefs.getInt("policy_revise_code", 0)
    fun savePolicyReviseCode(code: Int) = prefs.put("policy_revise_code", code, true)

    val lastClipboardData: String? get() = prefs.getString("last_clipboard_data", null)
    fun saveLastClipboardData(data: String) = prefs.put("last_clipboard_data", data, true)

    fun getLastPopPromoteOpenTime(): Long = prefs.getLong("last_pop_promote_open_time", 0L)
    fun saveLastPopPromoteOpenTime(time: Long) = prefs.put("last_pop_promote_open_time", time, true)

    val sid: String get() = prefs.getString("sid", "")
    fun saveSid(sid: String) = prefs.put("sid", sid, true)
}
