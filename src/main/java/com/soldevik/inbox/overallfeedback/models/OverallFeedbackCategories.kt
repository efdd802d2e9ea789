/*
 * Groups the available categories, the selected ones and the questions, each held as a set.
 */
package com.soldevik.inbox.overallfeedback.models

data class OverallFeedbackCategories(
    val categories: Set<OverallFeedbackCategory>,
    val selectedCategories: Set<OverallFeedbackSelectedCategory>,
    val questions: Set<OverallFeedbackQuestion>
)
