/*
 * Bundles category definitions, selected categories and questions; each is a set, so equal entries
 * collapse.
 */
package com.soldevik.inbox.overallfeedback.arch.local

data class OverallFeedbackCategoriesEntity(

    val categories: Set<OverallFeedbackCategoryEntity>,
    val selectedCategories: Set<OverallFeedbackSelectedCategoryEntity>,
    val questions: Set<OverallFeedbackQuestionEntity>

)
