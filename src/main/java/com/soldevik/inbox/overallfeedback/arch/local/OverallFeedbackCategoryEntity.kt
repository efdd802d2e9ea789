/*
 * One feedback category: its type, titles, an ordering value and separate positive and negative
 * subcategory sets.
 */
package com.soldevik.inbox.overallfeedback.arch.local

data class OverallFeedbackCategoryEntity(

    val type: String,
    val title: String,
    val positive: Set<OverallFeedbackSubCategoryEntity>,
    val negative: Set<OverallFeedbackSubCategoryEntity>,
    val order: Int,
    val shortTitle: String

)
