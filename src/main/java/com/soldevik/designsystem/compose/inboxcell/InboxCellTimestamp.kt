/*
 * Holds an inbox cell timestamp, either plain text or a styled AnnotatedString.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.text.AnnotatedString

sealed class InboxCellTimestamp {
    data class Text(val text: String) : InboxCellTimestamp()
    data class Annotated(val text: AnnotatedString) : InboxCellTimestamp()
}
