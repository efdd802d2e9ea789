/*
 * Pairs each InboxItemType with the title string and background icon shown for it in the inbox
 * list. getResources scans these entries in declaration order and returns the first whose
 * inboxItemType matches. UNDEFINED is therefore also the result for any type that has no entry
 * here.
 */
package com.soldevik.inbox.list.ui

import androidx.annotation.StringRes
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.inbox.R

/**
 * Several types share a title or icon, so titleId and icon do not identify an entry; compare
 * inboxItemType instead.
 */
enum class InboxItemTypeResources(
    val inboxItemType: InboxItemType,
    @StringRes val titleId: Int, val icon: DrawableResource.IconWithBackground
) {
    /**
     * UNDEFINED is returned for unmatched types as well as its own, so its bell icon and undefined
     * title act as the general fallback.
     */
    UNDEFINED(InboxItemType.UNDEFINED, R.string.inbox_item_property_undefined, Icons.WithBackground.bell),
    VIEWING_ASSIGNED(InboxItemType.VIEWING_ASSIGNED, R.string.inbox_item_property_viewing, Icons.WithBackground.house),
    /**
     * Assigned and cancelled viewings show the same viewing title and house icon.
     */
    VIEWING_CANCELLED(InboxItemType.VIEWING_CANCELLED, R.string.inbox_item_property_viewing, Icons.WithBackground.house),
    CHECK_IN_INSTRUCTIONS(InboxItemType.CHECK_IN_INSTRUCTIONS, R.string.inbox_item_type_move_in_instructions, Icons.WithBackground.checkIn),
    /**
     * Check-in and move-in instructions both use the move-in instructions title and the check-in
     * icon.
     */
    MOVE_IN_INSTRUCTIONS(InboxItemType.MOVE_IN_INSTRUCTIONS, R.string.inbox_item_type_move_in_instructions, Icons.WithBackground.checkIn),
    CHECK_IN(InboxItemType.CHECK_IN, R.string.inbox_item_type_move_in, Icons.WithBackground.checkIn),
    CHECK_IN_FEEDBACK(InboxItemType.CHECK_IN_FEEDBACK, R.string.inbox_item_type_move_in_feedback, Icons.WithBackground.starCircle),
    CHECK_OUT_INSTRUCTIONS(InboxItemType.CHECK_OUT_INSTRUCTIONS, R.string.inbox_item_move_out_instructions, Icons.WithBackground.doorOut),
    MOVE_OUT_INSTRUCTIONS(InboxItemType.MOVE_OUT_INSTRUCTIONS, R.string.inbox_item_move_out_instructions, Icons.WithBackground.doorOut),
    CHECK_OUT_FEEDBACK(InboxItemType.CHECK_OUT_FEEDBACK, R.string.inbox_item_move_out_feedback, Icons.WithBackground.starCircle),
    STAY_EXTENSION(InboxItemType.STAY_EXTENSION, R.string.inbox_item_stay_extension, Icons.WithBackground.calendarAdd),
    MIDDLE_STAY_FEEDBACK(InboxItemType.MIDDLE_STAY_FEEDBACK, R.string.inbox_item_middle_stay, Icons.WithBackground.starCircle),
    /**
     * The three self-extension outcomes reuse the stay extension title and calendar-add icon, so
     * success, failure and submission look alike in the list.
     */
    SELF_EXTENSION_SUCCESS(InboxItemType.SELF_EXTENSION_SUCCESS, R.string.inbox_item_stay_extension, Icons.WithBackground.calendarAdd),
    SELF_EXTENSION_FAILURE(InboxItemType.SELF_EXTENSION_FAILURE, R.string.inbox_item_stay_extension, Icons.WithBackground.calendarAdd),
    SELF_EXTENSION_SUBMISSION(InboxItemType.SELF_EXTENSION_SUBMISSION, R.string.inbox_item_stay_extension, Icons.WithBackground.calendarAdd),
    CLEANING_PROMOTION(InboxItemType.CLEANING_PROMOTION, R.string.inbox_item_cleaning_promotion, Icons.WithBackground.spray),
    /**
     * NPS feedback shares the move-out feedback title with CHECK_OUT_FEEDBACK.
     */
    NPS_FEEDBACK(InboxItemType.NPS_FEEDBACK, R.string.inbox_item_move_out_feedback, Icons.WithBackground.starCircle),
    OVERALL_FEEDBACK(InboxItemType.OVERALL_FEEDBACK, R.string.inbox_item_overall_feedback, Icons.WithBackground.starCircle),
    CLEANING_FEEDBACK(InboxItemType.CLEANING_FEEDBACK, R.string.inbox_item_cleaning_feedback, Icons.WithBackground.starCircle),
    THINGS_TO_KNOW(InboxItemType.THINGS_TO_KNOW, R.string.inbox_item_things_to_know_title, Icons.WithBackground.houseMan),
    TASK_FEEDBACK(InboxItemType.TASK_FEEDBACK, R.string.inbox_item_type_request, Icons.WithBackground.starCircle),
    WELCOME_INFO(InboxItemType.WELCOME_INFO, R.string.inbox_item_type_welcome, Icons.WithBackground.houseMan),
    SECURITY_DEPOSIT_INSTRUCTIONS(InboxItemType.SECURITY_DEPOSIT_INSTRUCTIONS, R.string.security_deposit_instructions_title, Icons.WithBackground.doorOut),
    CLEANING_CHARGE_REQUEST_FAILURE(InboxItemType.CLEANING_CHARGE_REQUEST_FAILURE, R.string.inbox_item_cleaning_payment_failed, Icons.WithBackground.creditCardBlocked),
    /**
     * Extension promotion shares the stay extension title but uses the default calendar icon,
     * which sets it apart from the other extension entries.
     */
    EXTENSION_PROMOTION(InboxItemType.EXTENSION_PROMOTION, R.string.inbox_item_stay_extension, Icons.WithBackground.calendarDefault),
}
