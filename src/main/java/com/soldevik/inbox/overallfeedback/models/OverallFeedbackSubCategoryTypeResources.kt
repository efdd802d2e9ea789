/*
 * Supplies the title string resource for each subcategory type, with one entry per
 * OverallFeedbackSubCategoryType value. The resources extension property finds an entry by
 * comparing its overallFeedbackSubCategoryType field, so neither entry names nor declaration order
 * take part in lookup. OverallFeedbackSubCategory.titleWithFallback reads titleId from the found
 * entry for every mapped type other than UNDEFINED.
 */
package com.soldevik.inbox.overallfeedback.models

import androidx.annotation.StringRes
import com.soldevik.inbox.R

/**
 * Each entry should name a distinct type. If two entries named the same type, find would return
 * the first declared. A type named by no entry resolves to UNDEFINED and so to the empty-text
 * string.
 */
enum class OverallFeedbackSubCategoryTypeResources(
    val overallFeedbackSubCategoryType: OverallFeedbackSubCategoryType,
    @StringRes val titleId: Int,
) {
    /**
     * Reached either for the UNDEFINED type or as the lookup fallback. Since titleWithFallback
     * shows the short title for UNDEFINED, in that path this empty-text string appears only for a
     * type with no entry here.
     */
    UNDEFINED(
        OverallFeedbackSubCategoryType.UNDEFINED,
        R.string.overall_feedback_empty_text,
    ),
    /**
     * Nothing checks at compile time that the type and string id belong together, so a swapped id
     * would show another subcategory's title.
     */
    CLEAR_INSTRUCTIONS(
        OverallFeedbackSubCategoryType.CLEAR_INSTRUCTIONS,
        R.string.overall_feedback_clear_instructions_subcategory,
    ),
    VERY_RESPONSIVE(
        OverallFeedbackSubCategoryType.VERY_RESPONSIVE,
        R.string.overall_feedback_very_responsive_subcategory,
    ),
    BUILDING_INFORMATION(
        OverallFeedbackSubCategoryType.BUILDING_INFORMATION,
        R.string.overall_feedback_building_information_subcategory,
    ),
    KINDNESS_EMPATHY(
        OverallFeedbackSubCategoryType.KINDNESS_EMPATHY,
        R.string.overall_feedback_kindness_empathy_subcategory,
    ),
    PROFESSIONALISM(
        OverallFeedbackSubCategoryType.PROFESSIONALISM,
        R.string.overall_feedback_professionalism_subcategory,
    ),
    ABILITY_RESOLVE_NEEDS(
        OverallFeedbackSubCategoryType.ABILITY_RESOLVE_NEEDS,
        R.string.overall_feedback_ability_resolve_needs_subcategory,
    ),
    ACCURACY_INFORMATION(
        OverallFeedbackSubCategoryType.ACCURACY_INFORMATION,
        R.string.overall_feedback_accuracy_information_subcategory,
    ),
    RESPONSE_TIME(
        OverallFeedbackSubCategoryType.RESPONSE_TIME,
        R.string.overall_feedback_response_time_subcategory,
    ),
    LOTS_TO_DO(
        OverallFeedbackSubCategoryType.LOTS_TO_DO,
        R.string.overall_feedback_lots_to_do_subcategory,
    ),
    GREAT_VIEW(
        OverallFeedbackSubCategoryType.GREAT_VIEW,
        R.string.overall_feedback_great_view_subcategory,
    ),
    QUIET(
        OverallFeedbackSubCategoryType.QUIET,
        R.string.overall_feedback_quiet_subcategory,
    ),
    NOT_SAFE(
        OverallFeedbackSubCategoryType.NOT_SAFE,
        R.string.overall_feedback_not_safe_subcategory,
    ),
    TRANSPORTATION(
        OverallFeedbackSubCategoryType.TRANSPORTATION,
        R.string.overall_feedback_transportation_subcategory,
    ),
    NOT_MUCH_TO_DO(
        OverallFeedbackSubCategoryType.NOT_MUCH_TO_DO,
        R.string.overall_feedback_not_much_to_do_subcategory,
    ),
    PARKING(
        OverallFeedbackSubCategoryType.PARKING,
        R.string.overall_feedback_parking_subcategory,
    ),
    NOISY(
        OverallFeedbackSubCategoryType.NOISY,
        R.string.overall_feedback_noisy_subcategory,
    ),
    COMFORTABLE(
        OverallFeedbackSubCategoryType.COMFORTABLE,
        R.string.overall_feedback_comfortable_subcategory,
    ),
    VERY_CLEAN(
        OverallFeedbackSubCategoryType.VERY_CLEAN,
        R.string.overall_feedback_very_clean_subcategory,
    ),
    /**
     * A regular subcategory with its own string, not a fallback; unmatched keys go to UNDEFINED
     * instead.
     */
    OTHER(
        OverallFeedbackSubCategoryType.OTHER,
        R.string.overall_feedback_other_subcategory,
    ),
    UTILITIES_TV_WIFI(
        OverallFeedbackSubCategoryType.UTILITIES_TV_WIFI,
        R.string.overall_feedback_utilities_tv_wifi_subcategory,
    ),
    FURNISHINGS_DECOR(
        OverallFeedbackSubCategoryType.FURNISHINGS_DECOR,
        R.string.overall_feedback_furnishings_decor_subcategory,
    ),
    CLEANLINESS(
        OverallFeedbackSubCategoryType.CLEANLINESS,
        R.string.overall_feedback_cleanliness_subcategory,
    ),
    APARTMENT_CONDITION(
        OverallFeedbackSubCategoryType.APARTMENT_CONDITION,
        R.string.overall_feedback_apartment_condition_subcategory,
    ),
    VALUE(
        OverallFeedbackSubCategoryType.VALUE,
        R.string.overall_feedback_value_subcategory,
    );
}
