/*
 * Callback that hands a clicked Category item to its listener.
 */
package com.cydatro.common.interfaces

import com.cydatro.pojo.Category

interface OnCategoryItemClickListener{

    /**
     * 分类条目点击事件
     */
    fun onItemClick(category: Category)

}
