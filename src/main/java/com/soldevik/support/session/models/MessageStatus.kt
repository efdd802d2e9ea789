/*
 * Message send states keyed by lowercase strings; the two FAILED_ values form
 * FAILED_MESSAGE_STATUSES, the rest NO_FAILED_MESSAGE_STATUSES.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class MessageStatus(
    @EnumConvertibleKey val value: String
) {
    FAILED_GUEST_APP("failed_guest_app"),
    FAILED_ZENDESK("failed_zendesk"),
    SENT("sent"),
    SENDING("sending")
}
