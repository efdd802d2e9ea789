/*
 * Holds an inbox cell's body text, either plain or as a styled AnnotatedString.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.text.AnnotatedString

sealed class InboxCellBody {
    data class Text(val text: String) : InboxCellBody()
    data class Annotated(val text: AnnotatedString) : InboxCellBody()
}
