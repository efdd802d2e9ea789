package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagType

/**
 * State for the Move-in Feedback Rating feature.
 *
 * @property screenType The current screen type to display
 * @property selectedRatingIndex Index of the currently selected rating
 * @property moveInFeedbackTags List of available feedback tags with their selection state
 * @property comment The comment entered by the user
 * @property alreadySubmittedTags The tags that the user already submitted
 */
data class MoveInFeedbackState(
    val screenType: ScreenType,
    val selectedRatingIndex: Int,
    val moveInFeedbackTags: List<MoveInFeedbackTag>,
    val comment: String?,
    val alreadySubmittedTags: TextResource
) {
    /**
     * MoveInFeedbackState holds one value of this type, so exactly one of these screens applies at
     * any time.
     */
    enum class ScreenType {
        LOADING,
        RATING,
        LANDING,
        ALREADY_SUBMITTED,
        FAILED_TO_SUBMIT
    }

    /**
     * As a data class, tags compare by type and selection, so equal tag lists mean unchanged
     * selections.
     */
    data class MoveInFeedbackTag(
        val tagType: MoveInFeedbackTagType,
        val isSelected: Boolean,
    )
}
