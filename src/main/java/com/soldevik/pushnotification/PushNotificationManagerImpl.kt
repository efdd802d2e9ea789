/*
 * Turns a PushNotification into an Android notification and posts or cancels it by the id's
 * integer value. show resolves the title and body first, so empty text throws
 * PushNotificationException before anything is posted. It then fills a NotificationCompat builder,
 * adding a tap intent for Navigate actions and a style chosen by type. The channel is also the
 * group key, so a SUMMARY and MESSAGE items on the same channel are grouped together. Tap intents
 * launch destinationActivity with the args plus navGraph and destination extras.
 */
package com.soldevik.pushnotification

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.R
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.toBundle

/**
 * Handles creation of push notifications and conditionally navigation
 */
class PushNotificationManagerImpl(
    private val application: Application,
    private val destinationActivity: Class<*>,
) : PushNotificationManager {

    /**
     * Created on first use, so construction makes no system lookup; show and hide share it.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(application)
    }

    /**
     * Suppresses the permission lint on notify; this method does no permission check itself.
     */
    @SuppressLint("MissingPermission")
    override fun show(pushNotification: PushNotification) {
        val contentTitle = buildText(pushNotification.title)
        val contentText = buildText(pushNotification.body)
        val color = ContextCompat.getColor(application, R.color.blueground_main)

        val builder = NotificationCompat.Builder(application, pushNotification.channel)
            .setSmallIcon(R.drawable.vd_notification_icon)
            .setColor(color)
            .setContentTitle(contentTitle)
            .setAutoCancel(pushNotification.isCancelable)
            .setContentText(contentText)
            .applyAction(pushNotification.action)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(longArrayOf(0L))
            .setChannelId(pushNotification.channel)
            .applyType(pushNotification.type, contentText)
            .setGroup(pushNotification.channel)

        // Posting with an id already on screen replaces that notification, so separate MESSAGE
        // notifications need distinct ids.
        notificationManager.notify(pushNotification.id.value, builder.build())
    }

    override fun hide(id: PushNotificationId) {
        // Uses the same integer as notify; cancelling an id that is not showing has no effect.
        notificationManager.cancel(id.value)
    }

    private fun NotificationCompat.Builder.applyAction(
        action: PushNotificationAction,
    ): NotificationCompat.Builder {
        // NoAction sets no content intent, so tapping opens nothing.
        when (action) {
            is PushNotificationAction.Navigate ->
                setContentIntent(createDeepLink(action))

            PushNotificationAction.NoAction -> Unit
        }
        return this
    }

    private fun NotificationCompat.Builder.applyType(
        notificationType: PushNotificationType,
        contentText: String,
    ): NotificationCompat.Builder {
        when (notificationType) {
            PushNotificationType.SUMMARY -> {
                // Marks this notification as the group summary, with an empty InboxStyle.
                setGroupSummary(true)
                setStyle(
                    NotificationCompat.InboxStyle(),
                )
            }

            PushNotificationType.MESSAGE -> {
                // BigTextStyle lets the whole body show when expanded, not just one truncated
                // line.
                setCategory(NotificationCompat.CATEGORY_MESSAGE)
                setGroupSummary(false)
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(contentText),
                )
            }
        }
        return this
    }

    private fun buildText(textResource: TextResource): String {
        return textResource.asString(application).also {
            // Only an empty string throws here, not whitespace; the throw happens before the
            // builder is made.
            if (it.isEmpty()) throw PushNotificationException("Empty notification part")
        }
    }

    /**
     * Sets up Navigation
     *
     * @return PendingIntent that opens the destination activity with the navigation extras.
     */
    private fun createDeepLink(action: PushNotificationAction.Navigate): PendingIntent? {
        // Copies the args so the action's map stays unchanged. navGraph and destination overwrite
        // any args with those keys, so {"id"=5} becomes {"id"=5, "navGraph"=G, "destination"=D}.
        val args = action.args.toMutableMap().apply {
            put(
                "navGraph",
                action.navGraphId,
            )
            put("destination", action.destinationId)
        }
        // The target is the constructor's destinationActivity, and the bundle carries every arg
        // plus both navigation ids.
        val intent = Intent(application, destinationActivity).putExtras(args.toBundle())

        // The parent stack is added so Back leaves through the activity's parents. Request code is
        // derived from the extras, so FLAG_UPDATE_CURRENT only refreshes a pending intent with the same
        // extras; FLAG_IMMUTABLE is required from Android 12.
        val resultPendingIntent = TaskStackBuilder.create(application).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(args.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        return resultPendingIntent
    }
}
