/*
 * Extends AttachmentTypeMapper with a MIME lookup by value prefix, e.g. "image/png" to IMAGE and
 * "application/pdf" to UNKNOWN.
 */
@file:JvmName("AttachmentTypeKt")

package com.soldevik.enums.attachment

fun AttachmentTypeMapper.fromMimeType(mimeType: String): AttachmentType {
    return AttachmentType.entries.firstOrNull {
        mimeType.startsWith(it.value, ignoreCase = true)
    } ?: AttachmentType.UNKNOWN
}
