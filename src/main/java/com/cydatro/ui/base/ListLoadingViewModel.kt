/*
 * Data-binding state for a list's loading view, pairing progress visibility with a text; it starts
 * visible with a default text, and the two-argument setLoading sets both.
 */
package com.cydatro.ui.base

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class ListLoadingViewModel:ViewModel(){
    val isProgressVisable = ObservableField<Boolean>()
    val loadingText = ObservableField<String>()

    init {
        setLoading(true,"正在加载")
    }
    fun setLoading(isLoading:Boolean)
    {
        isProgressVisable.set(isLoading)
    }
    fun setLoadingText(text:String)
    {
        loadingText.set(text)
    }
    fun setLoading(isLoading:Boolean,text:String){
        setLoading(isLoading)
        setLoadingText(text)
    }
}
