package com.soldevik.inbox.movein.feedback.models

import com.soldevik.inbox.R

/**
 * These are string resource IDs, not text, so each must be resolved against Android resources
 * before it is shown or used as a link.
 */
internal object MoveInFeedbackStrings {
    val EmptyText = R.string.move_in_empty_text

    val FeedbackCommentHintRequired = R.string.move_in_feedback_comment_hint_required
    val FeedbackCommentHintOptional = R.string.move_in_feedback_comment_hint_optional
    val FeedbackSubmitButtonTitle = R.string.move_in_feedback_button_submit
    val FeedbackSubmitAgainButtonTitle = R.string.move_in_feedback_button_submit_again
    val FeedbackFailedToSubmit = R.string.move_in_feedback_failed_to_submit
    val FeedbackSubmittedTitle = R.string.move_in_feedback_submitted_title
    val FeedbackSubmittedCloseButtonTitle = R.string.move_in_feedback_submitted_close_button_label
    /**
     * Tag labels are kept as separate entries, so adding a tag type also needs a matching string
     * resource here.
     */
    val FeedbackTagInternetTvIssues = R.string.move_in_feedback_tag_internet_tv_issues
    val FeedbackTagEasyToFollowInstructions = R.string.move_in_feedback_tag_easy_to_follow_instructions
    val FeedbackTagGreatCommunication = R.string.move_in_feedback_tag_great_communication
    val FeedbackTagHomeEntryIssues = R.string.move_in_feedback_tag_home_entry_issues
    val FeedbackTagHomeMaintenanceIssues = R.string.move_in_feedback_tag_home_maintenance_issues
    val FeedbackTagMissingItems = R.string.move_in_feedback_tag_missing_items
    val FeedbackTagParking = R.string.move_in_feedback_tag_parking
    val FeedbackTagPoorCommunication = R.string.move_in_feedback_tag_poor_communication
    val FeedbackTagSomethingElse = R.string.move_in_feedback_tag_something_else
    val FeedbackTagSuperbOverallExperience = R.string.move_in_feedback_tag_superb_overall_experience
    val FeedbackTagVeryClean = R.string.move_in_feedback_tag_very_clean
    val FeedbackTagWrongOrMissingInstructions = R.string.move_in_feedback_tag_wrong_or_missing_instructions
    val FeedbackTagCleaningIssues = R.string.move_in_feedback_tag_cleaning_issues
    val FeedbackTagAmazingApartment = R.string.move_in_feedback_tag_amazing_apartment

    /**
     * Descriptions and tag titles come in matching sets numbered 1 to 5. A new rating level needs
     * both a description and a tag title.
     */
    val Rating1Description = R.string.move_in_feedback_rating_1_description
    val Rating2Description = R.string.move_in_feedback_rating_2_description
    val Rating3Description = R.string.move_in_feedback_rating_3_description
    val Rating4Description = R.string.move_in_feedback_rating_4_description
    val Rating5Description = R.string.move_in_feedback_rating_5_description

    val Rating1TagTitle = R.string.move_in_feedback_rating_1_tag_title
    val Rating2TagTitle = R.string.move_in_feedback_rating_2_tag_title
    val Rating3TagTitle = R.string.move_in_feedback_rating_3_tag_title
    val Rating4TagTitle = R.string.move_in_feedback_rating_4_tag_title
    val Rating5TagTitle = R.string.move_in_feedback_rating_5_tag_title

    val YourComments = R.string.move_in_feedback_already_submitted_comments

    /**
     * Deep links come from string resources, so the link values live in the resource files rather
     * than in code.
     */
    val RatingScreenDeepLink = R.string.move_in_feedback_rating_deep_link
    val FeedbackLoadingError = R.string.move_in_feedback_loading_error
    val CommentScreenDeepLink = R.string.move_in_feedback_comment_deep_link
    val SubmittedScreenDeepLink = R.string.move_in_feedback_submitted_deep_link
}
