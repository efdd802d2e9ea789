/*
 * Lists the known move-in feedback tag kinds, each paired with a lowercase string value.
 * MoveInFeedbackTagTypeMapper matches incoming strings against these values and falls back to
 * UNDEFINED when none matches.
 */
package com.soldevik.inbox.movein.feedback.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * The annotation marks value as the key the enum-convertible library uses to convert between
 * strings and these cases.
 */
enum class MoveInFeedbackTagType(@EnumConvertibleKey val value: String) {
    INTERNET_TV_ISSUES("internet_tv_issues"),
    EASY_TO_FOLLOW_INSTRUCTIONS("easy_to_follow_instructions"),
    GREAT_COMMUNICATION("great_communication"),
    HOME_ENTRY_ISSUES("home_entry_issues"),
    HOME_MAINTENANCE_ISSUES("home_maintenance_issues"),
    MISSING_ITEMS("missing_items"),
    PARKING("parking"),
    POOR_COMMUNICATION("poor_communication"),
    SOMETHING_ELSE("something_else"),
    SUPERB_OVERALL_EXPERIENCE("superb_overall_experience"),
    VERY_CLEAN("very_clean"),
    WRONG_OR_MISSING_INSTRUCTIONS("wrong_or_missing_instructions"),
    CLEANING_ISSUES("cleaning_issues"),
    AMAZING_APARTMENT("amazing_apartment"),
    UNDEFINED("undefined")
}
