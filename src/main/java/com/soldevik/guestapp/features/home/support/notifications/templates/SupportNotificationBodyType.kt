/*
 * Lists the body types a notification can name, each keyed by the string that
 * SupportNotificationBodyTypeMapper matches against.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SupportNotificationBodyType(@EnumConvertibleKey val value: String) {
    UNDEFINED("undefined"),
    ZENDESK_TICKET_UPDATE_BODY_TYPE("ZendeskTicketUpdateBody"),
}
