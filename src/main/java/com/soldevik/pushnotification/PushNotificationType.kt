package com.soldevik.pushnotification

/**
 * SUMMARY becomes the group summary in InboxStyle; MESSAGE shows the body as BigTextStyle.
 */
enum class PushNotificationType {
    /**
     * Bundled style of notification. You should use it for the summary notification.
     */
    SUMMARY,

    /**
     * Non-bundled style of notification.
     * Be careful with [PushNotification.id] - it's used for separating notifications.
     */
    MESSAGE,
}
