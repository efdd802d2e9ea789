/*
 * Maps each star rating from one to five to the string resources for its landing title and
 * description. UNDEFINED is the fallback entry, and the Int.ratingResources extension looks
 * entries up by their value.
 */
package com.soldevik.inbox.overallfeedback.models

import androidx.annotation.StringRes
import com.soldevik.inbox.R

enum class RatingIndexResource(
    val value: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    /**
     * UNDEFINED carries -1, which is outside the range 1 to 5, so no valid rating resolves to it.
     * It reuses the plain landing title with the empty-state text.
     */
    UNDEFINED(-1, title = R.string.overall_feedback_landing_title, R.string.overall_feedback_empty_text),
    ONE(1, title = R.string.overall_feedback_landing_rating_1_title, description = R.string.overall_feedback_rating_1_description),
    TWO(2, title = R.string.overall_feedback_landing_rating_2_title, description = R.string.overall_feedback_rating_2_description),
    THREE(3, title = R.string.overall_feedback_landing_rating_3_title, description = R.string.overall_feedback_rating_3_description),
    FOUR(4, title = R.string.overall_feedback_landing_rating_4_title, description = R.string.overall_feedback_rating_4_description),
    FIVE(5, title = R.string.overall_feedback_landing_rating_5_title, description = R.string.overall_feedback_rating_5_description),
}
