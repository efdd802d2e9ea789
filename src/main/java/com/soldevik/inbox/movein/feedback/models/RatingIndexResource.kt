/*
 * Maps rating values 1 to 5 to their description and tags-title string ids, with UNDEFINED
 * covering every other value.
 */
package com.soldevik.inbox.movein.feedback.models

enum class RatingIndexResource(
    val value: Int,
    val description: Int,
    val tagsTitle: Int,
) {
    UNDEFINED(-1, MoveInFeedbackStrings.emptyText, MoveInFeedbackStrings.emptyText),
    ONE(1, MoveInFeedbackStrings.rating1Description, MoveInFeedbackStrings.rating1TagTitle),
    TWO(2, MoveInFeedbackStrings.rating2Description, MoveInFeedbackStrings.rating2TagTitle),
    THREE(3, MoveInFeedbackStrings.rating3Description, MoveInFeedbackStrings.rating3TagTitle),
    FOUR(4, MoveInFeedbackStrings.rating4Description, MoveInFeedbackStrings.rating4TagTitle),
    FIVE(5, MoveInFeedbackStrings.rating5Description, MoveInFeedbackStrings.rating5TagTitle)
}

/**
 * For example, 3 resolves to THREE. Both 0 and 6 match no entry and resolve to UNDEFINED, and -1
 * matches UNDEFINED directly.
 */
val Int.ratingResources: RatingIndexResource
    get() = RatingIndexResource
        .entries
        .firstOrNull { it.value == this }
        ?: RatingIndexResource.UNDEFINED
