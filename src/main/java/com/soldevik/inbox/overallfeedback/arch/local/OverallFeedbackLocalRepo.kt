/*
 * Contract for storing overall-feedback entities by item id and reading them back, either once
 * with a suspend call or as a Flow.
 */
package com.soldevik.inbox.overallfeedback.arch.local

import kotlinx.coroutines.flow.Flow

interface OverallFeedbackLocalRepo {

    suspend fun save(entity: OverallFeedbackEntity)
    suspend fun update(entity: OverallFeedbackEntity)
    fun observeByItemId(itemId: Int): Flow<OverallFeedbackEntity?>
    suspend fun findByItemId(itemId: Int): OverallFeedbackEntity?
}
