/*
 * Pairs each MoveInFeedbackTagType with the string resource id used as its displayed title. The
 * resources extension property scans these entries by tagType, so each tag type should appear in
 * exactly one entry here. If a tag type appears in no entry, the lookup falls back to UNDEFINED,
 * and its title is lost.
 */
package com.soldevik.inbox.movein.feedback.models

/**
 * tagType is the key the resources lookup compares against, and titleResId is the title string id
 * taken from MoveInFeedbackStrings.
 */
enum class MoveInFeedbackTagTypeResources(
    val tagType: MoveInFeedbackTagType,
    val titleResId: Int
) {
    /**
     * Each entry keeps the same name as the tag type it wraps, but the lookup relies on the
     * tagType argument, not the entry name. If a new MoveInFeedbackTagType case is added without a
     * matching entry here, it resolves to UNDEFINED.
     */
    INTERNET_TV_ISSUES(
        tagType = MoveInFeedbackTagType.INTERNET_TV_ISSUES,
        titleResId = MoveInFeedbackStrings.feedbackTagInternetTvIssues
    ),
    EASY_TO_FOLLOW_INSTRUCTIONS(
        tagType = MoveInFeedbackTagType.EASY_TO_FOLLOW_INSTRUCTIONS,
        titleResId = MoveInFeedbackStrings.feedbackTagEasyToFollowInstructions
    ),
    GREAT_COMMUNICATION(
        tagType = MoveInFeedbackTagType.GREAT_COMMUNICATION,
        titleResId = MoveInFeedbackStrings.feedbackTagGreatCommunication
    ),
    HOME_ENTRY_ISSUES(
        tagType = MoveInFeedbackTagType.HOME_ENTRY_ISSUES,
        titleResId = MoveInFeedbackStrings.feedbackTagHomeEntryIssues
    ),
    HOME_MAINTENANCE_ISSUES(
        tagType = MoveInFeedbackTagType.HOME_MAINTENANCE_ISSUES,
        titleResId = MoveInFeedbackStrings.feedbackTagHomeMaintenanceIssues
    ),
    MISSING_ITEMS(
        tagType = MoveInFeedbackTagType.MISSING_ITEMS,
        titleResId = MoveInFeedbackStrings.feedbackTagMissingItems
    ),
    PARKING(
        tagType = MoveInFeedbackTagType.PARKING,
        titleResId = MoveInFeedbackStrings.feedbackTagParking
    ),
    POOR_COMMUNICATION(
        tagType = MoveInFeedbackTagType.POOR_COMMUNICATION,
        titleResId = MoveInFeedbackStrings.feedbackTagPoorCommunication
    ),
    SOMETHING_ELSE(
        tagType = MoveInFeedbackTagType.SOMETHING_ELSE,
        titleResId = MoveInFeedbackStrings.feedbackTagSomethingElse
    ),
    SUPERB_OVERALL_EXPERIENCE(
        tagType = MoveInFeedbackTagType.SUPERB_OVERALL_EXPERIENCE,
        titleResId = MoveInFeedbackStrings.feedbackTagSuperbOverallExperience
    ),
    VERY_CLEAN(
        tagType = MoveInFeedbackTagType.VERY_CLEAN,
        titleResId = MoveInFeedbackStrings.feedbackTagVeryClean
    ),
    WRONG_OR_MISSING_INSTRUCTIONS(
        tagType = MoveInFeedbackTagType.WRONG_OR_MISSING_INSTRUCTIONS,
        titleResId = MoveInFeedbackStrings.feedbackTagWrongOrMissingInstructions
    ),
    CLEANING_ISSUES(
        tagType = MoveInFeedbackTagType.CLEANING_ISSUES,
        titleResId = MoveInFeedbackStrings.feedbackTagCleaningIssues
    ),
    AMAZING_APARTMENT(
        tagType = MoveInFeedbackTagType.AMAZING_APARTMENT,
        titleResId = MoveInFeedbackStrings.feedbackTagAmazingApartment
    ),
    /**
     * UNDEFINED carries -1 instead of a MoveInFeedbackStrings id, so any caller that resolves
     * titleResId has to handle this value separately.
     */
    UNDEFINED(
        tagType = MoveInFeedbackTagType.UNDEFINED,
        titleResId = -1
    )
}
