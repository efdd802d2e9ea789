/*
 * Lists the subject, or title, kinds an inbox notification can carry, each tied to one wire string
 * ending in Subject. As in InboxNotificationBodyType, every constant repeats its string in @Json
 * for Moshi and in value, marked @EnumConvertibleKey. InboxNotificationTitleTypeMapper.fromValue
 * matches value ignoring case and defaults to UNDEFINED. The entries mirror the body enum one for
 * one in order and stem, so MOVE_IN_REQUEST_TITLE (MoveInRequestSubject) shares its stem with
 * MOVE_IN_REQUEST_BODY (MoveInRequestBody).
 */
package com.soldevik.enums.inbox

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InboxNotificationTitleType(@EnumConvertibleKey val value: String) {
    /**
     * The mapper returns this when the input is null or matches no value. Its lowercase string is
     * the only one not ending in Subject.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "MoveInRequestSubject")
    MOVE_IN_REQUEST_TITLE("MoveInRequestSubject"),

    @Json(name = "MoveInRequestReminderSubject")
    MOVE_IN_REQUEST_REMINDER_TITLE("MoveInRequestReminderSubject"),

    @Json(name = "MoveInInstructionsSubject")
    MOVE_IN_INSTRUCTIONS_TITLE("MoveInInstructionsSubject"),

    @Json(name = "MoveInInstructionsReminderSubject")
    MOVE_IN_INSTRUCTIONS_REMINDER_TITLE("MoveInInstructionsReminderSubject"),

    @Json(name = "MoveInFeedbackSubject")
    MOVE_IN_FEEDBACK_TITLE("MoveInFeedbackSubject"),

    @Json(name = "MidStayFeedbackSubject")
    MID_STAY_FEEDBACK_TITLE("MidStayFeedbackSubject"),

    @Json(name = "MoveOutFeedbackSubject")
    MOVE_OUT_FEEDBACK_TITLE("MoveOutFeedbackSubject"),

    @Json(name = "MoveOutFeedbackReminderSubject")
    MOVE_OUT_FEEDBACK_REMINDER_TITLE("MoveOutFeedbackReminderSubject"),

    @Json(name = "ViewingConfirmationSubject")
    VIEWING_CONFIRMATION_TITLE("ViewingConfirmationSubject"),

    @Json(name = "ViewingCancellationSubject")
    VIEWING_CANCELLATION_TITLE("ViewingCancellationSubject"),

    @Json(name = "TaskConfirmationSubject")
    TASK_CONFIRMATION_TITLE("TaskConfirmationSubject"),

    @Json(name = "TaskFeedbackSubject")
    TASK_FEEDBACK_TITLE("TaskFeedbackSubject"),

    @Json(name = "ExtensionOfStayPromptSubject")
    EXTENSION_OF_STAY_PROMPT_TITLE("ExtensionOfStayPromptSubject"),

    @Json(name = "MoveOutInstructionsSubject")
    MOVE_OUT_INSTRUCTIONS_TITLE("MoveOutInstructionsSubject"),

    @Json(name = "TaskCancellationSubject")
    TASK_CANCELLATION_TITLE("TaskCancellationSubject"),

    /**
     * The name says TITLE and COMMENT, but the string is TaskCommentUpdateSubject. Serialisation
     * and lookup both go by the string.
     */
    @Json(name = "TaskCommentUpdateSubject")
    TASK_COMMENT_TITLE("TaskCommentUpdateSubject"),

    @Json(name = "BookingExtensionCompletionSubject")
    BOOKING_EXTENSION_COMPLETION_TITLE("BookingExtensionCompletionSubject"),

    @Json(name = "BookingExtensionFailureSubject")
    BOOKING_EXTENSION_FAILURE_TITLE("BookingExtensionFailureSubject"),

    @Json(name = "CleaningPromotionSubject")
    CLEANING_PROMOTION_TITLE("CleaningPromotionSubject"),

    @Json(name = "OverallFeedbackSubject")
    OVERALL_FEEDBACK_TITLE("OverallFeedbackSubject"),

    @Json(name = "NpsFeedbackSubject")
    NPS_FEEDBACK_TITLE("NpsFeedbackSubject"),

    @Json(name = "BookingExtensionSubmissionSubject")
    BOOKING_SELF_EXTENSION_SUBMISSION_TITLE("BookingExtensionSubmissionSubject"),

    @Json(name = "ThingsToKnowSubject")
    THINGS_TO_KNOW_TITLE("ThingsToKnowSubject"),

    @Json(name = "WelcomeInfoSubject")
    WELCOME_INFO_TITLE("WelcomeInfoSubject"),

    @Json(name = "SecurityDepositInstructionsSubject")
    SECURITY_DEPOSIT_TITLE("SecurityDepositInstructionsSubject"),

    @Json(name = "SecurityDepositInstructionsReminderSubject")
    SECURITY_DEPOSIT_REMINDER_TITLE("SecurityDepositInstructionsReminderSubject"),

    @Json(name = "GuestRequestTaskRescheduleSubject")
    REQUEST_TASK_RESCHEDULE_TITLE("GuestRequestTaskRescheduleSubject"),

    /**
     * From here on, constant names end in SUBJECT rather than TITLE. Only the Kotlin name changes;
     * the wire strings keep the same Subject pattern.
     */
    @Json(name = "CleaningChargeRequestFailureSubject")
    CLEANING_CHARGE_REQUEST_FAILURE_SUBJECT("CleaningChargeRequestFailureSubject"),

    @Json(name = "MoveOutInstructionsNoticeSubject")
    MOVE_OUT_INSTRUCTIONS_NOTICE_SUBJECT("MoveOutInstructionsNoticeSubject"),

    @Json(name = "ExtensionPromotionSubject")
    EXTENSION_PROMOTION_SUBJECT("ExtensionPromotionSubject");
}
