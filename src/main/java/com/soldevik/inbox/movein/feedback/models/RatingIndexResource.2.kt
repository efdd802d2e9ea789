package com.soldevik.inbox.movein.feedback.models

/**
 * Any Int with no matching entry value maps to UNDEFINED rather than throwing.
 */
val Int.ratingResources: RatingIndexResource
    get() = RatingIndexResource
        .entries
        .firstOrNull { it.value == this }
        ?: RatingIndexResource.UNDEFINED
