package com.soldevik.guestapp.core.platform.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button that a second tap unchecks again; a plain radio button only ever checks.
 */
class UnCheckableRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs) {

    override fun toggle() {
        isChecked = !isChecked
    }
}
