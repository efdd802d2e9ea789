/*
 * Sets plain text as the clipboard's primary clip, replacing the previous one; both overloads
 * differ only in how the label is obtained.
 */
package com.soldevik.clipboard

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager

class ClipboardImpl(
    private val clipboardManager: ClipboardManager,
    private val application: Application
) : Clipboard {

    override fun copy(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }

    override fun copy(label: Int, text: String) {
        // Throws Resources.NotFoundException if the id names no string.
        val clipboardLabel = application.getString(label)
        val clip = ClipData.newPlainText(clipboardLabel, text)
        clipboardManager.setPrimaryClip(clip)
    }
}
