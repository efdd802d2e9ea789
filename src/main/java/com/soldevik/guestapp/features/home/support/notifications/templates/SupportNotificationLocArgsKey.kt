package com.soldevik.guestapp.features.home.support.notifications.templates

import com.soldevik.guestapp.core.notifications.templates.NotificationLocArgsKeys

/**
 * Each value matches a JSON field name read by the loc args adapter.
 */
enum class SupportNotificationLocArgsKey(override val value: String) : NotificationLocArgsKeys {
    NOTIFICATION_LOC_ARGS_KEY_CX_NAME("cxName"),
    NOTIFICATION_LOC_ARGS_KEY_COMMENTS("comments"),
}
