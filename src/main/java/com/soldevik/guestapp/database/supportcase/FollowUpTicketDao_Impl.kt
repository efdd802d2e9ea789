/*
 * Inserts follow-up tickets by binding each entity to one INSERT OR REPLACE statement inside a
 * write transaction.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("unused", "ktlint")
public class FollowUpTicketDao_Impl(
  __db: RoomDatabase,
) : FollowUpTicketDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFollowUpTicketEntity: EntityInsertAdapter<FollowUpTicketEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFollowUpTicketEntity = object : EntityInsertAdapter<FollowUpTicketEntity>() {
      // The order column is quoted with backticks because ORDER is an SQL keyword, and the
      // placeholder positions follow this column list.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FollowUpTicket` (`ticketId`,`order`,`supportCaseId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FollowUpTicketEntity) {
        val _tmpTicketId: String? = entity.ticketId
        if (_tmpTicketId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpTicketId)
        }
        // The Int order is widened to Long because the statement binds integers only as Long.
        statement.bindLong(2, entity.order.toLong())
        statement.bindText(3, entity.supportCaseId)
      }
    }
  }

  /**
   * The false flag marks a write and the true flag runs the whole list in one transaction, so a
   * failure partway leaves none of the rows in place.
   */
  public override suspend fun insert(followUpTickets: List<FollowUpTicketEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFollowUpTicketEntity.insert(_connection, followUpTickets)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
