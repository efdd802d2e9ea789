/*
 * Declares how a failed move-in feedback notification is shown for an item.
 */
package com.soldevik.inbox.movein.feedback.notifications

interface MoveInFeedbackPushNotificationManager {
    fun showFailedMoveInFeedbackNotification(itemId: Int)
}
