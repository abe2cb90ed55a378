/*
 * Three paths keep the end drawable in step: the text watcher and onFocusChanged both call
 * showClear with focus-and-text, and a tap in the end area clears the text, which fires the
 * watcher again and hides the button.
 */
package com.cydatro.common.widget

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * EditText with a clear button at its end, shown while it has focus and holds text.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Drawn at half its intrinsic size, since setCompoundDrawablesRelative uses these bounds as
     * set; if the resource gives null, the button never appears and no tap is caught.
     */
    private val _clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showClear(hasFocus() && !s.isNullOrEmpty())
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        showClear(focused && !text.isNullOrEmpty())
    }

    /**
     * Index 2 of compoundDrawablesRelative is the end drawable, present only while showClear has
     * put it there; the hit strip is the rightmost area as wide as the total end padding, drawable
     * included.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tap released over the clear button empties the field.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null
            && event.x >= width - totalPaddingEnd
        ) {
            // Returning true keeps this up event from the base handler.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun showClear(show: Boolean) {
        val drawables = compoundDrawablesRelative
        // Start, top and bottom drawables are passed back unchanged, so only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) _clearDrawable else null, drawables[3])
    }
}
