/*
 * Lists the known subcategory types, each tied to the lowercase key that
 * OverallFeedbackSubCategoryTypeMapper matches case-insensitively.
 * OverallFeedbackSubCategoryTypeResources has one entry per value here to supply title strings. A
 * key missing from this list makes a subcategory fall back to its own short title.
 */
package com.soldevik.inbox.overallfeedback.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class OverallFeedbackSubCategoryType (
    @EnumConvertibleKey
    val value: String,
) {
    /**
     * Also the mapper's result for null or unmatched keys, which makes titleWithFallback use the
     * short title.
     */
    UNDEFINED("undefined"),
    CLEAR_INSTRUCTIONS("clear_instructions"),
    VERY_RESPONSIVE("very_responsive"),
    BUILDING_INFORMATION("building_information"),
    KINDNESS_EMPATHY("kindness_empathy"),
    PROFESSIONALISM("professionalism"),
    ABILITY_RESOLVE_NEEDS("ability_resolve_needs"),
    ACCURACY_INFORMATION("accuracy_information"),
    RESPONSE_TIME("response_time"),
    LOTS_TO_DO("lots_to_do"),
    GREAT_VIEW("great_view"),
    QUIET("quiet"),
    NOT_SAFE("not_safe"),
    TRANSPORTATION("transportation"),
    NOT_MUCH_TO_DO("not_much_to_do"),
    PARKING("parking"),
    NOISY("noisy"),
    COMFORTABLE("comfortable"),
    VERY_CLEAN("very_clean"),
    OTHER("other"),
    UTILITIES_TV_WIFI("utilities_tv_wifi"),
    FURNISHINGS_DECOR("furnishings_decor"),
    CLEANLINESS("cleanliness"),
    APARTMENT_CONDITION("apartment_condition"),
    VALUE("value");
}
