/*
 * Defines the contract for local move-in feedback storage: save writes a feedback entity together
 * with its options and tags, update changes only the bare feedback entity, and reads go by item
 * id.
 */
package com.soldevik.inbox.movein.feedback.arch.local

import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackWithOptionsAndTagsEntity
import kotlinx.coroutines.flow.Flow

interface MoveInFeedbackLocalRepo {
    suspend fun save(entity: MoveInFeedbackWithOptionsAndTagsEntity)
    suspend fun update(entity: MoveInFeedbackEntity)
    fun observeByItemId(itemId: Int): Flow<MoveInFeedbackWithOptionsAndTagsEntity?>
    suspend fun findByItemId(itemId: Int): MoveInFeedbackEntity?
}
