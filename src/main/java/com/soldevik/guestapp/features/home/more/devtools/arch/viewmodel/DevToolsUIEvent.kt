/*
 * One-off event, sent only after text has been copied to the clipboard.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel

sealed class DevToolsUIEvent {
    data object CopiedToClipboard : DevToolsUIEvent()
}
