/*
 * Maps a raw origin string to its enum case, ignoring letter case; null or unmatched input falls
 * back to the first constant.
 */
package com.soldevik.support.session.models

object SupportChatMessageOriginMapper {
    fun fromValue(value: String?): SupportChatMessageOrigin =
        SupportChatMessageOrigin.values()
            .find { it.value.equals(value, true) } ?: SupportChatMessageOrigin.BLUEGROUND
}
