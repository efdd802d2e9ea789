/*
 * Copies text to the clipboard under a text or resource-id label.
 */
package com.soldevik.clipboard

interface Clipboard {
    fun copy(label: String, text: String)

    fun copy(label: Int, text: String)
}
