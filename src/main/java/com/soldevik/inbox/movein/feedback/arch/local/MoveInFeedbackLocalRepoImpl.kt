/*
 * Stores move-in feedback in the app database through three DAOs obtained once from it when the
 * repo is created. Saving writes the feedback row, its promote options and its tags together.
 * Update, lookup and observation go straight to the feedback DAO alone.
 */
package com.soldevik.inbox.movein.feedback.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackDao
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagDao
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackWithOptionsAndTagsEntity
import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import kotlinx.coroutines.flow.Flow

class MoveInFeedbackLocalRepoImpl(
    private val database: GuestAppDatabase
) : MoveInFeedbackLocalRepo {

    private val moveInFeedbackDao: MoveInFeedbackDao = database.moveInFeedbackDao()
    private val promoteOptionsDao: PromoteOptionsDao = database.promoteOptionsDao()
    private val moveInFeedbackTagDao: MoveInFeedbackTagDao = database.moveInFeedbackTagDao()

    override suspend fun save(entity: MoveInFeedbackWithOptionsAndTagsEntity) {
        // Running the three inserts in one transaction means a failure in any of them rolls back
        // the others, so no feedback row is left saved without its options and tags.
        database.withTransaction {
            moveInFeedbackDao.insert(entity.moveInFeedback)
            promoteOptionsDao.insert(entity.promoteOptions.toList())
            moveInFeedbackTagDao.insert(entity.tags)
        }
    }

    override suspend fun update(entity: MoveInFeedbackEntity) {
        moveInFeedbackDao.update(entity)
    }

    override fun observeByItemId(itemId: Int): Flow<MoveInFeedbackWithOptionsAndTagsEntity?> =
        moveInFeedbackDao.observeByItemId(itemId)

    override suspend fun findByItemId(itemId: Int): MoveInFeedbackEntity? {
        return moveInFeedbackDao.findByItemId(itemId)
    }
}
