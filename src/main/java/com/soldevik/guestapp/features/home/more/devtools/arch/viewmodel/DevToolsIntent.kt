/*
 * The requests the view model handles: load every developer value, or copy labelled text.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel

sealed class DevToolsIntent {
    data object Load : DevToolsIntent()
    data class CopyToClipboard(val label: String, val text: String) : DevToolsIntent()
}
