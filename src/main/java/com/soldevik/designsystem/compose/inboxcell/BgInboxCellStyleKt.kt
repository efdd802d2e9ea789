/*
 * Reports whether a style is unread, ignoring archiving; the exhaustive when means any new
 * constant must be mapped here before it compiles.
 */
package com.soldevik.designsystem.compose.inboxcell

fun BgInboxCellStyle.isUnread(): Boolean {
    return when (this) {
        BgInboxCellStyle.READ, BgInboxCellStyle.ARCHIVED -> false
        BgInboxCellStyle.UNREAD, BgInboxCellStyle.ARCHIVED_UNREAD -> true
    }
}
