/*
 * Hides or shows the soft keyboard through the InputMethodManager system service.
 */
package com.soldevik.view.extensions

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat

fun View.closeKeyboard() {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    // A null service is skipped with no effect; flag 0 adds no extra hide conditions.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.openKeyboard() {
    // Focus is taken first so the keyboard opens for this field.
    requestFocus()
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
