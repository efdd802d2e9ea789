/*
 * Delegates every repository call straight to the DAO, adding no caching, mapping or threading of
 * its own.
 */
package com.soldevik.cxagent.arch.local

import com.soldevik.guestapp.database.cxagent.CXAgentDao
import com.soldevik.guestapp.database.cxagent.CXAgentTuple
import kotlinx.coroutines.flow.Flow

class CXAgentLocalRepoImpl(private val cxAgentDao: CXAgentDao) : CXAgentLocalRepo {
    override fun observeCXAgent(reservationId: String): Flow<CXAgentTuple?> {
        return cxAgentDao.observeCXAgent(reservationId)
    }

    /**
     * Inserts rows one by one in list order; an empty list writes nothing.
     */
    override fun save(agents: List<CXAgentTuple>) {
        agents.forEach { cxAgentDao.insert(it) }
    }

    override suspend fun getCXAgent(reservationId: String): CXAgentTuple? {
        return cxAgentDao.getCXAgent(reservationId)
    }
}
