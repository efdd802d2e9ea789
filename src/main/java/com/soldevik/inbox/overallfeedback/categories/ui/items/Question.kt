/*
 * One question row: its type, its title with the optional marker, and any saved answer text.
 */
package com.soldevik.inbox.overallfeedback.categories.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestionType

data class Question(
    val type: OverallFeedbackQuestionType,
    val title: TextResource,
    val answer: String?
)
