/*
 * Data-binding state for a list's end footer: whether the progress indicator shows and which text
 * appears, starting as loading with a default text.
 */
package com.cydatro.ui.base

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class ListEndViewModel:ViewModel(){
    val isProgressVisable = ObservableField<Boolean>()
    val endText = ObservableField<String>()

    init {
        setLoading(true,"正在加载更多")
    }
    fun setLoading(isLoading:Boolean)
    {
        isProgressVisable.set(isLoading)
    }
    fun setLoadingText(text:String)
    {
        endText.set(text)
    }
    fun setLoading(isLoading:Boolean,text:String){
        setLoading(isLoading)
        setLoadingText(text)
    }
}
