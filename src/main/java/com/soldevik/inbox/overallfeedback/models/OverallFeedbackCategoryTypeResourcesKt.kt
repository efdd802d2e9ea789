/*
 * Resolves a category's display texts: the raw type is parsed, known types use bundled string
 * resources, and unknown types use the category's own text. The JvmName sets the Java-facing class
 * name.
 */
@file:JvmName("OverallFeedbackCategoryTypeResourcesKt")

package com.soldevik.inbox.overallfeedback.models

import com.soldevik.core.platform.resources.TextResource

/**
 * Linear search over the entries; each type has a matching entry.
 */
val OverallFeedbackCategoryType.resources: OverallFeedbackCategoryTypeResources
    get() = OverallFeedbackCategoryTypeResources.entries.firstOrNull {
        it.overallFeedbackCategoryType == this
    } ?: OverallFeedbackCategoryTypeResources.UNDEFINED

val OverallFeedbackCategory.titleWithFallback: TextResource
    get() = OverallFeedbackCategoryTypeMapper
        .fromValue(type)
        .let { overallFeedbackCategoryType ->
            if (overallFeedbackCategoryType == OverallFeedbackCategoryType.UNDEFINED) {
                // Unrecognized keys such as "parking" show the title exactly as given.
                TextResource.fromText(title)
            } else {
                // For example, "LOCATION" resolves to the location message string, and the given
                // title is ignored.
                TextResource.fromStringId(overallFeedbackCategoryType.resources.titleId)
            }
        }

val OverallFeedbackCategory.shortTitleWithFallback: TextResource
    get() = OverallFeedbackCategoryTypeMapper
        .fromValue(type)
        .let { overallFeedbackCategoryType ->
            if (overallFeedbackCategoryType == OverallFeedbackCategoryType.UNDEFINED) {
                TextResource.fromText(shortTitle)
            } else {
                TextResource.fromStringId(overallFeedbackCategoryType.resources.shortTitleId)
            }
        }
