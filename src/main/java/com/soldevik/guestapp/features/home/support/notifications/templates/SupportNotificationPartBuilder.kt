/*
 * Turns a notification part and its argument values into a displayable TextResource. Values are
 * pulled in the order of the part's keys. They are then either formatted into the part's string
 * resource or, when the id is -1, appended one after another as plain text.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.notifications.templates.NotificationPart
import javax.inject.Inject

class SupportNotificationPartBuilder @Inject constructor() {
    fun buildPart(
        notificationPart: NotificationPart<SupportNotificationLocArgsKey>,
        locArgs: SupportNotificationLocArgs
    ): TextResource {
        // A key whose value is null in locArgs throws here through !!, so every key the part lists
        // must be present; for example, the title needs cxName.
        val values = notificationPart.locArgsKeys.keys.map { locArgsKey ->
            extractValueFromKey(locArgs, locArgsKey)
        }
        // A resource id of -1 means the part is plain text made of the argument values
        return if (notificationPart.resourceId != -1) {
            buildFromResources(
                resourceId = notificationPart.resourceId,
                locArgsValues = values
            )
        } else {
            buildPlainText(
                locArgsValues = values
            )
        }
    }

    private fun extractValueFromKey(
        locArgs: SupportNotificationLocArgs,
        locArgsKey: SupportNotificationLocArgsKey
    ): String = when (locArgsKey) {
        SupportNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_CX_NAME -> locArgs.cxName!!
        SupportNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_COMMENTS -> locArgs.comments!!
    }

    /**
     * The values fill the resource's format arguments in key order.
     */
    private fun buildFromResources(
        @StringRes resourceId: Int,
        locArgsValues: List<String>
    ): TextResource = TextResource.fromStringId(
        resourceId,
        *locArgsValues.toTypedArray()
    )

    private fun buildPlainText(locArgsValues: List<String>): TextResource = TextResource.builder().apply {
        locArgsValues.forEach { append(it) }
    }
}
