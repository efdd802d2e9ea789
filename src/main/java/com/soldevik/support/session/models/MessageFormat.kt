/*
 * Message text formats, each keyed by the lowercase string that MessageFormatMapper matches.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class MessageFormat(
    @EnumConvertibleKey val value: String
) {
    PLAIN_TEXT("plain_text"),
    HTML("html"),
    MARKDOWN("markdown")
}
