/*
 * Turns submitted feedback into display items. Each selection is matched to its category
 * definition by type. It then becomes a title plus a comma-joined subtitle of the chosen
 * subcategories, with OTHER appended last as its label and comment joined by a colon. Questions
 * with a non-blank comment become question items sorted by order.
 */
package com.soldevik.inbox.overallfeedback.landing.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestion
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSelectedCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSubCategoryType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.inbox.overallfeedback.models.shortTitleWithFallback
import com.soldevik.inbox.overallfeedback.models.resources
import com.soldevik.inbox.overallfeedback.models.titleWithFallback

class OverallFeedbackSubmittedItemMapper {

    fun mapSelectedCategories(
        categories: Set<OverallFeedbackCategory>,
        selectedCategories: Set<OverallFeedbackSelectedCategory>,
    ): List<OverallFeedbackSubmittedItem.Category> {
        // If two categories share a type, the last one wins.
        val byTitle = categories.associateBy { it.type }

        // Selections with no matching definition are dropped. Output order follows the iteration
        // of selectedCategories, not the category order.
        return selectedCategories.mapNotNull {
            byTitle[it.type]?.let { category ->
                mapSelectedCategory(category, it)
            }
        }
    }

    private fun mapSelectedCategory(
        overallFeedbackCategory: OverallFeedbackCategory,
        selectedCategories: OverallFeedbackSelectedCategory,
    ): OverallFeedbackSubmittedItem.Category {
        return OverallFeedbackSubmittedItem.Category(
            title = overallFeedbackCategory.shortTitleWithFallback,
            subtitle = mapSelectedSubcategories(overallFeedbackCategory, selectedCategories),
            overallFeedbackType = selectedCategories.feedback
        )
    }

    private fun mapSelectedSubcategories(
        overallFeedbackCategory: OverallFeedbackCategory,
        selectedCategories: OverallFeedbackSelectedCategory,
    ): TextResource {
        val res = TextResource.builder(", ")

        (if (selectedCategories.feedback == OverallFeedbackType.POSITIVE) {
            overallFeedbackCategory.positive
        } else {
            overallFeedbackCategory.negative
        }).filter { selectedCategories.subcategories.contains(it.type) }
            .filter { it.type != OverallFeedbackSubCategoryType.OTHER.value }
            .forEach { res.append(it.titleWithFallback) }

        // This check uses the raw selection, so OTHER shows even when the category's list lacks
        // it.
        if (selectedCategories.subcategories.contains(OverallFeedbackSubCategoryType.OTHER.value)) {
            res.append(mapOtherSubcategory(selectedCategories.comments))
        }

        return res
    }

    /**
     * A null or blank comment leaves only the OTHER title.
     */
    private fun mapOtherSubcategory(comments: String?): TextResource {
        return TextResource.builder(": ").apply {
            append(OverallFeedbackSubCategoryType.OTHER.resources.titleId)

            if (!comments.isNullOrBlank()) {
                append(comments)
            }
        }
    }

    fun mapAnsweredQuestions(
        questions: Set<OverallFeedbackQuestion>,
    ): List<OverallFeedbackSubmittedItem.Question> {
        // Filtering before mapping is what keeps the non-null assertion in mapQuestion from
        // throwing.
        return questions
            .filter { !it.comments.isNullOrBlank() }
            .sortedBy { it.order }
            .map { mapQuestion(it) }
    }

    private fun mapQuestion(
        question: OverallFeedbackQuestion,
    ): OverallFeedbackSubmittedItem.Question {
        return OverallFeedbackSubmittedItem.Question(
            title = question.titleWithFallback,
            body = TextResource.fromText(question.comments!!)
        )
    }
}
