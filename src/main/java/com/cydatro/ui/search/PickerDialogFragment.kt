/*
 * Shows a single-choice dialog over a string list passed in its arguments, with the given index
 * checked at first. Tapping a row only updates the local choice; "确定" hands that choice to the
 * registered callback, and "取消" closes the dialog without calling it.
 */
package com.cydatro.ui.search

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Picks one entry of a list (the search category); "确定" reports the chosen index.
 */
class PickerDialogFragment : DialogFragment() {

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = requireArguments().getStringArrayList("list")!!
        // Declared var because the choice listener overwrites it. The positive button reads the
        // latest value, or the starting index if nothing was tapped.
        var index = requireArguments().getInt("index")
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(list.toTypedArray(), index) { _, which -> index = which }
            .setPositiveButton("确定") { _, _ -> callback?.onConfirm(index) }
            .setNegativeButton("取消", null)
            .create()
    }

    interface Callback {
        fun onConfirm(index: Int)
    }

    companion object {
        /**
         * Stores the list and index in arguments, which onCreateDialog reads back through
         * requireArguments().
         */
        fun newInstance(list: List<String>, index: Int) = PickerDialogFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("list", ArrayList(list))
                putInt("index", index)
            }
        }
    }
}
