/*
 * Marks an inbox item as read or unread. UNDEFINED is the fallback InboxItemStatusMapper uses for
 * null or unknown strings.
 */
package com.soldevik.enums.inbox

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InboxItemStatus(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "read")
    READ("read"),

    @Json(name = "unread")
    UNREAD("unread")
}
