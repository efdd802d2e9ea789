/*
 * Says to show the notifications prompt only while notifications are disabled and exactly one
 * request was counted; a second request (count 2) makes it false from then on.
 */
package com.soldevik.guestapp.core.notifications

import androidx.core.app.NotificationManagerCompat
import com.soldevik.pushnotification.NotificationsPromptStateProvider

class NotificationsPromptStateProviderImp(
    private val notificationManager: NotificationManagerCompat
) : NotificationsPromptStateProvider {

    private var showPromptCount = 0

    override fun getShouldShowPrompt() =
        !notificationManager.areNotificationsEnabled() && showPromptCount == 1

    override fun requestPromptIfDisabled() {
        showPromptCount++
    }
}
