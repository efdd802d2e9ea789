/*
 * Builds the tag list for the landing screen from the feedback categories and the selected type
 * strings. No tags are returned until a score is provided. After that, each category becomes a tag
 * in ascending order, and a fixed OTHER tag always follows.
 */
package com.soldevik.inbox.overallfeedback.landing.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.CategoryTag
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackCategoryType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackCategoryTypeResources
import com.soldevik.inbox.overallfeedback.models.shortTitleWithFallback

class OverallFeedbackLandingMapper {

    fun mapCategoryTags(
        isScoreProvided: Boolean,
        categories: Set<OverallFeedbackCategory>,
        selectedCategories: List<String>
    ): List<CategoryTag> {
        // Without a score even the OTHER tag is left out, so the result is empty.
        if (!isScoreProvided) {
            return emptyList()
        }

        // OTHER is appended after sorting, so it is always last, even for an empty set; e.g.
        // categories with order 2 and 1 give [order 1, order 2, OTHER].
        return categories
            .sortedBy { it.order }
            .map { mapCategory(it, selectedCategories) }
            .plus(mapOther(selectedCategories.contains(OverallFeedbackCategoryType.OTHER.value)))
    }

    private fun mapCategory(
        category: OverallFeedbackCategory,
        selectedCategories: List<String>
    ): CategoryTag {
        return CategoryTag(
            tagType = category.type,
            title = category.shortTitleWithFallback,
            isSelected = selectedCategories.contains(category.type)
        )
    }

    /**
     * The OTHER title comes from a fixed string resource, because OTHER has no entry in the
     * category data.
     */
    private fun mapOther(otherIsSelected: Boolean): CategoryTag {
        return CategoryTag(
            OverallFeedbackCategoryType.OTHER.value,
            TextResource.fromStringId(OverallFeedbackCategoryTypeResources.OTHER.shortTitleId),
            otherIsSelected
        )
    }
}
