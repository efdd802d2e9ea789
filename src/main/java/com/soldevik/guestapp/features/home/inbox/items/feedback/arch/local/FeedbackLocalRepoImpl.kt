/*
 * Implements FeedbackLocalRepo by passing each call straight to FeedbackDao with its arguments
 * unchanged and no mapping, threading or error handling, so any exception from the DAO reaches the
 * caller.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local

import com.soldevik.guestapp.database.feedback.FeedbackDao
import com.soldevik.guestapp.database.feedback.FeedbackTuple
import kotlinx.coroutines.flow.Flow

class FeedbackLocalRepoImpl(
    private val feedbackDao: FeedbackDao,
) : FeedbackLocalRepo {
    override suspend fun save(feedbackTuple: FeedbackTuple) {
        feedbackDao.insert(feedbackTuple)
    }

    override suspend fun saveAsSubmitted(feedbackTuple: FeedbackTuple) {
        feedbackDao.insert(feedbackTuple)
    }

    override suspend fun getByItemId(itemId: Int) = feedbackDao.getByItemId(itemId)

    override fun observeByItemId(itemId: Int): Flow<FeedbackTuple?> = feedbackDao.observeByItemIdFlow(itemId)
}
