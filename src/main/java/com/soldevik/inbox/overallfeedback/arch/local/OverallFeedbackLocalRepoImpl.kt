/*
 * Keeps the latest overall-feedback entity in memory in a StateFlow, and on each save or update
 * also passes the entity's redirects to the promote-options DAO.
 */
package com.soldevik.inbox.overallfeedback.arch.local

import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class OverallFeedbackLocalRepoImpl(
    private val promoteOptionsDao: PromoteOptionsDao
) : OverallFeedbackLocalRepo {

    /**
     * Starts as null, so observers and findByItemId see null until save or update runs. All item
     * ids share this one value.
     */
    private val overallFeedbackEntityFlow: MutableStateFlow<OverallFeedbackEntity?> = MutableStateFlow(null)

    override fun observeByItemId(itemId: Int): Flow<OverallFeedbackEntity?> {
        return overallFeedbackEntityFlow
    }

    override suspend fun save(entity: OverallFeedbackEntity) {
        // The flow is set before the insert, so collectors can see the new entity even if the DAO
        // insert then throws.
        overallFeedbackEntityFlow.value = entity
        promoteOptionsDao.insert(entity.redirects.toList())
    }

    override suspend fun update(entity: OverallFeedbackEntity) {
        overallFeedbackEntityFlow.value = entity
        promoteOptionsDao.insert(entity.redirects.toList())
    }

    override suspend fun findByItemId(itemId: Int): OverallFeedbackEntity? {
        return overallFeedbackEntityFlow.value
    }
}
