/*
 * Links each feedback type to the thumbs icon drawn for it. The resources extension property looks
 * entries up by their overallFeedbackType field, so the declaration order here does not affect
 * lookup.
 */
package com.soldevik.inbox.overallfeedback.models

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons

enum class OverallFeedbackTypeResources(
    val overallFeedbackType: OverallFeedbackType,
    val thumbsIcon: DrawableResource.BgIcon,
) {
    POSITIVE(
        overallFeedbackType = OverallFeedbackType.POSITIVE,
        thumbsIcon = Icons.like,
    ),
    NEGATIVE(
        overallFeedbackType = OverallFeedbackType.NEGATIVE,
        thumbsIcon = Icons.dislike,
    ),
    /**
     * Reuses the dislike icon, so undefined feedback looks the same as negative feedback.
     */
    UNDEFINED(
        overallFeedbackType = OverallFeedbackType.UNDEFINED,
        thumbsIcon = Icons.dislike,
    )
}
