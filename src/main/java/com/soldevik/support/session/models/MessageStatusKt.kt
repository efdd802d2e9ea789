@file:JvmName("MessageStatusKt")

package com.soldevik.support.session.models

/**
 * The [MessageStatus] values where the message failed to be sent.
 */
val FAILED_MESSAGE_STATUSES = setOf(
    MessageStatus.FAILED_GUEST_APP,
    MessageStatus.FAILED_ZENDESK
)

/**
 * The [MessageStatus] values where the message was either sent or is being sent.
 */
val NO_FAILED_MESSAGE_STATUSES = MessageStatus.entries.toSet() - FAILED_MESSAGE_STATUSES
