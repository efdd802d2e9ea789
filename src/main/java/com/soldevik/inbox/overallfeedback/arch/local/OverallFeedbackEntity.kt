/*
 * Feedback for one itemId: a nullable score, minScoreAllowRedirect, redirect options, a status
 * string and the nested categories.
 */
package com.soldevik.inbox.overallfeedback.arch.local

import com.soldevik.guestapp.database.promote.PromoteOptionTuple

data class OverallFeedbackEntity(

    val itemId: Int,
    val score: Int?,
    val minScoreAllowRedirect: Int,
    val redirects: Set<PromoteOptionTuple>,
    val status: String,
    val overall: OverallFeedbackCategoriesEntity

)
