/*
 * Column-name constants for support chat message rows, used by Room relations.
 */
package com.soldevik.guestapp.database.supportcase

object SupportChatMessageColumn {
    const val ID = "id"
    const val SUPPORT_CASE_ID = "supportCaseId"
    const val ORIGIN = "origin"
    const val TIMESTAMP = "timestamp"
}
