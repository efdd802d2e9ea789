package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local

import com.soldevik.guestapp.database.feedback.FeedbackTuple
import kotlinx.coroutines.flow.Flow

/**
 * Repository that communicates with the local database.
 */
interface FeedbackLocalRepo {
    /**
     * Saves the [feedbackTuple] in the db.
     *
     * @throws Exception
     */
    suspend fun save(feedbackTuple: FeedbackTuple)

    /**
     * Saves the [feedbackTuple] as submitted entity in the db.
     */
    suspend fun saveAsSubmitted(feedbackTuple: FeedbackTuple)

    /**
     * @throws Exception
     */
    suspend fun getByItemId(itemId: Int): FeedbackTuple?

    fun observeByItemId(itemId: Int): Flow<FeedbackTuple?>
}
