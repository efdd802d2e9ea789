/*
 * Posts a single notification on the Inbox channel using the inbox module's move-in feedback
 * submission failure strings. Tapping it navigates through RouterActivity and navigation_home to
 * the inbox items destination for the given item.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.inbox.R
import com.soldevik.inbox.movein.feedback.notifications.MoveInFeedbackPushNotificationManager
import com.soldevik.pushnotification.PushNotification
import com.soldevik.pushnotification.PushNotificationAction
import com.soldevik.pushnotification.PushNotificationId
import com.soldevik.pushnotification.PushNotificationManager

class MoveInFeedbackPushNotificationManagerImpl(
    private val pushNotificationManager: PushNotificationManager
) : MoveInFeedbackPushNotificationManager {

    override fun showFailedMoveInFeedbackNotification(itemId: Int) {
        // Only the item id is passed, unlike inbox item notifications, which also carry the
        // reservation id.
        val arguments = mapOf(
            "InboxItemRouterFragment_inboxItemId" to itemId
        )

        // The app's R is written out in full because the imported R is the inbox module's, which
        // supplies the title and body strings below.
        val action = PushNotificationAction.Navigate(
            component = RouterActivity::class.java,
            navGraphId = com.soldevik.guestapp.R.navigation.navigation_home,
            destinationId = com.soldevik.guestapp.R.id.navigation_inbox_items,
            args = arguments
        )

        // The item id becomes the notification id, paired with a tag separate from
        // inbox_notification.
        val pushNotification = PushNotification(
            id = PushNotificationId(itemId),
            tag = TAG_MOVE_IN_FEEDBACK_NOTIFICATION,
            channel = InboxNotificationCreator.CHANNEL_NAME_INBOX,
            title = TextResource.fromStringId(R.string.push_notification_move_in_feedback_submission_failure_title),
            body = TextResource.fromStringId(R.string.push_notification_move_in_feedback_submission_failure_body),
            action = action
        )
        pushNotificationManager.show(pushNotification)
    }

    companion object {
        private const val TAG_MOVE_IN_FEEDBACK_NOTIFICATION = "move_in_feedback_notification"
    }
}
