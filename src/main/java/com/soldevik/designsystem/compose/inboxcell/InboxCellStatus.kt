/*
 * Holds an inbox cell status: plain or styled text plus the shared icon and StatusStyle.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.text.AnnotatedString
import com.soldevik.designsystem.compose.icon.DrawableResource

/**
 * Both subclasses override icon and style and pass them to this constructor, so callers can read
 * them without checking the text variant.
 */
sealed class InboxCellStatus(open val icon: DrawableResource.BgIcon, open val style: StatusStyle) {
    data class Text(val text: String, override val icon: DrawableResource.BgIcon, override val style: StatusStyle) : InboxCellStatus(icon, style)
    data class Annotated(val text: AnnotatedString, override val icon: DrawableResource.BgIcon, override val style: StatusStyle) : InboxCellStatus(icon, style)

}
