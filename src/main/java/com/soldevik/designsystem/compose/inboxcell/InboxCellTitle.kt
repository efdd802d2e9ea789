/*
 * Holds an inbox cell title, either plain text or a styled AnnotatedString.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.text.AnnotatedString

sealed class InboxCellTitle {
    data class Text(val text: String) : InboxCellTitle()
    data class Annotated(val text: AnnotatedString) : InboxCellTitle()
}
