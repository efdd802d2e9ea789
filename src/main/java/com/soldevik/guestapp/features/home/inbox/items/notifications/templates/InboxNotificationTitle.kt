/*
 * Maps each inbox notification title type to the Android string resource for that title, plus the
 * ordered loc-args keys for the values the title text needs. Every entry implements
 * NotificationPart, so code that handles notification parts can read resourceId and locArgsKeys
 * the same way for any title. Entries default to no argument keys. Only the move-in request titles
 * and the task-related titles declare a key: either the name key or the task type key. The
 * extension property in InboxNotificationTitleKt finds an entry by scanning for its
 * InboxNotificationTitleType.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import androidx.annotation.StringRes
import com.soldevik.enums.inbox.InboxNotificationTitleType
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.templates.NotificationPart
import com.soldevik.guestapp.core.notifications.templates.OrderedNotificationLocArgsKeys
import com.soldevik.guestapp.core.notifications.templates.emptyLocArgKeys
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_NAME
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE

/**
 * inboxNotificationTitleType is different in every entry shown, so a scan by type finds at most
 * one match. resourceId is marked StringRes, so it must point at a string resource rather than
 * some other resource id.
 */
enum class InboxNotificationTitle(
    val inboxNotificationTitleType: InboxNotificationTitleType,
    @StringRes
    override val resourceId: Int,
    override val locArgsKeys: OrderedNotificationLocArgsKeys<InboxNotificationLocArgsKey> =
        emptyLocArgKeys(),
) : NotificationPart<InboxNotificationLocArgsKey> {
    /**
     * Entries that omit locArgsKeys get the emptyLocArgKeys() default and declare no argument
     * keys.
     */
    EXTENSION_OF_STAY_PROMPT(
        inboxNotificationTitleType = InboxNotificationTitleType.EXTENSION_OF_STAY_PROMPT_TITLE,
        resourceId = R.string.push_notification_inbox_item_extension_title,
    ),
    /**
     * MID_STAY_FEEDBACK and NPS_FEEDBACK_TITLE use the same string resource, so they render the
     * same title text. Editing that string changes both.
     */
    MID_STAY_FEEDBACK(
        inboxNotificationTitleType = InboxNotificationTitleType.MID_STAY_FEEDBACK_TITLE,
        resourceId = R.string.push_notification_inbox_item_middle_stay_feedback_title,
    ),
    MOVE_IN_FEEDBACK(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_IN_FEEDBACK_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_in_feedback_title,
    ),
    MOVE_IN_INSTRUCTIONS_REMINDER(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_IN_INSTRUCTIONS_REMINDER_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_in_instructions_reminder_title,
    ),
    MOVE_IN_INSTRUCTIONS(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_IN_INSTRUCTIONS_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_in_instructions_title,
    ),
    MOVE_OUT_FEEDBACK_REMINDER(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_OUT_FEEDBACK_REMINDER_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_out_feedback_reminder_title,
    ),
    MOVE_OUT_FEEDBACK(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_OUT_FEEDBACK_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_out_feedback_title,
    ),
    MOVE_OUT_INSTRUCTIONS(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_OUT_INSTRUCTIONS_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_out_instructions_title,
    ),
    VIEWING_CANCELLATION(
        inboxNotificationTitleType = InboxNotificationTitleType.VIEWING_CANCELLATION_TITLE,
        resourceId = R.string.push_notification_inbox_item_viewing_cancelled_title,
    ),
    VIEWING_CONFIRMATION(
        inboxNotificationTitleType = InboxNotificationTitleType.VIEWING_CONFIRMATION_TITLE,
        resourceId = R.string.push_notification_inbox_item_viewing_assigned_title,
    ),
    /**
     * Declares NOTIFICATION_LOC_ARGS_KEY_NAME as the single, and therefore first, ordered key.
     * MOVE_IN_REQUEST below does the same, so both of these titles take one argument, keyed by
     * name.
     */
    MOVE_IN_REQUEST_REMINDER(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_IN_REQUEST_REMINDER_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_in_reminder_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_NAME),
    ),
    MOVE_IN_REQUEST(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_IN_REQUEST_TITLE,
        resourceId = R.string.push_notification_inbox_item_move_in_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_NAME),
    ),
    /**
     * The task titles each declare the single key NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE:
     * cancellation, comment, confirmation, feedback, and REQUEST_TASK_RESCHEDULE_TITLE further
     * down. A new task title whose text uses the task type needs the same key.
     */
    TASK_CANCELLATION(
        inboxNotificationTitleType = InboxNotificationTitleType.TASK_CANCELLATION_TITLE,
        resourceId = R.string.push_notification_inbox_item_task_cancellation_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE),
    ),
    TASK_COMMENT(
        inboxNotificationTitleType = InboxNotificationTitleType.TASK_COMMENT_TITLE,
        resourceId = R.string.push_notification_inbox_item_task_comment_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE),
    ),
    TASK_CONFIRMATION(
        inboxNotificationTitleType = InboxNotificationTitleType.TASK_CONFIRMATION_TITLE,
        resourceId = R.string.push_notification_inbox_item_request_confirmation_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE),
    ),
    TASK_FEEDBACK(
        inboxNotificationTitleType = InboxNotificationTitleType.TASK_FEEDBACK_TITLE,
        resourceId = R.string.push_notification_inbox_item_task_feedback_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE),
    ),
    BOOKING_EXTENSION_COMPLETION(
        inboxNotificationTitleType = InboxNotificationTitleType.BOOKING_EXTENSION_COMPLETION_TITLE,
        resourceId = R.string.push_notification_inbox_item_booking_extension_completion_title,
    ),
    BOOKING_EXTENSION_FAILURE(
        inboxNotificationTitleType = InboxNotificationTitleType.BOOKING_EXTENSION_FAILURE_TITLE,
        resourceId = R.string.push_notification_inbox_item_booking_extension_failure_title,
    ),
    /**
     * From here on, entry names end in _TITLE or _SUBJECT. The shown lookup matches on
     * inboxNotificationTitleType, not on the entry name, so the suffix has no effect on which type
     * resolves here.
     */
    CLEANING_PROMOTION_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.CLEANING_PROMOTION_TITLE,
        resourceId = R.string.push_notification_inbox_item_cleaning_promotion_title,
    ),
    OVERALL_FEEDBACK_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.OVERALL_FEEDBACK_TITLE,
        resourceId = R.string.push_notification_inbox_item_overall_feedback_title,
    ),
    /**
     * Points at the mid-stay feedback resource rather than a resource of its own.
     */
    NPS_FEEDBACK_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.NPS_FEEDBACK_TITLE,
        resourceId = R.string.push_notification_inbox_item_middle_stay_feedback_title,
    ),
    BOOKING_SELF_EXTENSION_SUBMISSION_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.BOOKING_SELF_EXTENSION_SUBMISSION_TITLE,
        resourceId = R.string.push_notification_inbox_item_booking_self_extension_submission_title,
    ),
    THINGS_TO_KNOW_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.THINGS_TO_KNOW_TITLE,
        resourceId = R.string.push_notification_inbox_item_things_to_know_title,
    ),
    WELCOME_INFO_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.WELCOME_INFO_TITLE,
        resourceId = R.string.push_notification_inbox_item_welcome_title,
    ),
    SECURITY_DEPOSIT_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.SECURITY_DEPOSIT_TITLE,
        resourceId = R.string.push_notification_inbox_item_security_deposit_title,
    ),
    SECURITY_DEPOSIT_REMINDER_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.SECURITY_DEPOSIT_REMINDER_TITLE,
        resourceId = R.string.push_notification_inbox_item_security_deposit_remider_title,
    ),
    /**
     * Declares the task type key, like the task entries above.
     */
    REQUEST_TASK_RESCHEDULE_TITLE(
        inboxNotificationTitleType = InboxNotificationTitleType.REQUEST_TASK_RESCHEDULE_TITLE,
        resourceId = R.string.push_notification_inbox_item_task_reschedule_title,
        locArgsKeys = OrderedNotificationLocArgsKeys(NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE),
    ),
    CLEANING_CHARGE_REQUEST_FAILURE_SUBJECT(
        inboxNotificationTitleType = InboxNotificationTitleType.CLEANING_CHARGE_REQUEST_FAILURE_SUBJECT,
        resourceId = R.string.push_notification_inbox_item_cleaning_charge_payment_failure_title,
    ),
    MOVE_OUT_INSTRUCTIONS_NOTICE_SUBJECT(
        inboxNotificationTitleType = InboxNotificationTitleType.MOVE_OUT_INSTRUCTIONS_NOTICE_SUBJECT,
        resourceId = R.string.push_notification_inbox_item_move_out_instructions_notice_title,
    ),
    /**
     * A new entry must use a type that no other entry already uses. Otherwise firstOrNull returns
     * whichever of the duplicate entries comes first, and the other one is never reached by type.
     */
    EXTENSION_PROMOTION_SUBJECT(
        inboxNotificationTitleType = InboxNotificationTitleType.EXTENSION_PROMOTION_SUBJECT,
        resourceId = R.string.push_notification_inbox_item_extension_promotion_title,
    ),
}
