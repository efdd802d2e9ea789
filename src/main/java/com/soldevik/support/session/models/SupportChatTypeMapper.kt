/*
 * Maps a raw chat type string to its enum case, ignoring letter case; null or unmatched input
 * gives CHAT.
 */
package com.soldevik.support.session.models

object SupportChatTypeMapper {
    fun fromRawValue(rawValue: String?): SupportChatType = SupportChatType.values()
        .find { it.rawValue.equals(rawValue, true) } ?: SupportChatType.CHAT
}
