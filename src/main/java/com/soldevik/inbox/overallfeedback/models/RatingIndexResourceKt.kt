@file:JvmName("RatingIndexResourceKt")

package com.soldevik.inbox.overallfeedback.models

// Falls back to UNDEFINED when no entry has a matching rating value.
internal val Int.ratingResources: RatingIndexResource
    get() = RatingIndexResource.entries.find { it.value == this } ?: RatingIndexResource.UNDEFINED
