/*
 * Each entry ties a support body type to a string resource id and the ordered argument keys that
 * fill it. The only entry has resource id -1, so SupportNotificationPartBuilder renders it as
 * plain comments text.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import com.soldevik.guestapp.core.notifications.templates.NotificationPart
import com.soldevik.guestapp.core.notifications.templates.OrderedNotificationLocArgsKeys
import com.soldevik.guestapp.core.notifications.templates.emptyLocArgKeys

enum class SupportNotificationBody(
    val supportNotificationBodyType: SupportNotificationBodyType,
    override val resourceId: Int,
    override val locArgsKeys: OrderedNotificationLocArgsKeys<SupportNotificationLocArgsKey> = emptyLocArgKeys()
) : NotificationPart<SupportNotificationLocArgsKey> {
    ZENDESK_TICKET_UPDATE(
        SupportNotificationBodyType.ZENDESK_TICKET_UPDATE_BODY_TYPE,
        -1,
        OrderedNotificationLocArgsKeys(SupportNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_COMMENTS),
    )
}
