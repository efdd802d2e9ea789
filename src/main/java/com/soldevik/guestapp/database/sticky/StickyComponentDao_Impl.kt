/*
 * Implements the sticky component DAO over a RoomDatabase by preparing SQLite statements directly,
 * binding arguments by one-based index and mapping each result row into a StickyComponentEntity.
 * Writes run through performSuspending on a write connection inside a transaction. One-shot reads
 * use a read-only connection, and the observed query is wrapped by createFlow so it re-runs
 * whenever StickyComponents changes. The component type passes through one shared converter both
 * when binding on insert and when reading rows. Booleans are stored as 1 or 0 and read back as
 * nonzero meaning true.
 */
package com.soldevik.guestapp.database.sticky

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.enums.StickyComponentType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StickyComponentDao_Impl(
  __db: RoomDatabase,
) : StickyComponentDao {
  private val __db: RoomDatabase

  /**
   * This one instance serves the insert adapter and every row mapping, so componentType is written
   * and read with the same mapping.
   */
  private val __stickyComponentTypeConverter: StickyComponentTypeConverter =
      StickyComponentTypeConverter()

  private val __insertAdapterOfStickyComponentEntity: EntityInsertAdapter<StickyComponentEntity>

  init {
    this.__db = __db
    // The adapter's INSERT OR REPLACE matches the interface's REPLACE strategy: SQLite deletes a
    // conflicting row with the same itemId and then writes the new one.
    this.__insertAdapterOfStickyComponentEntity = object :
        EntityInsertAdapter<StickyComponentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `StickyComponents` (`itemId`,`reservationId`,`componentType`,`isVisible`) VALUES (?,?,?,?)"

      // Placeholder indexes start at 1 and must follow the column order in the INSERT text;
      // isVisible is stored as 1 for true and 0 for false.
      protected override fun bind(statement: SQLiteStatement, entity: StickyComponentEntity) {
        statement.bindLong(1, entity.itemId.toLong())
        statement.bindText(2, entity.reservationId)
        statement.bindText(3, __stickyComponentTypeConverter.serializeType(entity.componentType))
        val _tmp: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(stickyComponent: StickyComponentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStickyComponentEntity.insert(_connection, stickyComponent)
  }

  public override fun observeByReservationId(reservationId: String): Flow<List<StickyComponentEntity>> {
    val _sql: String = "SELECT * FROM StickyComponents WHERE reservationId = ?"
    // Listing StickyComponents makes the flow re-run the query and emit a new list after each
    // change to that table; false keeps the query outside a transaction.
    return createFlow(__db, false, arrayOf("StickyComponents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        // Column positions are looked up by name on each run rather than assumed from SELECT *; a
        // missing column throws before any row is read.
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfComponentType: Int = getColumnIndexOrThrow(_stmt, "componentType")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _result: MutableList<StickyComponentEntity> = mutableListOf()
        // step() returns false once rows run out, so a reservation with no rows gives an empty
        // list, never null.
        while (_stmt.step()) {
          val _item: StickyComponentEntity
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpComponentType: StickyComponentType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfComponentType)
          // Stored text is turned back into a type by the converter's mapper, so the result for an
          // unrecognised value depends on that mapper.
          _tmpComponentType = __stickyComponentTypeConverter.deserializeType(_tmp)
          val _tmpIsVisible: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          // Any nonzero value reads as true, so 1 gives true and 0 gives false.
          _tmpIsVisible = _tmp_1 != 0
          _item = StickyComponentEntity(_tmpItemId,_tmpReservationId,_tmpComponentType,_tmpIsVisible)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if a column lookup or a conversion
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as observeByReservationId but runs once on a read-only connection
   * without a transaction and returns a snapshot list.
   */
  public override suspend fun fetchStickyComponents(reservationId: String): List<StickyComponentEntity> {
    val _sql: String = "SELECT * FROM StickyComponents WHERE reservationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfComponentType: Int = getColumnIndexOrThrow(_stmt, "componentType")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _result: MutableList<StickyComponentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StickyComponentEntity
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpComponentType: StickyComponentType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfComponentType)
          _tmpComponentType = __stickyComponentTypeConverter.deserializeType(_tmp)
          val _tmpIsVisible: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_1 != 0
          _item = StickyComponentEntity(_tmpItemId,_tmpReservationId,_tmpComponentType,_tmpIsVisible)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * itemId is the primary key, so at most one row can match, and only the first step is read.
   */
  public override suspend fun findStickyComponent(itemId: Int): StickyComponentEntity? {
    val _sql: String = "SELECT * FROM StickyComponents WHERE itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId.toLong())
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfComponentType: Int = getColumnIndexOrThrow(_stmt, "componentType")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _result: StickyComponentEntity?
        if (_stmt.step()) {
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpComponentType: StickyComponentType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfComponentType)
          _tmpComponentType = __stickyComponentTypeConverter.deserializeType(_tmp)
          val _tmpIsVisible: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_1 != 0
          _result = StickyComponentEntity(_tmpItemId,_tmpReservationId,_tmpComponentType,_tmpIsVisible)
        } else {
          // With no row for that itemId the result is null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a write connection inside a transaction; the boolean becomes 1 or 0, as on insert, and
   * an itemId with no row changes nothing and raises no error.
   */
  public override suspend fun updateIsVisible(itemId: Int, isVisible: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE StickyComponents SET isVisible = ? WHERE itemId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _tmp: Int = if (isVisible) 1 else 0
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, itemId.toLong())
      // A single step executes the UPDATE; there are no rows to read, so the return value is not
      // used.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converter classes are reported as needed from outside, because this class creates its
     * type converter itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
