/*
 * Holds one search list entry as a type string plus optional text, where the companion constants
 * are the type values defined here.
 */
package com.cydatro.pojo

class SearchResult {
    var type:String=""
    var text:String?=null

    constructor(type:String,text:String?=null){
        this.type=type
        this.text=text
    }

    /**
     * These are compile-time constants, so any code comparing type against them gets the literal
     * inlined.
     */
    companion object {
        const val recommended = "recommended"
        const val moreChoice = "more_choice"
        const val otherResult = "other_result"
        const val loading = "loading"
        const val noResult = "no_result"
        const val againSearch = "again_search"
        const val noMore = "no_more"
        const val findMore = "find_more"
    }
}
