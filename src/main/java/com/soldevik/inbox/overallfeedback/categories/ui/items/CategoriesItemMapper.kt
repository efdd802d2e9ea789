/*
 * Turns an OverallFeedback model into screen items. mapRatingPageItems walks the categories in
 * order and matches each one to the user's saved selection by type. That selection decides which
 * side's subcategories become tags, which tags are ticked, and whether the comment area shows.
 * mapQuestionsItems puts all ordered questions into at most one QuestionsItem.
 */
package com.soldevik.inbox.overallfeedback.categories.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestion
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSelectedCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSubCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSubCategoryType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.inbox.overallfeedback.models.titleWithFallback

class CategoriesItemMapper {

    /**
     * Selections are matched by type only. If two share a type, firstOrNull takes the first. A
     * category with no match gets an UNDEFINED page with no tags.
     */
    fun mapRatingPageItems(overallFeedback: OverallFeedback) = overallFeedback.overall.categories
        .sortedBy(OverallFeedbackCategory::order)
        .map { category ->
            val selectedUserCategory = overallFeedback.overall.selectedCategories
                .firstOrNull { it.type == category.type }
            mapCategoryRatingItem(selectedUserCategory, category)
        }

    private fun mapCategoryRatingItem(
        userSelections: OverallFeedbackSelectedCategory?,
        category: OverallFeedbackCategory
    ): CategoriesItem.RatingPageItem {
        // With no saved selection, the page shows UNDEFINED.
        val overallFeedbackType = userSelections?.feedback ?: OverallFeedbackType.UNDEFINED

        return CategoriesItem.RatingPageItem(
            title = category.titleWithFallback,
            categoryType = category.type,
            selectedFeedbackType = overallFeedbackType,
            overallFeedbackTags = mapSubCategoryTags(
                userSelections = userSelections,
                subCategories = getSelectedSubCategories(
                    category = category,
                    overallFeedbackType = userSelections?.feedback
                )
            ),
            comments = userSelections?.comments,
            showCommentArea = getShouldShowCommentArea(userSelections = userSelections)
        )
    }

    /**
     * Picks where the tags come from by the chosen side. For example, a POSITIVE choice uses
     * category.positive. UNDEFINED or no choice gives no tags, so nothing can be ticked.
     */
    private fun getSelectedSubCategories(
        category: OverallFeedbackCategory,
        overallFeedbackType: OverallFeedbackType?
    ) = when (overallFeedbackType) {
        OverallFeedbackType.POSITIVE -> category.positive
        OverallFeedbackType.NEGATIVE -> category.negative
        OverallFeedbackType.UNDEFINED, null -> emptySet()
    }

    /**
     * Depends only on whether the OTHER subcategory value is among the user's saved selections,
     * not on the chosen side.
     */
    private fun getShouldShowCommentArea(userSelections: OverallFeedbackSelectedCategory?) =
        userSelections?.subcategories?.contains(OverallFeedbackSubCategoryType.OTHER.value) ?: false

    /**
     * A tag is ticked when its type is among the user's saved subcategory types. With no
     * selection, every tag is unticked.
     */
    private fun mapSubCategoryTags(
        userSelections: OverallFeedbackSelectedCategory?,
        subCategories: Set<OverallFeedbackSubCategory>
    ) = subCategories
        .sortedBy(OverallFeedbackSubCategory::order)
        .map { category ->
            OverallFeedbackTag(
                tagType = category.type,
                title = category.titleWithFallback,
                isSelected = userSelections?.subcategories?.contains(category.type) ?: false
            )
        }

    /**
     * Questions are sorted by their order field, and each keeps any saved comment as its answer.
     */
    fun mapQuestionsItems(overallFeedback: OverallFeedback): List<CategoriesItem.QuestionsItem> {
        val questions = overallFeedback.overall.questions
            .sortedBy(OverallFeedbackQuestion::order)
            .map { question ->
                Question(
                    type = question.type,
                    title = buildTitle(question),
                    answer = question.comments
                )
            }

        // Returning an empty list means callers get no questions entry when there are no
        // questions.
        return if (questions.isEmpty()) {
            emptyList()
        } else {
            listOf(CategoriesItem.QuestionsItem(questions))
        }
    }

    /**
     * Joins the question title and the optional-marker string resource with a single space, then
     * casts the builder's result to TextResource.
     */
    private fun buildTitle(question: OverallFeedbackQuestion) = TextResource.builder(" ")
        .append(question.titleWithFallback)
        .append(R.string.overall_feedback_question_optional) as TextResource
}
