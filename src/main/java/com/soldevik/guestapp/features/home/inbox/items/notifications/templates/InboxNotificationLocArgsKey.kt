/*
 * Names each localisation argument a notification string may take and the key text it is known by.
 * NOTIFICATION_LOC_ARGS_KEY_TIME has no field of its own in InboxNotificationLocArgs; its value is
 * derived from "date" and "timezone".
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.soldevik.guestapp.core.notifications.templates.NotificationLocArgsKeys

enum class InboxNotificationLocArgsKey(
        override val value: String
) : NotificationLocArgsKeys {

    NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE("taskTypeEnum"),
    NOTIFICATION_LOC_ARGS_KEY_NAME("name"),
    NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME("propertyName"),
    NOTIFICATION_LOC_ARGS_KEY_DATE("date"),
    NOTIFICATION_LOC_ARGS_KEY_TIME("time"),
    NOTIFICATION_LOC_ARGS_KEY_MOVE_OUT_INSTRUCTIONS_SENT_IN("moveOutInstructionsSentIn"),
    NOTIFICATION_LOC_ARGS_KEY_AMOUNT("amount"),
    NOTIFICATION_LOC_ARGS_KEY_MONTHS("months")
}
