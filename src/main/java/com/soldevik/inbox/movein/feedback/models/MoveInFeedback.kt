package com.soldevik.inbox.movein.feedback.models

import com.soldevik.promotion.models.PromoteOption

/**
 * [MoveInFeedback] memory model
 *
 * @property itemId [MoveInFeedback] unique inbox item ID [Int]
 * @property score [MoveInFeedback] item score [Int]
 * @property comments [MoveInFeedback] item comment [String]
 * @property maxScoreCommentsRequired [MoveInFeedback] item rates - required to send comment [Int]
 * @property minScoreAllowRedirect [MoveInFeedback] item rates - allowed to send to promote [Int]
 * @property redirects [MoveInFeedback] item options [PromoteOption]
 * @property status [MoveInFeedback] item status [MoveInFeedbackStatus]
 * @property tags [MoveInFeedback] list of tags [MoveInFeedbackTag]
 * @property selectedTags [MoveInFeedback] list of selected tags [String]
 */
data class MoveInFeedback(
    val itemId: Int,
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val redirects: List<PromoteOption>,
    val status: MoveInFeedbackStatus,
    val tags: List<MoveInFeedbackTag>,
    val selectedTags: List<String>,
)
