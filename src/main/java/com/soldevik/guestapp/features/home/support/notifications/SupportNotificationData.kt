/*
 * Holds the raw support message fields; the argument strings stay serialized until the title and
 * body are built.
 */
package com.soldevik.guestapp.features.home.support.notifications

internal data class SupportNotificationData(
    val ticketId: String,
    val bookingCode: String,
    val titleLocKey: String,
    val titleLocArgs: String,
    val bodyLocKey: String,
    val bodyLocArgs: String
)
