/*
 * Resolves display titles for subcategories. The raw type string goes through
 * OverallFeedbackSubCategoryTypeMapper, then the resources property picks the matching string
 * resource.
 */
@file:JvmName("OverallFeedbackSubCategoryTypeResourcesKt")

package com.soldevik.inbox.overallfeedback.models

import com.soldevik.core.platform.resources.TextResource

val OverallFeedbackSubCategoryType.resources: OverallFeedbackSubCategoryTypeResources
    get() = OverallFeedbackSubCategoryTypeResources.entries.find {
        it.overallFeedbackSubCategoryType == this
    } ?: OverallFeedbackSubCategoryTypeResources.UNDEFINED

val OverallFeedbackSubCategory.titleWithFallback: TextResource
    get() {
        val subCategoryType = OverallFeedbackSubCategoryTypeMapper.fromValue(type)
        // Unknown or null type strings, e.g. "balcony", map to UNDEFINED, so the subcategory's own
        // shortTitle is shown as plain text.
        return if (subCategoryType == OverallFeedbackSubCategoryType.UNDEFINED) {
            TextResource.fromText(shortTitle)
        } else {
            TextResource.fromStringId(subCategoryType.resources.titleId)
        }
    }
