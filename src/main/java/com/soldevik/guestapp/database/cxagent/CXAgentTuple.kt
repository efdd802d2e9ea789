/*
 * One CX agent row per reservation, keyed by reservationId; workingHours is stored as text through
 * a type converter.
 */
package com.soldevik.guestapp.database.cxagent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
  tableName = CX_AGENT_TABLE,
)
data class CXAgentTuple(
  @PrimaryKey
  val reservationId: String,
  val name: String,
  val phone: String,
  val photoUrl: String?,

  @ColumnInfo
  val workingHours: WorkingHoursTuple,
)
