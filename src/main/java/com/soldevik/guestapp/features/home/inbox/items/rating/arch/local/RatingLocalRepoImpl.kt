/*
 * Stores ratings and their promote options in the local Room database through the two DAOs, and
 * reads them back by item id, either once or as a stream. saveWithPromoteOptions wraps both
 * inserts in one transaction, while save writes the rating row alone.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.local

import androidx.room.withTransaction
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import com.soldevik.guestapp.database.rating.RatingDao
import com.soldevik.guestapp.database.rating.RatingTuple
import com.soldevik.guestapp.database.rating.RatingWithPromoteOptionsTuple
import kotlinx.coroutines.flow.Flow

class RatingLocalRepoImpl(
    private val database: GuestAppDatabase,
    private val ratingDao: RatingDao,
    private val promoteOptionsDao: PromoteOptionsDao,
) : RatingLocalRepo {

    override suspend fun save(rating: RatingTuple) {
        ratingDao.insert(rating)
    }

    override suspend fun saveWithPromoteOptions(ratingWithPromoteOptionsTuple: RatingWithPromoteOptionsTuple) {
        // withTransaction runs both inserts atomically: if the promote options insert throws, the
        // rating insert is rolled back and the exception reaches the caller.
        database.withTransaction {
            ratingDao.insert(ratingWithPromoteOptionsTuple.rating)
            promoteOptionsDao.insert(ratingWithPromoteOptionsTuple.promoteOptions)
        }
    }

    override suspend fun getByItemId(itemId: Int): RatingWithPromoteOptionsTuple? {
        return ratingDao.getByItemId(itemId)
    }

    /**
     * Unlike getByItemId, this is not a suspend call and hands back a Flow straight from the DAO.
     */
    override fun observeByItemId(itemId: Int): Flow<RatingWithPromoteOptionsTuple?> {
        return ratingDao.observeByItemId(itemId)
    }
}
