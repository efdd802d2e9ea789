/*
 * Each entry ties a title type to a string resource and to the ordered keys of its format
 * arguments.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.templates.NotificationPart
import com.soldevik.guestapp.core.notifications.templates.OrderedNotificationLocArgsKeys
import com.soldevik.guestapp.core.notifications.templates.emptyLocArgKeys

enum class SupportNotificationTitle(
    val supportNotificationTitleType: SupportNotificationTitleType,
    override val resourceId: Int,
    override val locArgsKeys: OrderedNotificationLocArgsKeys<SupportNotificationLocArgsKey> = emptyLocArgKeys()
) : NotificationPart<SupportNotificationLocArgsKey> {
    /**
     * The title resource is formatted with cxName as its only argument, so the incoming arguments
     * must carry cxName.
     */
    ZENDESK_TICKET_UPDATE(
        SupportNotificationTitleType.ZENDESK_TICKET_UPDATE_TITLE_TYPE,
        R.string.support_notification_title,
        OrderedNotificationLocArgsKeys(SupportNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_CX_NAME),
    )
}
