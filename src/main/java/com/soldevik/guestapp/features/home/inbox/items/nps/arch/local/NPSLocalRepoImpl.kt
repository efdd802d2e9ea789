/*
 * Persists and reads NPS records through the DAOs. Reads and single-tuple saves go straight to
 * NPSDao, and only the combined save coordinates two DAOs.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.nps.NPSDao
import com.soldevik.guestapp.database.nps.NPSTuple
import com.soldevik.guestapp.database.nps.NPSWithPromoteOptionsTuple
import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import kotlinx.coroutines.flow.Flow

internal class NPSLocalRepoImpl(
    private val database: GuestAppDatabase,
    private val npsDao: NPSDao,
    private val promoteOptionsDao: PromoteOptionsDao,
) : NPSLocalRepo {

    override suspend fun save(npsTuple: NPSTuple) {
        npsDao.insert(npsTuple)
    }

    override suspend fun save(npsWithOptions: NPSWithPromoteOptionsTuple) {
        // Both inserts run in one transaction, so they commit together or not at all, and an NPS
        // row is not left without its promote options. The NPS row is inserted first.
        database.withTransaction {
            npsDao.insert(npsWithOptions.nps)
            promoteOptionsDao.insert(npsWithOptions.promoteOptions)
        }
    }

    override suspend fun getByItemId(itemId: Int) =
        npsDao.getByItemId(itemId)

    override fun observeByItemId(itemId: Int) =
        npsDao.observeByItemId(itemId)
}
