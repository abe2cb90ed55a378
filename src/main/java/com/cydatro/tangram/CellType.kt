/*
 * Lists the Tangram cell type strings, one constant per cell kind, each carrying its exact string
 * in type.
 */
package com.cydatro.tangram

/**
 * BRAND_ITEM and BRAND_Featured hold the same strings as BrandItemView.CELL_TYPE and
 * BrandFeaturedView.CELL_TYPE, so each pair must change together.
 */
enum class CellType(val type: String) {
    PAGE_BANNER_ITEM("cell-PageBannerItem"),                                    //轮播
    SEARCH("cell-Search"),                                                      //搜索框
    BRAND_ITEM("cell-BrandItem"),                                               //品牌其他
    BRAND_Featured("cell-BrandFeatured"),                                       //品牌精选
    FLASH_SALE("cell-FlashSale"),                                               //限时限购
    HEADER("cell-Header"),                                                      //异常 无数据等
    GOODS_LIST_ITEM("cell-GoodsListItem"),                                        //看看推荐
    LOADING_MORE("cell-LoadingMore"),                                           //加载更多
    SEARCH_VV("cell-SearchVV"),                                                 //搜索框2
    PDD_JD_ONE_ITEM("cell-PddJdItem-One"),                  //拼多多、京东 第一行
    PDD_JD_TWO_ITEM("cell-PddJdItem-Two"),                  //拼多多、京东 第二行

}
