/*
 * Immutable file description; only thumbnailUri may be null, and equality compares all five
 * fields.
 */
package com.soldevik.support.models

data class AttachmentToSend(
    val filePath: String,
    val fileName: String,
    val thumbnailUri: String?,
    val contentType: String,
    val fileSize: Long,
)
