/*
 * Gathers the Android string resource IDs used by the move-in feedback screens in one internal
 * object, so only code in this module can refer to them. Each property holds an Int resource ID,
 * not text; callers must resolve it through Context or Resources to get the localized string.
 */
package com.soldevik.inbox.movein.feedback.models

import com.soldevik.inbox.R

internal object MoveInFeedbackStrings {
    val emptyText = R.string.move_in_empty_text

    /**
     * Required and optional comment hints are separate IDs, so the caller must pick one; nothing
     * in this object chooses between them.
     */
    val feedbackCommentHintRequired = R.string.move_in_feedback_comment_hint_required
    val feedbackCommentHintOptional = R.string.move_in_feedback_comment_hint_optional
    /**
     * This is the one ID here not under the move_in_ resource prefix.
     */
    val feedbackCommentPlaceHolderFeedback = R.string.feedback_comments_hint
    val feedbackSubmitButtonTitle = R.string.move_in_feedback_button_submit
    val feedbackSubmitAgainButtonTitle = R.string.move_in_feedback_button_submit_again
    val feedbackFailedToSubmit = R.string.move_in_feedback_failed_to_submit
    val feedbackSubmittedTitle = R.string.move_in_feedback_submitted_title
    val feedbackSubmittedCloseButtonTitle = R.string.move_in_feedback_submitted_close_button_label
    /**
     * Fourteen tag label IDs follow; nothing in this object ties them to MoveInFeedbackTag types.
     */
    val feedbackTagInternetTvIssues = R.string.move_in_feedback_tag_internet_tv_issues
    val feedbackTagEasyToFollowInstructions = R.string.move_in_feedback_tag_easy_to_follow_instructions
    val feedbackTagGreatCommunication = R.string.move_in_feedback_tag_great_communication
    val feedbackTagHomeEntryIssues = R.string.move_in_feedback_tag_home_entry_issues
    val feedbackTagHomeMaintenanceIssues = R.string.move_in_feedback_tag_home_maintenance_issues
    val feedbackTagMissingItems = R.string.move_in_feedback_tag_missing_items
    val feedbackTagParking = R.string.move_in_feedback_tag_parking
    val feedbackTagPoorCommunication = R.string.move_in_feedback_tag_poor_communication
    val feedbackTagSomethingElse = R.string.move_in_feedback_tag_something_else
    val feedbackTagSuperbOverallExperience = R.string.move_in_feedback_tag_superb_overall_experience
    val feedbackTagVeryClean = R.string.move_in_feedback_tag_very_clean
    val feedbackTagWrongOrMissingInstructions = R.string.move_in_feedback_tag_wrong_or_missing_instructions
    val feedbackTagCleaningIssues = R.string.move_in_feedback_tag_cleaning_issues
    val feedbackTagAmazingApartment = R.string.move_in_feedback_tag_amazing_apartment

    /**
     * Five description IDs, numbered 1 to 5 only by their names; they are separate fields rather
     * than a list, so lookup by rating number has to be written out case by case.
     */
    val rating1Description = R.string.move_in_feedback_rating_1_description
    val rating2Description = R.string.move_in_feedback_rating_2_description
    val rating3Description = R.string.move_in_feedback_rating_3_description
    val rating4Description = R.string.move_in_feedback_rating_4_description
    val rating5Description = R.string.move_in_feedback_rating_5_description

    /**
     * Tag titles follow the same five-field pattern as the descriptions above.
     */
    val rating1TagTitle = R.string.move_in_feedback_rating_1_tag_title
    val rating2TagTitle = R.string.move_in_feedback_rating_2_tag_title
    val rating3TagTitle = R.string.move_in_feedback_rating_3_tag_title
    val rating4TagTitle = R.string.move_in_feedback_rating_4_tag_title
    val rating5TagTitle = R.string.move_in_feedback_rating_5_tag_title

    val yourComments = R.string.move_in_feedback_already_submitted_comments

    /**
     * Deep links are stored as string resources, so their text is resolved from resources like any
     * other entry rather than being written in code.
     */
    val ratingScreenDeepLink = R.string.move_in_feedback_rating_deep_link
    val feedbackLoadingError = R.string.move_in_feedback_loading_error
    val commentScreenDeepLink = R.string.move_in_feedback_comment_deep_link
    val submittedScreenDeepLink = R.string.move_in_feedback_submitted_deep_link
}
