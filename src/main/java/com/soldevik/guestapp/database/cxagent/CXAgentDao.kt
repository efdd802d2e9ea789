/*
 * Room access to the CXAgent table: insert replaces a row whose reservationId already exists,
 * observeCXAgent emits again on table changes, and getCXAgent reads once, both yielding null
 * without a match.
 */
package com.soldevik.guestapp.database.cxagent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CXAgentDao {
  
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(agent: CXAgentTuple)

  @Query(
    """
      SELECT * FROM $CX_AGENT_TABLE 
      WHERE reservationId = :reservationId
    """
  )
  fun observeCXAgent(reservationId: String): Flow<CXAgentTuple?>
  
  @Query(
    """
      SELECT * FROM $CX_AGENT_TABLE 
      WHERE reservationId = :reservationId
    """
  )
  suspend fun getCXAgent(reservationId: String): CXAgentTuple?
}
