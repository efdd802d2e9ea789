/*
 * Holds display data for a submitted feedback summary: a category row whose subtitle lists the
 * chosen subcategories, and an answered question with its comment.
 */
package com.soldevik.inbox.overallfeedback.landing.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType

sealed class OverallFeedbackSubmittedItem {

    data class Category(
        val title: TextResource,
        val subtitle: TextResource,
        val overallFeedbackType: OverallFeedbackType
    )

    data class Question(
        val title: TextResource,
        val body: TextResource
    )
}
