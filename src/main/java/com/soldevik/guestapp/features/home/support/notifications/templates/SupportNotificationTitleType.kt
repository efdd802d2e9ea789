/*
 * Lists the title types a notification can name, each keyed by the string that
 * SupportNotificationTitleTypeMapper matches against.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SupportNotificationTitleType(@EnumConvertibleKey val value: String) {
    UNDEFINED("undefined"),
    ZENDESK_TICKET_UPDATE_TITLE_TYPE("ZendeskTicketUpdateTitle"),
}
