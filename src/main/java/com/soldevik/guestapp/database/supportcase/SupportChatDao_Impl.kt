/*
 * Persists support chats in the SupportChat table and reads them back paired with their
 * FollowUpTicket rows, through connections borrowed from a RoomDatabase. Writes run through
 * performSuspending as non-read-only work: insert binds all twelve columns through one reusable
 * insert adapter, while delete and markChatAsRead each run a single statement keyed by
 * supportCaseId. Every read that returns chats follows the same order. It steps the chat query
 * once to collect distinct supportCaseId keys, resets it, and loads all matching follow-up tickets
 * with one IN query into a shared map, then steps again to build each chat and attach its list.
 * Suspending reads run in read-only transactions, and the observe methods wrap the same logic in
 * Flows that re-run when the watched tables change.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.ZonedDateTime

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST"])
public class SupportChatDao_Impl(
  __db: RoomDatabase,
) : SupportChatDao {
  /**
   * Database that every query and write in this class borrows connections from; it is set once in
   * init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Holds the insert logic for SupportChatEntity; it is built once in init and reused by every
   * insert call.
   */
  private val __insertAdapterOfSupportChatEntity: EntityInsertAdapter<SupportChatEntity>
  init {
    this.__db = __db
    // The adapter only supplies the SQL text and the binding of entity fields; the inherited
    // insert call prepares this SQL on the given connection and runs bind before executing it.
    this.__insertAdapterOfSupportChatEntity = object : EntityInsertAdapter<SupportChatEntity>() {
      // OR REPLACE means a row that collides with an existing row on a unique or primary key
      // constraint is deleted and the new row is inserted in its place. The twelve placeholders
      // map in order to the column list.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SupportChat` (`supportCaseId`,`title`,`supportCaseStatus`,`supportSessionStatus`,`supportChatType`,`isStoredInBackend`,`reservationId`,`ticketId`,`hasPendingFollowUp`,`read`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and must match the column order in createQuery, from 1 for
      // supportCaseId to 12 for updatedAt; shifting one column here without changing the SQL would
      // store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SupportChatEntity) {
        statement.bindText(1, entity.supportCaseId)
        val _tmpTitle: String? = entity.title
        // title, supportCaseStatus and ticketId are the nullable text columns; each binds SQL NULL
        // when its field is null instead of calling bindText.
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpSupportCaseStatus: String? = entity.supportCaseStatus
        if (_tmpSupportCaseStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSupportCaseStatus)
        }
        statement.bindText(4, entity.supportSessionStatus)
        statement.bindText(5, entity.supportChatType)
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false;
        // markChatAsRead writes 1 and observeUnreadCount counts rows equal to 0, both relying on
        // these exact values.
        val _tmp: Int = if (entity.isStoredInBackend) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.reservationId)
        val _tmpTicketId: String? = entity.ticketId
        if (_tmpTicketId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTicketId)
        }
        val _tmp_1: Int = if (entity.hasPendingFollowUp) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.read) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        // Timestamps are stored as the Long produced by ZonedDateTimeTypeConverter; a null result
        // is written as NULL, which the readers later reject with an error because createdAt and
        // updatedAt are non-null in the entity.
        val _tmp_3: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.createdAt)
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_3)
        }
        val _tmp_4: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.updatedAt)
        if (_tmp_4 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_4)
        }
      }
    }
  }

  /**
   * Runs as a write, not read-only, inside a transaction, so the row is either written whole or
   * not at all.
   */
  public override suspend fun insert(supportChat: SupportChatEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSupportChatEntity.insert(_connection, supportChat)
  }

  /**
   * Returns every chat with its follow-up tickets; an empty table gives an empty list, and because
   * the query has no ORDER BY, row order is whatever SQLite returns.
   */
  public override suspend fun getAll(): List<SupportChatWithFollowUpsEntity> {
    val _sql: String = "SELECT `SupportChat`.`supportCaseId` AS `supportCaseId`, `SupportChat`.`title` AS `title`, `SupportChat`.`supportCaseStatus` AS `supportCaseStatus`, `SupportChat`.`supportSessionStatus` AS `supportSessionStatus`, `SupportChat`.`supportChatType` AS `supportChatType`, `SupportChat`.`isStoredInBackend` AS `isStoredInBackend`, `SupportChat`.`reservationId` AS `reservationId`, `SupportChat`.`ticketId` AS `ticketId`, `SupportChat`.`hasPendingFollowUp` AS `hasPendingFollowUp`, `SupportChat`.`read` AS `read`, `SupportChat`.`createdAt` AS `createdAt`, `SupportChat`.`updatedAt` AS `updatedAt` FROM SupportChat"
    // The read-only transaction lets both passes over the chat query and the follow-up query see
    // the same rows; getValue further down depends on the second pass meeting only keys collected
    // in the first.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed indices are valid because the SELECT names its twelve columns explicitly in this
        // order, so supportCaseId is result column 0 and updatedAt is column 11.
        val _columnIndexOfSupportCaseId: Int = 0
        val _columnIndexOfTitle: Int = 1
        val _columnIndexOfSupportCaseStatus: Int = 2
        val _columnIndexOfSupportSessionStatus: Int = 3
        val _columnIndexOfSupportChatType: Int = 4
        val _columnIndexOfIsStoredInBackend: Int = 5
        val _columnIndexOfReservationId: Int = 6
        val _columnIndexOfTicketId: Int = 7
        val _columnIndexOfHasPendingFollowUp: Int = 8
        val _columnIndexOfRead: Int = 9
        val _columnIndexOfCreatedAt: Int = 10
        val _columnIndexOfUpdatedAt: Int = 11
        // Maps each supportCaseId to the list its follow-up tickets are appended to; that same
        // list instance ends up inside the returned SupportChatWithFollowUpsEntity.
        val _collectionFollowUpTickets: ArrayMap<String, MutableList<FollowUpTicketEntity>> =
            ArrayMap<String, MutableList<FollowUpTicketEntity>>()
        // The first pass only collects keys; the containsKey check skips duplicates so each chat
        // gets exactly one list.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfSupportCaseId)
          if (!_collectionFollowUpTickets.containsKey(_key)) {
            _collectionFollowUpTickets.put(_key, mutableListOf<FollowUpTicketEntity>())
          }
        }
        // reset rewinds the statement so the next loop reads the same result rows again from the
        // first one.
        _stmt.reset()
        // Must run after the key pass and before the build pass: it fills the lists held in the
        // map, which the second loop then attaches to each chat.
        __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection, _collectionFollowUpTickets)
        val _result: MutableList<SupportChatWithFollowUpsEntity> = mutableListOf<SupportChatWithFollowUpsEntity>()
        while (_stmt.step()) {
          val _item_1: SupportChatEntity
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          // Nullable columns are checked with isNull before reading, so a NULL stays null in the
          // entity.
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSupportCaseStatus: String?
          if (_stmt.isNull(_columnIndexOfSupportCaseStatus)) {
            _tmpSupportCaseStatus = null
          } else {
            _tmpSupportCaseStatus = _stmt.getText(_columnIndexOfSupportCaseStatus)
          }
          val _tmpSupportSessionStatus: String
          _tmpSupportSessionStatus = _stmt.getText(_columnIndexOfSupportSessionStatus)
          val _tmpSupportChatType: String
          _tmpSupportChatType = _stmt.getText(_columnIndexOfSupportChatType)
          val _tmpIsStoredInBackend: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStoredInBackend).toInt()
          // Any non-zero stored value reads as true, so 1 or 2 both give true and only 0 gives
          // false.
          _tmpIsStoredInBackend = _tmp != 0
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpHasPendingFollowUp: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPendingFollowUp).toInt()
          _tmpHasPendingFollowUp = _tmp_1 != 0
          val _tmpRead: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_2 != 0
          val _tmpCreatedAt: ZonedDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // A NULL column reaches the converter as null; whatever the converter returns is checked
          // next.
          val _tmp_4: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3)
          if (_tmp_4 == null) {
            // createdAt is non-null in the entity, so a NULL column or a null conversion aborts
            // the whole read with IllegalStateException instead of returning a partial list.
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_4
          }
          val _tmpUpdatedAt: ZonedDateTime
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_6: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_6
          }
          // Constructor arguments are positional, so their order must match SupportChatEntity's
          // parameter list exactly.
          _item_1 = SupportChatEntity(_tmpSupportCaseId,_tmpTitle,_tmpSupportCaseStatus,_tmpSupportSessionStatus,_tmpSupportChatType,_tmpIsStoredInBackend,_tmpReservationId,_tmpTicketId,_tmpHasPendingFollowUp,_tmpRead,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfSupportCaseId)
          // getValue throws NoSuchElementException for an absent key; here every key read in this
          // pass was put into the map by the first pass over the same rows.
          val _tmpFollowUpTicketsCollection: MutableList<FollowUpTicketEntity> = _collectionFollowUpTickets.getValue(_tmpKey)
          _result.add(SupportChatWithFollowUpsEntity(_item_1, _tmpFollowUpTicketsCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the chats of one reservation, sorted by the stored createdAt Long with the oldest first,
   * each with its follow-up tickets; a reservation with no chats emits an empty list.
   */
  public override fun observeByReservationId(reservationId: String): Flow<List<SupportChatWithFollowUpsEntity>> {
    val _sql: String = """
            SELECT * FROM SupportChat
            WHERE reservationId = ?
            ORDER BY createdAt"""
    // The Flow re-runs this whole block, including the follow-up fetch, inside a transaction
    // whenever FollowUpTicket or SupportChat changes; both tables are listed because a change in
    // either one alters the result.
    return createFlow(__db, true, arrayOf(
        "FollowUpTicket",
        "SupportChat")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        // SELECT * leaves column order to the table definition, so indices are looked up by name;
        // a missing column throws instead of reading the wrong field.
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSupportCaseStatus: Int = getColumnIndexOrThrow(_stmt, "supportCaseStatus")
        val _columnIndexOfSupportSessionStatus: Int = getColumnIndexOrThrow(_stmt, "supportSessionStatus")
        val _columnIndexOfSupportChatType: Int = getColumnIndexOrThrow(_stmt, "supportChatType")
        val _columnIndexOfIsStoredInBackend: Int = getColumnIndexOrThrow(_stmt, "isStoredInBackend")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfHasPendingFollowUp: Int = getColumnIndexOrThrow(_stmt, "hasPendingFollowUp")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _collectionFollowUpTickets: ArrayMap<String, MutableList<FollowUpTicketEntity>> =
            ArrayMap<String, MutableList<FollowUpTicketEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfSupportCaseId)
          if (!_collectionFollowUpTickets.containsKey(_key)) {
            _collectionFollowUpTickets.put(_key, mutableListOf<FollowUpTicketEntity>())
          }
        }
        // Rewinds the same statement for the build pass; the reservationId bound above stays in
        // place, so the second pass sees the same filtered rows.
        _stmt.reset()
        __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection, _collectionFollowUpTickets)
        val _result: MutableList<SupportChatWithFollowUpsEntity> = mutableListOf<SupportChatWithFollowUpsEntity>()
        // Builds one result per row in createdAt order, pairing each chat with the list filled for
        // its supportCaseId.
        while (_stmt.step()) {
          val _item: SupportChatEntity
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSupportCaseStatus: String?
          if (_stmt.isNull(_columnIndexOfSupportCaseStatus)) {
            _tmpSupportCaseStatus = null
          } else {
            _tmpSupportCaseStatus = _stmt.getText(_columnIndexOfSupportCaseStatus)
          }
          val _tmpSupportSessionStatus: String
          _tmpSupportSessionStatus = _stmt.getText(_columnIndexOfSupportSessionStatus)
          val _tmpSupportChatType: String
          _tmpSupportChatType = _stmt.getText(_columnIndexOfSupportChatType)
          val _tmpIsStoredInBackend: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStoredInBackend).toInt()
          _tmpIsStoredInBackend = _tmp != 0
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpHasPendingFollowUp: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPendingFollowUp).toInt()
          _tmpHasPendingFollowUp = _tmp_1 != 0
          val _tmpRead: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_2 != 0
          val _tmpCreatedAt: ZonedDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_4: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_4
          }
          val _tmpUpdatedAt: ZonedDateTime
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_6: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_6
          }
          _item = SupportChatEntity(_tmpSupportCaseId,_tmpTitle,_tmpSupportCaseStatus,_tmpSupportSessionStatus,_tmpSupportChatType,_tmpIsStoredInBackend,_tmpReservationId,_tmpTicketId,_tmpHasPendingFollowUp,_tmpRead,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfSupportCaseId)
          // The list taken from the map is already filled, because the relationship fetch ran
          // before this loop started.
          val _tmpFollowUpTicketsCollection: MutableList<FollowUpTicketEntity> = _collectionFollowUpTickets.getValue(_tmpKey)
          _result.add(SupportChatWithFollowUpsEntity(_item, _tmpFollowUpTicketsCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the chat with the given supportCaseId, or null while no such row exists, and is
   * re-evaluated whenever either table changes.
   */
  public override fun observeChatBySupportCaseId(supportCaseId: String): Flow<SupportChatWithFollowUpsEntity?> {
    val _sql: String = "SELECT * FROM SupportChat WHERE supportCaseId = ?"
    return createFlow(__db, true, arrayOf(
        "FollowUpTicket",
        "SupportChat")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, supportCaseId)
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSupportCaseStatus: Int = getColumnIndexOrThrow(_stmt, "supportCaseStatus")
        val _columnIndexOfSupportSessionStatus: Int = getColumnIndexOrThrow(_stmt, "supportSessionStatus")
        val _columnIndexOfSupportChatType: Int = getColumnIndexOrThrow(_stmt, "supportChatType")
        val _columnIndexOfIsStoredInBackend: Int = getColumnIndexOrThrow(_stmt, "isStoredInBackend")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfHasPendingFollowUp: Int = getColumnIndexOrThrow(_stmt, "hasPendingFollowUp")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _collectionFollowUpTickets: ArrayMap<String, MutableList<FollowUpTicketEntity>> =
            ArrayMap<String, MutableList<FollowUpTicketEntity>>()
        // The key pass still steps through every returned row, although only the first row becomes
        // a result below.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfSupportCaseId)
          if (!_collectionFollowUpTickets.containsKey(_key)) {
            _collectionFollowUpTickets.put(_key, mutableListOf<FollowUpTicketEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection, _collectionFollowUpTickets)
        // Only the first row is read; if the query matched nothing, the Flow emits null.
        val _result: SupportChatWithFollowUpsEntity?
        if (_stmt.step()) {
          val _tmpChat: SupportChatEntity
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSupportCaseStatus: String?
          if (_stmt.isNull(_columnIndexOfSupportCaseStatus)) {
            _tmpSupportCaseStatus = null
          } else {
            _tmpSupportCaseStatus = _stmt.getText(_columnIndexOfSupportCaseStatus)
          }
          val _tmpSupportSessionStatus: String
          _tmpSupportSessionStatus = _stmt.getText(_columnIndexOfSupportSessionStatus)
          val _tmpSupportChatType: String
          _tmpSupportChatType = _stmt.getText(_columnIndexOfSupportChatType)
          val _tmpIsStoredInBackend: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStoredInBackend).toInt()
          _tmpIsStoredInBackend = _tmp != 0
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpHasPendingFollowUp: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPendingFollowUp).toInt()
          _tmpHasPendingFollowUp = _tmp_1 != 0
          val _tmpRead: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_2 != 0
          val _tmpCreatedAt: ZonedDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_4: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_4
          }
          val _tmpUpdatedAt: ZonedDateTime
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_6: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_6
          }
          _tmpChat = SupportChatEntity(_tmpSupportCaseId,_tmpTitle,_tmpSupportCaseStatus,_tmpSupportSessionStatus,_tmpSupportChatType,_tmpIsStoredInBackend,_tmpReservationId,_tmpTicketId,_tmpHasPendingFollowUp,_tmpRead,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpFollowUpTicketsCollection: MutableList<FollowUpTicketEntity> = _collectionFollowUpTickets.getValue(_tmpKey)
          // The result holds the list from the shared map, so its follow-up tickets are the ones
          // the IN query found for this key.
          _result = SupportChatWithFollowUpsEntity(_tmpChat, _tmpFollowUpTicketsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of observeChatBySupportCaseId: the same query and mapping, run once in a
   * read-only transaction, returning null when no chat has that id.
   */
  public override suspend fun findBySupportCaseId(supportCaseId: String): SupportChatWithFollowUpsEntity? {
    val _sql: String = "SELECT * FROM SupportChat WHERE supportCaseId = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, supportCaseId)
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSupportCaseStatus: Int = getColumnIndexOrThrow(_stmt, "supportCaseStatus")
        val _columnIndexOfSupportSessionStatus: Int = getColumnIndexOrThrow(_stmt, "supportSessionStatus")
        val _columnIndexOfSupportChatType: Int = getColumnIndexOrThrow(_stmt, "supportChatType")
        val _columnIndexOfIsStoredInBackend: Int = getColumnIndexOrThrow(_stmt, "isStoredInBackend")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfHasPendingFollowUp: Int = getColumnIndexOrThrow(_stmt, "hasPendingFollowUp")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _collectionFollowUpTickets: ArrayMap<String, MutableList<FollowUpTicketEntity>> =
            ArrayMap<String, MutableList<FollowUpTicketEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfSupportCaseId)
          if (!_collectionFollowUpTickets.containsKey(_key)) {
            _collectionFollowUpTickets.put(_key, mutableListOf<FollowUpTicketEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection, _collectionFollowUpTickets)
        // Takes the first matching row only; any further rows are ignored.
        val _result: SupportChatWithFollowUpsEntity?
        if (_stmt.step()) {
          val _tmpChat: SupportChatEntity
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSupportCaseStatus: String?
          if (_stmt.isNull(_columnIndexOfSupportCaseStatus)) {
            _tmpSupportCaseStatus = null
          } else {
            _tmpSupportCaseStatus = _stmt.getText(_columnIndexOfSupportCaseStatus)
          }
          val _tmpSupportSessionStatus: String
          _tmpSupportSessionStatus = _stmt.getText(_columnIndexOfSupportSessionStatus)
          val _tmpSupportChatType: String
          _tmpSupportChatType = _stmt.getText(_columnIndexOfSupportChatType)
          val _tmpIsStoredInBackend: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStoredInBackend).toInt()
          _tmpIsStoredInBackend = _tmp != 0
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpHasPendingFollowUp: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPendingFollowUp).toInt()
          _tmpHasPendingFollowUp = _tmp_1 != 0
          val _tmpRead: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_2 != 0
          val _tmpCreatedAt: ZonedDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_4: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_4
          }
          val _tmpUpdatedAt: ZonedDateTime
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_6: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_6
          }
          _tmpChat = SupportChatEntity(_tmpSupportCaseId,_tmpTitle,_tmpSupportCaseStatus,_tmpSupportSessionStatus,_tmpSupportChatType,_tmpIsStoredInBackend,_tmpReservationId,_tmpTicketId,_tmpHasPendingFollowUp,_tmpRead,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpFollowUpTicketsCollection: MutableList<FollowUpTicketEntity> = _collectionFollowUpTickets.getValue(_tmpKey)
          _result = SupportChatWithFollowUpsEntity(_tmpChat, _tmpFollowUpTicketsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a chat by a ticket id that is either the chat's own ticketId or the ticketId of one of
   * its follow-up tickets, and returns the first match or null.
   */
  public override suspend fun findByTicketId(ticketId: String): SupportChatWithFollowUpsEntity? {
    // The subquery turns a follow-up ticketId into its supportCaseId. If several follow-ups share
    // that ticketId, SQLite uses the first row the subquery yields; if none do, the comparison is
    // NULL and only the direct ticketId match can succeed. Example: ticket T2 stored only as a
    // follow-up of case C1 returns chat C1.
    val _sql: String = """
        SELECT * FROM SupportChat WHERE ticketId = ? OR supportCaseId = (
            SELECT supportCaseId FROM FollowUpTicket WHERE
            ticketId = ?
        )
        """
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The same ticketId is bound to both placeholders: position 1 for the direct match and
        // position 2 for the subquery.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ticketId)
        _argIndex = 2
        _stmt.bindText(_argIndex, ticketId)
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSupportCaseStatus: Int = getColumnIndexOrThrow(_stmt, "supportCaseStatus")
        val _columnIndexOfSupportSessionStatus: Int = getColumnIndexOrThrow(_stmt, "supportSessionStatus")
        val _columnIndexOfSupportChatType: Int = getColumnIndexOrThrow(_stmt, "supportChatType")
        val _columnIndexOfIsStoredInBackend: Int = getColumnIndexOrThrow(_stmt, "isStoredInBackend")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfHasPendingFollowUp: Int = getColumnIndexOrThrow(_stmt, "hasPendingFollowUp")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _collectionFollowUpTickets: ArrayMap<String, MutableList<FollowUpTicketEntity>> =
            ArrayMap<String, MutableList<FollowUpTicketEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfSupportCaseId)
          if (!_collectionFollowUpTickets.containsKey(_key)) {
            _collectionFollowUpTickets.put(_key, mutableListOf<FollowUpTicketEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection, _collectionFollowUpTickets)
        // When the direct match and the follow-up match hit different chats, the chat SQLite
        // returns first is the one returned.
        val _result: SupportChatWithFollowUpsEntity?
        if (_stmt.step()) {
          val _tmpChat: SupportChatEntity
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSupportCaseStatus: String?
          if (_stmt.isNull(_columnIndexOfSupportCaseStatus)) {
            _tmpSupportCaseStatus = null
          } else {
            _tmpSupportCaseStatus = _stmt.getText(_columnIndexOfSupportCaseStatus)
          }
          val _tmpSupportSessionStatus: String
          _tmpSupportSessionStatus = _stmt.getText(_columnIndexOfSupportSessionStatus)
          val _tmpSupportChatType: String
          _tmpSupportChatType = _stmt.getText(_columnIndexOfSupportChatType)
          val _tmpIsStoredInBackend: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStoredInBackend).toInt()
          _tmpIsStoredInBackend = _tmp != 0
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpHasPendingFollowUp: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPendingFollowUp).toInt()
          _tmpHasPendingFollowUp = _tmp_1 != 0
          val _tmpRead: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_2 != 0
          val _tmpCreatedAt: ZonedDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_4: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_4
          }
          val _tmpUpdatedAt: ZonedDateTime
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_6: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_6
          }
          _tmpChat = SupportChatEntity(_tmpSupportCaseId,_tmpTitle,_tmpSupportCaseStatus,_tmpSupportSessionStatus,_tmpSupportChatType,_tmpIsStoredInBackend,_tmpReservationId,_tmpTicketId,_tmpHasPendingFollowUp,_tmpRead,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpFollowUpTicketsCollection: MutableList<FollowUpTicketEntity> = _collectionFollowUpTickets.getValue(_tmpKey)
          _result = SupportChatWithFollowUpsEntity(_tmpChat, _tmpFollowUpTicketsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits how many chats of the reservation have read stored as 0; chats updated by markChatAsRead
   * drop out of the count.
   */
  public override fun observeUnreadCount(reservationId: String): Flow<Int> {
    val _sql: String = """
        SELECT COUNT(*)
        FROM SupportChat
        WHERE reservationId = ? AND read == 0"""
    // Watches only SupportChat and runs without a transaction, because this single COUNT statement
    // reads neither the follow-up table nor a second query.
    return createFlow(__db, false, arrayOf("SupportChat")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        val _result: Int
        // COUNT(*) yields exactly one row, giving 0 when nothing matches; the else branch only
        // covers a statement that returns no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count arrives as a Long and is narrowed to Int to match the Flow's element type.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the chat row with this supportCaseId; an id that matches no row deletes nothing and
   * raises no error.
   */
  public override suspend fun delete(supportCaseId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SupportChat WHERE supportCaseId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, supportCaseId)
      // A single step executes the statement; no result rows or affected-row counts are read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets read to 1 for the given chat. Calling it again, or with an unknown id, leaves the data as
   * it was, and observers of SupportChat, including observeUnreadCount, re-run after the write.
   */
  public override suspend fun markChatAsRead(supportCaseId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        UPDATE SupportChat
        SET read = 1
        WHERE supportCaseId = ?"""
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, supportCaseId)
      // One step runs the UPDATE; the method returns nothing about how many rows changed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in the map with the FollowUpTicket rows whose supportCaseId equals that list's
   * key, using one IN query per call; keys without tickets keep their empty list.
   */
  private
      fun __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FollowUpTicketEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // An empty key set means there is nothing to look up, for example when the chat query returned
    // no rows, so the map is left unchanged.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind-argument limit
    if (_map.size > 999) {
      // recursiveFetchArrayMap hands smaller sub-maps to this same method; the sub-maps share the
      // original list objects, so tickets added through them land in the caller's map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipFollowUpTicketAscomSoldevikGuestappDatabaseSupportcaseFollowUpTicketEntity(_connection, _tmpMap)
      }
      // Returning here after chunking keeps the full key set from ever being bound in one
      // statement.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `ticketId`,`order`,`supportCaseId` FROM `FollowUpTicket` WHERE `supportCaseId` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Adds one comma-separated placeholder per key, so 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in key-set iteration order starting at position 1, matching the placeholders
    // one for one.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Looks up the column used to route each ticket row to its list; if the result has no
      // supportCaseId column, nothing is filled and the lists stay empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "supportCaseId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the explicit column list in the SELECT above: ticketId is 0, order is
      // 1 and supportCaseId is 2.
      val _columnIndexOfTicketId: Int = 0
      val _columnIndexOfOrder: Int = 1
      val _columnIndexOfSupportCaseId: Int = 2
      // The query has no ORDER BY, so tickets are appended to each list in the order SQLite
      // returns them, not sorted by the order column.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FollowUpTicketEntity>? = _map[_tmpKey]
        // A row whose key is absent from the map is skipped instead of creating a new list.
        if (_tmpRelation != null) {
          val _item_1: FollowUpTicketEntity
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpOrder: Int
          // The order column is read as a Long and narrowed to Int for the entity.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          _item_1 = FollowUpTicketEntity(_tmpTicketId,_tmpOrder,_tmpSupportCaseId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement on every exit from the try block, including the early return when the
      // key column is missing.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list: this class calls ZonedDateTimeTypeConverter directly, so no converter
     * instances have to be supplied for it.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
