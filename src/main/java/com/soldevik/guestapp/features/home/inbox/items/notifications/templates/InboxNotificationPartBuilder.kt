/*
 * Builds the text for one notification part from the part's string resource id and its list of
 * argument keys. Each key is resolved into a TextResource drawn from InboxNotificationLocArgs.
 * Task types resolve to a localized group title, dates and times are formatted in the payload's
 * timezone, and every other key resolves to the plain text of its field. Each field a key reads
 * must be non-null, or `!!` throws a NullPointerException.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.core.notifications.templates.NotificationPart
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_AMOUNT
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_MONTHS
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_MOVE_OUT_INSTRUCTIONS_SENT_IN
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_NAME
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TIME
import com.soldevik.logger.Logger
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.TaskTypeMapper
import com.soldevik.support.task.models.getTitle
import java.util.TimeZone
import javax.inject.Inject

class InboxNotificationPartBuilder @Inject constructor(
        private val dateFormatter: DateFormatter,
        private val timeFormatter: TimeFormatter,
        private val logger: Logger
) {
    private val TAG = javaClass.simpleName

    fun buildPart(notificationPart: NotificationPart<InboxNotificationLocArgsKey>,
                  locArgs: InboxNotificationLocArgs): TextResource {

        // Arguments follow the order of notificationPart.locArgsKeys.keys, which must match the
        // placeholder order in the string resource. The cast throws a ClassCastException for a key
        // that is not an InboxNotificationLocArgsKey.
        val argsValues = notificationPart.locArgsKeys.keys.map { key ->
            extractValueFromKey(locArgs, key as InboxNotificationLocArgsKey)
        }.toTypedArray()

        return TextResource.fromStringId(notificationPart.resourceId, *argsValues)
    }

    private fun extractValueFromKey(locArgs: InboxNotificationLocArgs,
                                    locArgsKey: InboxNotificationLocArgsKey): TextResource {
        return when (locArgsKey) {
            NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE -> {
                // Only this key needs taskTypeEnum non-null; taskTypeTitle is read only on the
                // fallback path below.
                val taskType = TaskTypeMapper.fromRawValue(locArgs.taskTypeEnum!!)
                // A known group shows its localized title. An UNDEFINED group logs a warning and
                // shows the raw title from the JSON "taskType" key.
                when (taskType.groupType != TaskGroupType.UNDEFINED) {
                    true -> TextResource.fromStringId(taskType.groupType.getTitle().stringId)
                    false -> {
                        logger.warning(TAG, "Trying to show notification " +
                                "with undefined groupType: ${locArgs.taskTypeEnum}")
                        TextResource.fromText(locArgs.taskTypeTitle!!)
                    }
                }
            }
            NOTIFICATION_LOC_ARGS_KEY_NAME -> TextResource.fromText(locArgs.name!!)
            NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME -> TextResource.fromText(locArgs.propertyName!!)
            // The date and time keys both read the same date and timezone fields and differ only
            // in the formatter used.
            NOTIFICATION_LOC_ARGS_KEY_DATE -> TextResource.fromText(extractDate(locArgs))
            NOTIFICATION_LOC_ARGS_KEY_TIME -> TextResource.fromText(extractTime(locArgs))
            NOTIFICATION_LOC_ARGS_KEY_MOVE_OUT_INSTRUCTIONS_SENT_IN -> TextResource.fromText(locArgs.moveOutInstructionsSentIn!!)
            NOTIFICATION_LOC_ARGS_KEY_AMOUNT -> TextResource.fromText(locArgs.amount!!)
            NOTIFICATION_LOC_ARGS_KEY_MONTHS -> TextResource.fromText(locArgs.months!!)
        }
    }

    private fun extractDate(locArgs: InboxNotificationLocArgs): String {
        // TimeZone.getTimeZone returns GMT for an unrecognised ID instead of throwing, so a bad
        // timezone string yields GMT output.
        val timeZone = TimeZone.getTimeZone(locArgs.timezone!!)
        val time = locArgs.date!!
        return dateFormatter.formatDate(time, NOTIFICATION, timeZone)
    }

    private fun extractTime(locArgs: InboxNotificationLocArgs): String {
        val timeZone = TimeZone.getTimeZone(locArgs.timezone!!)
        val time = locArgs.date!!
        return timeFormatter.formatTime(time, timeZone)
    }
}

/**
 * A single fixed date style is used for every inbox notification date.
 */
private val NOTIFICATION: DateFormat = DateFormat.FULL_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
