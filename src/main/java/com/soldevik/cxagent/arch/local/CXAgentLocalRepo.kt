/*
 * Local store of agent records by reservation id: live stream, one-shot suspend read, and list
 * save.
 */
package com.soldevik.cxagent.arch.local

import com.soldevik.guestapp.database.cxagent.CXAgentTuple
import kotlinx.coroutines.flow.Flow

interface CXAgentLocalRepo {
    fun observeCXAgent(reservationId: String): Flow<CXAgentTuple?>
    suspend fun getCXAgent(reservationId: String): CXAgentTuple?
    fun save(agents: List<CXAgentTuple>)
}
