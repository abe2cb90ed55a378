/*
 * Callback that hands a clicked plain string item to its listener.
 */
package com.cydatro.common.interfaces

interface OnStringItemClickListener {

    /**
     * 字符串条目点击事件
     */
    fun onItemClick(string: String)

}
