/*
 * Maps each category type to a long-title and a short-title string resource, with one entry per
 * type. The resources extension looks entries up by type and falls back to UNDEFINED.
 */
package com.soldevik.inbox.overallfeedback.models

import com.soldevik.inbox.R

enum class OverallFeedbackCategoryTypeResources(
    val overallFeedbackCategoryType: OverallFeedbackCategoryType,
    val titleId: Int,
    val shortTitleId: Int
) {
    /**
     * Both ids point at the empty-text string; the title extensions never read this entry, because
     * for UNDEFINED they show the category's own text instead.
     */
    UNDEFINED(
        overallFeedbackCategoryType = OverallFeedbackCategoryType.UNDEFINED,
        titleId = R.string.overall_feedback_empty_text,
        shortTitleId = R.string.overall_feedback_empty_text
    ),
    /**
     * Long titles come from the *_message strings and short ones from the *_title strings, as in
     * the next two entries.
     */
    LOCATION(
        overallFeedbackCategoryType = OverallFeedbackCategoryType.LOCATION,
        titleId = R.string.overall_feedback_location_category_message,
        shortTitleId = R.string.overall_feedback_location_category_title
    ),
    APARTMENT_QUALITY(
        overallFeedbackCategoryType = OverallFeedbackCategoryType.APARTMENT_QUALITY,
        titleId = R.string.overall_feedback_apartment_quality_category_message,
        shortTitleId = R.string.overall_feedback_apartment_quality_category_title
    ),
    COMMUNICATION_WITH_BG(
        overallFeedbackCategoryType = OverallFeedbackCategoryType.COMMUNICATION_WITH_BG,
        titleId = R.string.overall_feedback_communication_with_bg_category_message,
        shortTitleId = R.string.overall_feedback_communication_with_bg_category_title
    ),
    /**
     * Only OTHER has no long-title string resource of its own, so it uses its short title.
     */
    OTHER(
        overallFeedbackCategoryType = OverallFeedbackCategoryType.OTHER,
        titleId = R.string.overall_feedback_other_category_title,
        shortTitleId = R.string.overall_feedback_other_category_title
    )
}
