/*
 * Names the attachment table columns that the attachment DAO uses in its filters.
 */
package com.soldevik.guestapp.database.supportcase

object SupportChatAttachmentColumn {
    const val FILE_NAME = "filename"

    const val MESSAGE_ID = "messageId"

    const val SUPPORT_CASE_ID = "supportCaseId"
}
