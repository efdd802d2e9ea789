/*
 * Four inbox cell states: read or unread, each optionally archived.
 */
package com.soldevik.designsystem.compose.inboxcell

import com.soldevik.compose.semantics.Style

enum class BgInboxCellStyle: Style {
    READ, UNREAD, ARCHIVED, ARCHIVED_UNREAD
}
