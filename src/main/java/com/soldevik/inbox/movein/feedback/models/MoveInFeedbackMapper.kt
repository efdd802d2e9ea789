/*
 * Converts a network MoveInFeedbackResponse into the grouped database entity, and converts that
 * stored entity back into the MoveInFeedback model; no path from the model back to storage exists
 * here. The itemId comes from the caller, not from the response, and is put on the feedback row,
 * every promote option and every tag. Redirects go through the injected PromoteOptionMapper in
 * both directions. On the way back, status and tag type strings pass through their value mappers,
 * so a status string that matches no constant becomes UNDEFINED.
 */
package com.soldevik.inbox.movein.feedback.models

import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackWithOptionsAndTagsEntity
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackResponse
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackTagResponse
import com.soldevik.promotion.models.PromoteOptionMapper

/**
 * Maps [MoveInFeedbackResponse] [MoveInFeedback] [MoveInFeedbackEntity] [MoveInFeedbackWithOptionsAndTagsEntity]
 *
 * @property promoteOptionMapper [PromoteOptionMapper]
 */
class MoveInFeedbackMapper(private val promoteOptionMapper: PromoteOptionMapper) {

    /**
     * Maps [MoveInFeedbackResponse] into [MoveInFeedbackWithOptionsAndTagsEntity]
     *
     * @param itemId [MoveInFeedback] item unique ID [Int]
     * @param response [MoveInFeedbackResponse]
     */
    fun toMoveInFeedbackWithOptionsAndTagsEntity(
        itemId: Int,
        response: MoveInFeedbackResponse,
    ): MoveInFeedbackWithOptionsAndTagsEntity {
        // The feedback row, the option rows and the tag rows all receive this same itemId; passing
        // a different ID would leave them filed under different items.
        val moveInFeedback = response.toMoveInFeedbackEntity(itemId = itemId)
        // map keeps the response order of redirects and tags, and an empty list in the response
        // gives an empty list of rows.
        val promoteOptions = response.redirects.map { promoteOptionMapper.toOptionTuple(itemId = itemId, response = it) }
        // Only type, order and scores are copied from each tag response; type is stored as
        // received and is only turned into an enum by MoveInFeedbackTagTypeMapper when reading
        // back.
        val moveInFeedbackTags = response.tags.map { it.toMoveInFeedbackTagEntity(itemId = itemId) }

        return MoveInFeedbackWithOptionsAndTagsEntity(
            moveInFeedback = moveInFeedback,
            promoteOptions = promoteOptions,
            tags = moveInFeedbackTags
        )
    }

    // Maps [MoveInFeedbackResponse] into [MoveInFeedbackEntity]
    private fun MoveInFeedbackResponse.toMoveInFeedbackEntity(itemId: Int) = MoveInFeedbackEntity(
        itemId = itemId,
        score = score,
        comments = comments,
        maxScoreCommentsRequired = maxScoreCommentsRequired,
        minScoreAllowRedirect = minScoreAllowRedirect,
        status = status,
        selectedTags = selectedTags
    )

    // Maps [MoveInFeedbackTagResponse] into [MoveInFeedbackTagEntity]
    private fun MoveInFeedbackTagResponse.toMoveInFeedbackTagEntity(itemId: Int) = MoveInFeedbackTagEntity(
        itemId = itemId,
        type = type,
        order = order,
        scores = scores
    )

    /**
     * Maps [MoveInFeedbackWithOptionsAndTagsEntity] into [MoveInFeedback]
     *
     * @param entity [MoveInFeedback] entity element into db [MoveInFeedbackWithOptionsAndTagsEntity]
     */
    fun toMoveInFeedback(entity: MoveInFeedbackWithOptionsAndTagsEntity) = MoveInFeedback(
        itemId = entity.moveInFeedback.itemId,
        score = entity.moveInFeedback.score,
        comments = entity.moveInFeedback.comments,
        maxScoreCommentsRequired = entity.moveInFeedback.maxScoreCommentsRequired,
        minScoreAllowRedirect = entity.moveInFeedback.minScoreAllowRedirect,
        redirects = entity.promoteOptions.map { promoteOptionMapper.toOption(it) },
        status = MoveInFeedbackStatusMapper.fromValue(entity.moveInFeedback.status),
        tags = entity.tags.map { it.toMoveInFeedbackTag() },
        selectedTags = entity.moveInFeedback.selectedTags
    )

    // Maps [MoveInFeedbackTagEntity] into [MoveInFeedbackTag]
    private fun MoveInFeedbackTagEntity.toMoveInFeedbackTag() = MoveInFeedbackTag(
        type = MoveInFeedbackTagTypeMapper.fromValue(type),
        order = order,
        scores = scores,
    )
}
