/*
 * Holds an inbox cell button's label, either plain or as a styled AnnotatedString.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.text.AnnotatedString

sealed class InboxCellButton {
    data class Text(val text: String) : InboxCellButton()
    data class Annotated(val text: AnnotatedString) : InboxCellButton()
}
