/*
 * Holds which actions apply to one message, here only whether it may be deleted.
 */
package com.soldevik.support.messageactions.models

data class MessageActions(
    val canDelete: Boolean
)
