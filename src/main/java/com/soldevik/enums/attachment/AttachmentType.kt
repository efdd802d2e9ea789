/*
 * Classifies attachments as image, video or unknown. Each value doubles as the MIME type prefix
 * that fromMimeType tests.
 */
package com.soldevik.enums.attachment

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class AttachmentType(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "image")
    IMAGE("image"),

    @Json(name = "video")
    VIDEO("video")
}
