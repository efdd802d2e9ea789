/*
 * Maps each InboxNotificationBodyType to the Android string resource shown as an inbox item's
 * body, and to the ordered keys that body's text needs. Each constant pairs one body type with one
 * R.string id. Where the text has arguments, the constant also holds an
 * OrderedNotificationLocArgsKeys built from InboxNotificationLocArgsKey values; constants without
 * arguments fall back to emptyLocArgKeys(). Because the enum implements NotificationPart, callers
 * read resourceId and locArgsKeys without knowing which body they hold. The reverse lookup, from
 * body type to constant, is notificationBodyPart, which scans the constants in declaration order.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.soldevik.enums.inbox.InboxNotificationBodyType
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.templates.NotificationPart
import com.soldevik.guestapp.core.notifications.templates.OrderedNotificationLocArgsKeys
import com.soldevik.guestapp.core.notifications.templates.emptyLocArgKeys

/**
 * inboxNotificationBodyType is the only value notificationBodyPart matches on, so each constant
 * must carry a distinct type. If two constants shared one, the first declared would always be
 * returned and the later one never. locArgsKeys defaults to emptyLocArgKeys() for bodies that take
 * no arguments.
 */
enum class InboxNotificationBody(
    val inboxNotificationBodyType: InboxNotificationBodyType,
    override val resourceId: Int,
    override val locArgsKeys: OrderedNotificationLocArgsKeys<InboxNotificationLocArgsKey> = emptyLocArgKeys()
) : NotificationPart<InboxNotificationLocArgsKey> {

    /**
     * This constant and the two feedback bodies after it take no arguments, so their text comes
     * from the resource alone.
     */
    EXTENSION_OF_STAY_PROMPT(
        inboxNotificationBodyType = InboxNotificationBodyType.EXTENSION_OF_STAY_PROMPT_BODY,
        resourceId = R.string.push_notification_inbox_item_extension_body
    ),
    MID_STAY_FEEDBACK(
        inboxNotificationBodyType = InboxNotificationBodyType.MID_STAY_FEEDBACK_BODY,
        resourceId = R.string.push_notification_inbox_item_middle_stay_feedback_body
    ),
    MOVE_IN_FEEDBACK(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_IN_FEEDBACK_BODY,
        resourceId = R.string.push_notification_inbox_item_move_in_feedback_body
    ),
    /**
     * The three instruction bodies (this one, MOVE_IN_INSTRUCTIONS and MOVE_OUT_INSTRUCTIONS) list
     * property name, then date, then time. The key order is part of each constant's definition, so
     * reordering keys here changes the sequence in which values are supplied for that body.
     */
    MOVE_IN_INSTRUCTIONS_REMINDER(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_IN_INSTRUCTIONS_REMINDER_BODY,
        resourceId = R.string.push_notification_inbox_item_move_in_instructions_reminder_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TIME
        )
    ),
    /**
     * Uses the same keys in the same order as the reminder above but a separate resource, so the
     * two texts can differ while sharing arguments.
     */
    MOVE_IN_INSTRUCTIONS(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_IN_INSTRUCTIONS_BODY,
        resourceId = R.string.push_notification_inbox_item_move_in_instructions_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TIME
        )
    ),
    MOVE_OUT_FEEDBACK_REMINDER(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_OUT_FEEDBACK_REMINDER_BODY,
        resourceId = R.string.push_notification_inbox_item_move_out_feedback_reminder_body
    ),
    MOVE_OUT_FEEDBACK(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_OUT_FEEDBACK_BODY,
        resourceId = R.string.push_notification_inbox_item_move_out_feedback_body
    ),
    MOVE_OUT_INSTRUCTIONS(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_OUT_INSTRUCTIONS_BODY,
        resourceId = R.string.push_notification_inbox_item_move_out_instructions_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TIME
        )
    ),
    /**
     * Viewing bodies take no property name, only the date followed by the time.
     */
    VIEWING_CANCELLATION(
        inboxNotificationBodyType = InboxNotificationBodyType.VIEWING_CANCELLATION_BODY,
        resourceId = R.string.push_notification_inbox_item_viewing_cancelled_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TIME
        )
    ),
    VIEWING_CONFIRMATION(
        inboxNotificationBodyType = InboxNotificationBodyType.VIEWING_CONFIRMATION_BODY,
        resourceId = R.string.push_notification_inbox_item_viewing_assigned_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TIME
        )
    ),
    MOVE_IN_REQUEST_REMINDER(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_IN_REQUEST_REMINDER_BODY,
        resourceId = R.string.push_notification_inbox_item_move_in_reminder_body
    ),
    MOVE_IN_REQUEST(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_IN_REQUEST_BODY,
        resourceId = R.string.push_notification_inbox_item_move_in_body
    ),
    /**
     * Task bodies lead with the task type key. Cancellation, confirmation, feedback and
     * REQUEST_TASK_RESCHEDULE_BODY add the date after it, while TASK_COMMENT takes the task type
     * alone.
     */
    TASK_CANCELLATION(
        inboxNotificationBodyType = InboxNotificationBodyType.TASK_CANCELLATION_BODY,
        resourceId = R.string.push_notification_inbox_item_task_cancellation_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE
        )
    ),
    TASK_COMMENT(
        inboxNotificationBodyType = InboxNotificationBodyType.TASK_COMMENT_BODY,
        resourceId = R.string.push_notification_inbox_item_task_comment_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE
        )
    ),
    /**
     * The resource id says request confirmation rather than task confirmation, so search by the
     * resource name, not the constant name, when editing this text.
     */
    TASK_CONFIRMATION(
        inboxNotificationBodyType = InboxNotificationBodyType.TASK_CONFIRMATION_BODY,
        resourceId = R.string.push_notification_inbox_item_request_confirmation_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE
        )
    ),
    TASK_FEEDBACK(
        inboxNotificationBodyType = InboxNotificationBodyType.TASK_FEEDBACK_BODY,
        resourceId = R.string.push_notification_inbox_item_task_feedback_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE
        )
    ),
    /**
     * Both booking extension outcomes take no arguments, so neither text can carry values from the
     * notification's arguments.
     */
    BOOKING_EXTENSION_COMPLETION(
        inboxNotificationBodyType = InboxNotificationBodyType.BOOKING_EXTENSION_COMPLETION_BODY,
        resourceId = R.string.push_notification_inbox_item_booking_extension_completion_body
    ),
    BOOKING_EXTENSION_FAILURE(
        inboxNotificationBodyType = InboxNotificationBodyType.BOOKING_EXTENSION_FAILURE_BODY,
        resourceId = R.string.push_notification_inbox_item_booking_extension_failure_body
    ),
    /**
     * Constants from here down keep the _BODY suffix of their InboxNotificationBodyType, unlike
     * those above, so any lookup by constant name must use the exact name as written.
     */
    CLEANING_PROMOTION_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.CLEANING_PROMOTION_BODY,
        resourceId = R.string.push_notification_inbox_item_cleaning_promotion_body
    ),
    OVERALL_FEEDBACK_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.OVERALL_FEEDBACK_BODY,
        resourceId = R.string.push_notification_inbox_item_overall_feedback_body
    ),
    /**
     * Points at the same resource as MID_STAY_FEEDBACK, so editing that string changes both inbox
     * bodies.
     */
    NPS_FEEDBACK_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.NPS_FEEDBACK_BODY,
        resourceId = R.string.push_notification_inbox_item_middle_stay_feedback_body
    ),
    BOOKING_SELF_EXTENSION_SUBMISSION_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.BOOKING_SELF_EXTENSION_SUBMISSION_BODY,
        resourceId = R.string.push_notification_inbox_item_booking_self_extension_submission_body
    ),
    THINGS_TO_KNOW_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.THINGS_TO_KNOW_BODY,
        resourceId = R.string.push_notification_inbox_item_things_to_know_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_PROPERTY_NAME
        )
    ),
    WELCOME_INFO_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.WELCOME_INFO_BODY,
        resourceId = R.string.push_notification_inbox_item_welcome_body
    ),
    /**
     * The deposit body and its reminder use separate resources and take no arguments.
     */
    SECURITY_DEPOSIT_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.SECURITY_DEPOSIT_BODY,
        resourceId = R.string.push_notification_inbox_item_security_deposit_body
    ),
    SECURITY_DEPOSIT_REMINDER_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.SECURITY_DEPOSIT_REMINDER_BODY,
        resourceId = R.string.push_notification_inbox_item_security_deposit_remider_body
    ),
    REQUEST_TASK_RESCHEDULE_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.REQUEST_TASK_RESCHEDULE_BODY,
        resourceId = R.string.push_notification_inbox_item_task_reschedule_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_TASK_TYPE,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_DATE
        )
    ),
    CLEANING_CHARGE_REQUEST_FAILURE_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.CLEANING_CHARGE_REQUEST_FAILURE_BODY,
        resourceId = R.string.push_notification_inbox_item_cleaning_charge_payment_failure_body
    ),
    /**
     * The only constant that uses the move-out-instructions-sent-in key, and it takes no other
     * key.
     */
    MOVE_OUT_INSTRUCTIONS_NOTICE_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.MOVE_OUT_INSTRUCTIONS_NOTICE_BODY,
        resourceId = R.string.push_notification_inbox_item_move_out_instructions_notice_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_MOVE_OUT_INSTRUCTIONS_SENT_IN
        )
    ),
    /**
     * The only constant with months and amount keys, listed with months first and amount second.
     */
    EXTENSION_PROMOTION_BODY(
        inboxNotificationBodyType = InboxNotificationBodyType.EXTENSION_PROMOTION_BODY,
        resourceId = R.string.push_notification_inbox_item_extension_promotion_body,
        locArgsKeys = OrderedNotificationLocArgsKeys(
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_MONTHS,
            InboxNotificationLocArgsKey.NOTIFICATION_LOC_ARGS_KEY_AMOUNT
        )
    )
}
