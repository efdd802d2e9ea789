/*
 * Lists the body kinds an inbox notification can carry, each tied to one wire string. Every
 * constant holds that string twice: in @Json for Moshi to read and write, and in value, marked
 * @EnumConvertibleKey, for key-based conversion and for InboxNotificationBodyTypeMapper.fromValue.
 * That mapper scans the constants ignoring case and falls back to UNDEFINED. The entries run in
 * the same order and with the same stems as InboxNotificationTitleType, with Body in place of
 * Subject, so MoveInRequestBody here and MoveInRequestSubject there share the stem MoveInRequest.
 */
package com.soldevik.enums.inbox

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InboxNotificationBodyType(@EnumConvertibleKey val value: String) {
    /**
     * The mapper returns this for null, empty or unrecognised strings. Its wire string is
     * lowercase, unlike every other entry.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "MoveInRequestBody")
    MOVE_IN_REQUEST_BODY("MoveInRequestBody"),

    @Json(name = "MoveInRequestReminderBody")
    MOVE_IN_REQUEST_REMINDER_BODY("MoveInRequestReminderBody"),

    @Json(name = "MoveInInstructionsBody")
    MOVE_IN_INSTRUCTIONS_BODY("MoveInInstructionsBody"),

    @Json(name = "MoveInInstructionsReminderBody")
    MOVE_IN_INSTRUCTIONS_REMINDER_BODY("MoveInInstructionsReminderBody"),

    @Json(name = "MoveInFeedbackBody")
    MOVE_IN_FEEDBACK_BODY("MoveInFeedbackBody"),

    @Json(name = "MidStayFeedbackBody")
    MID_STAY_FEEDBACK_BODY("MidStayFeedbackBody"),

    @Json(name = "MoveOutFeedbackBody")
    MOVE_OUT_FEEDBACK_BODY("MoveOutFeedbackBody"),

    @Json(name = "MoveOutFeedbackReminderBody")
    MOVE_OUT_FEEDBACK_REMINDER_BODY("MoveOutFeedbackReminderBody"),

    @Json(name = "ViewingConfirmationBody")
    VIEWING_CONFIRMATION_BODY("ViewingConfirmationBody"),

    @Json(name = "ViewingCancellationBody")
    VIEWING_CANCELLATION_BODY("ViewingCancellationBody"),

    @Json(name = "TaskConfirmationBody")
    TASK_CONFIRMATION_BODY("TaskConfirmationBody"),

    @Json(name = "TaskFeedbackBody")
    TASK_FEEDBACK_BODY("TaskFeedbackBody"),

    @Json(name = "ExtensionOfStayPromptBody")
    EXTENSION_OF_STAY_PROMPT_BODY("ExtensionOfStayPromptBody"),

    @Json(name = "MoveOutInstructionsBody")
    MOVE_OUT_INSTRUCTIONS_BODY("MoveOutInstructionsBody"),

    @Json(name = "TaskCancellationBody")
    TASK_CANCELLATION_BODY("TaskCancellationBody"),

    @Json(name = "TaskCommentUpdateBody")
    TASK_COMMENT_BODY("TaskCommentUpdateBody"),

    @Json(name = "BookingExtensionCompletionBody")
    BOOKING_EXTENSION_COMPLETION_BODY("BookingExtensionCompletionBody"),

    @Json(name = "BookingExtensionFailureBody")
    BOOKING_EXTENSION_FAILURE_BODY("BookingExtensionFailureBody"),

    @Json(name = "CleaningPromotionBody")
    CLEANING_PROMOTION_BODY("CleaningPromotionBody"),

    @Json(name = "OverallFeedbackBody")
    OVERALL_FEEDBACK_BODY("OverallFeedbackBody"),

    @Json(name = "NpsFeedbackBody")
    NPS_FEEDBACK_BODY("NpsFeedbackBody"),

    @Json(name = "BookingExtensionSubmissionBody")
    BOOKING_SELF_EXTENSION_SUBMISSION_BODY("BookingExtensionSubmissionBody"),

    @Json(name = "ThingsToKnowBody")
    THINGS_TO_KNOW_BODY("ThingsToKnowBody"),

    @Json(name = "WelcomeInfoBody")
    WELCOME_INFO_BODY("WelcomeInfoBody"),

    /**
     * The wire string keeps Instructions, which the constant name drops. The reminder entry below
     * follows the same pattern.
     */
    @Json(name = "SecurityDepositInstructionsBody")
    SECURITY_DEPOSIT_BODY("SecurityDepositInstructionsBody"),

    @Json(name = "SecurityDepositInstructionsReminderBody")
    SECURITY_DEPOSIT_REMINDER_BODY("SecurityDepositInstructionsReminderBody"),

    @Json(name = "GuestRequestTaskRescheduleBody")
    REQUEST_TASK_RESCHEDULE_BODY("GuestRequestTaskRescheduleBody"),

    @Json(name = "CleaningChargeRequestFailureBody")
    CLEANING_CHARGE_REQUEST_FAILURE_BODY("CleaningChargeRequestFailureBody"),

    @Json(name = "MoveOutInstructionsNoticeBody")
    MOVE_OUT_INSTRUCTIONS_NOTICE_BODY("MoveOutInstructionsNoticeBody"),

    @Json(name = "ExtensionPromotionBody")
    EXTENSION_PROMOTION_BODY("ExtensionPromotionBody");
}
