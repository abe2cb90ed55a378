/*
 * Callback that hands a clicked Goods item to its listener.
 */
package com.cydatro.common.interfaces

import com.cydatro.pojo.Goods

interface OnGoodsItemClickListener {

    /**
     * 商品条目点击事件
     */
    fun onItemClick(goods: Goods)

}
