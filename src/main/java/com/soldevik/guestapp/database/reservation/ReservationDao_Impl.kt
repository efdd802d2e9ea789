/*
 * Runs the ReservationDao queries against SQLite through Room's connection helpers. Writes go
 * through one insert adapter, which maps each ReservationEntity field to a numbered statement
 * parameter. Along the way it converts ZonedDateTime values to Long with
 * ZonedDateTimeTypeConverter and flattens checkIn and checkOut into the checkIn_date and
 * checkOut_date columns. Reads rebuild entities the reverse way, inside flows that run again
 * whenever the Reservation table changes. The two delete methods each run a single statement on
 * the calling thread. Every prepared statement is closed in a finally block, whether stepping
 * succeeds or throws.
 */
package com.soldevik.guestapp.database.reservation

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReservationDao_Impl(
    __db: RoomDatabase,
) : ReservationDao {
  /**
   * Database handle passed to every perform and createFlow helper below. It is assigned once in
   * init from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert. It holds the INSERT OR REPLACE text and binds one
   * entity to that statement's parameters.
   */
  private val __insertAdapterOfReservationEntity: EntityInsertAdapter<ReservationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfReservationEntity = object : EntityInsertAdapter<ReservationEntity>() {
      // This column order fixes the parameter positions that bind uses: id is 1, start 2, end 3,
      // and so on up to checkOut_date at 11. Adding or reordering a column means changing both
      // lists together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Reservation` (`id`,`start`,`end`,`pendingExtensionEnd`,`pendingExtensionReason`,`propertyId`,`bookingCode`,`showSensitiveData`,`isCorporateSale`,`checkIn_date`,`checkOut_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds all 11 parameters on every call, so each column gets either a value or NULL.
      protected override fun bind(statement: SQLiteStatement, entity: ReservationEntity) {
        statement.bindText(1, entity.id)
        // start and end pass through the converter; whenever it returns null, the column is bound
        // as NULL instead of a number.
        val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.start)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmp_1: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.end)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        // pendingExtensionEnd may itself be null. The converter receives it as it is, and a null
        // result becomes NULL in column 4.
        val _tmp_2: ZonedDateTime? = entity.pendingExtensionEnd
        val _tmp_3: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_3)
        }
        val _tmp_4: String? = entity.pendingExtensionReason
        if (_tmp_4 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_4)
        }
        statement.bindText(6, entity.propertyId)
        statement.bindText(7, entity.bookingCode)
        // Booleans are stored as integers. For example, showSensitiveData true and isCorporateSale
        // false bind 1 to parameter 8 and 0 to parameter 9.
        val _tmp_5: Int = if (entity.showSensitiveData) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isCorporateSale) 1 else 0
        statement.bindLong(9, _tmp_6.toLong())
        // The embedded check-in is flattened into checkIn_date. Both a missing checkIn and a date
        // the converter turns into null store NULL, and the readers below turn that back into a
        // null checkIn.
        val _tmpCheckIn: CheckInEntity? = entity.checkIn
        if (_tmpCheckIn != null) {
          val _tmpDate: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(_tmpCheckIn.date)
          if (_tmpDate == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmpDate)
          }
        } else {
          statement.bindNull(10)
        }
        val _tmpCheckOut: CheckOutEntity? = entity.checkOut
        if (_tmpCheckOut != null) {
          val _tmpDate_1: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(_tmpCheckOut.date)
          if (_tmpDate_1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, _tmpDate_1)
          }
        } else {
          statement.bindNull(11)
        }
      }
    }
  }

  /**
   * Runs the adapter on a writable connection inside a transaction (the false and true flags),
   * suspending the caller instead of blocking it.
   */
  public override suspend fun insert(reservationEntity: ReservationEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReservationEntity.insert(_connection, reservationEntity)
  }

  /**
   * Emits the reservation whose id matches, or null while none exists, and emits again after each
   * change to the Reservation table.
   */
  public override fun observe(reservationId: String): Flow<ReservationEntity?> {
    val _sql: String = "\n        SELECT *\n        FROM Reservation\n        WHERE id = ?\n        "
    // The table list ties the flow to change tracking: any write to Reservation makes this block
    // run again and prepare a fresh statement.
    return createFlow(__db, false, arrayOf("Reservation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single ? placeholder is position 1 and is bound to the requested id as text.
        _stmt.bindText(_argIndex, reservationId)
        // Because the query uses SELECT *, each column position is looked up by name. A missing
        // column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfPendingExtensionEnd: Int = getColumnIndexOrThrow(_stmt,
            "pendingExtensionEnd")
        val _columnIndexOfPendingExtensionReason: Int = getColumnIndexOrThrow(_stmt,
            "pendingExtensionReason")
        val _columnIndexOfPropertyId: Int = getColumnIndexOrThrow(_stmt, "propertyId")
        val _columnIndexOfBookingCode: Int = getColumnIndexOrThrow(_stmt, "bookingCode")
        val _columnIndexOfShowSensitiveData: Int = getColumnIndexOrThrow(_stmt, "showSensitiveData")
        val _columnIndexOfIsCorporateSale: Int = getColumnIndexOrThrow(_stmt, "isCorporateSale")
        val _columnIndexOfCheckInDate: Int = getColumnIndexOrThrow(_stmt, "checkIn_date")
        val _columnIndexOfCheckOutDate: Int = getColumnIndexOrThrow(_stmt, "checkOut_date")
        // step is called only once, so only the first matching row becomes the result, even if
        // several rows share the id.
        val _result: ReservationEntity? = if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStart: ZonedDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfStart)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStart)
          }
          // start and end are required. If the converter gives null, error throws
          // IllegalStateException and the flow ends with that exception instead of emitting.
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpStart = _tmp_1
          }
          val _tmpEnd: ZonedDateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          }
          val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpEnd = _tmp_3
          }
          val _tmpPendingExtensionEnd: ZonedDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfPendingExtensionEnd)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfPendingExtensionEnd)
          }
          // pendingExtensionEnd is optional, so a null conversion is kept as null rather than
          // raising an error.
          _tmpPendingExtensionEnd = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_4)
          val _tmpPendingExtensionReason: String?
          if (_stmt.isNull(_columnIndexOfPendingExtensionReason)) {
            _tmpPendingExtensionReason = null
          } else {
            _tmpPendingExtensionReason = _stmt.getText(_columnIndexOfPendingExtensionReason)
          }
          val _tmpPropertyId: String
          _tmpPropertyId = _stmt.getText(_columnIndexOfPropertyId)
          val _tmpBookingCode: String
          _tmpBookingCode = _stmt.getText(_columnIndexOfBookingCode)
          val _tmpShowSensitiveData: Boolean
          val _tmp_5: Int
          // Any non-zero stored integer reads back as true, so 1 maps to true and 0 to false.
          _tmp_5 = _stmt.getLong(_columnIndexOfShowSensitiveData).toInt()
          _tmpShowSensitiveData = _tmp_5 != 0
          val _tmpIsCorporateSale: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCorporateSale).toInt()
          _tmpIsCorporateSale = _tmp_6 != 0
          val _tmpCheckIn: CheckInEntity?
          if (_stmt.isNull(_columnIndexOfCheckInDate).not()) {
            val _tmpDate: ZonedDateTime
            val _tmp_7: Long?
            if (_stmt.isNull(_columnIndexOfCheckInDate)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_columnIndexOfCheckInDate)
            }
            val _tmp_8: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
            } else {
              _tmpDate = _tmp_8
            }
            _tmpCheckIn = CheckInEntity(
              date = _tmpDate,
            )
          } else {
            _tmpCheckIn = null
          }
          val _tmpCheckOut: CheckOutEntity?
          if (_stmt.isNull(_columnIndexOfCheckOutDate).not()) {
            val _tmpDate_1: ZonedDateTime
            val _tmp_9: Long?
            if (_stmt.isNull(_columnIndexOfCheckOutDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getLong(_columnIndexOfCheckOutDate)
            }
            val _tmp_10: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
            } else {
              _tmpDate_1 = _tmp_10
            }
            _tmpCheckOut = CheckOutEntity(
              date = _tmpDate_1,
            )
          } else {
            _tmpCheckOut = null
          }
          // Fields are passed by name, so their order here does not have to follow the column
          // order.
          ReservationEntity(
            id = _tmpId,
            start = _tmpStart,
            end = _tmpEnd,
            pendingExtensionEnd = _tmpPendingExtensionEnd,
            pendingExtensionReason = _tmpPendingExtensionReason,
            propertyId = _tmpPropertyId,
            checkIn = _tmpCheckIn,
            checkOut = _tmpCheckOut,
            bookingCode = _tmpBookingCode,
            showSensitiveData = _tmpShowSensitiveData,
            isCorporateSale = _tmpIsCorporateSale,
          )
        } else {
          // With no matching row this emission is null, for example after deleteAll or before the
          // reservation is first inserted.
          null
        }
        _result
      } finally {
        // Closing in finally releases the statement on every run of the block, including when
        // error or a missing column throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits every stored reservation as a list, rebuilt in full after each change to the Reservation
   * table. An empty table emits an empty list.
   */
  public override fun observeAll(): Flow<List<ReservationEntity>> {
    // The columns are named and aliased in a fixed order, with the two check dates first. That
    // fixed order is what lets the indices below be constants instead of lookups.
    val _sql: String =
        "SELECT `checkIn_date`, `checkOut_date`, `Reservation`.`id` AS `id`, `Reservation`.`start` AS `start`, `Reservation`.`end` AS `end`, `Reservation`.`pendingExtensionEnd` AS `pendingExtensionEnd`, `Reservation`.`pendingExtensionReason` AS `pendingExtensionReason`, `Reservation`.`propertyId` AS `propertyId`, `Reservation`.`bookingCode` AS `bookingCode`, `Reservation`.`showSensitiveData` AS `showSensitiveData`, `Reservation`.`isCorporateSale` AS `isCorporateSale` FROM Reservation"
    return createFlow(__db, false, arrayOf("Reservation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These constants must match the SELECT order above: position 0 is checkIn_date, 2 is id
        // and 10 is isCorporateSale.
        val _columnIndexOfCheckInDate: Int = 0
        val _columnIndexOfCheckOutDate: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfStart: Int = 3
        val _columnIndexOfEnd: Int = 4
        val _columnIndexOfPendingExtensionEnd: Int = 5
        val _columnIndexOfPendingExtensionReason: Int = 6
        val _columnIndexOfPropertyId: Int = 7
        val _columnIndexOfBookingCode: Int = 8
        val _columnIndexOfShowSensitiveData: Int = 9
        val _columnIndexOfIsCorporateSale: Int = 10
        val _result: MutableList<ReservationEntity> = mutableListOf()
        // Each step advances one row, and rows are appended in the order SQLite returns them; the
        // query sets no ORDER BY.
        while (_stmt.step()) {
          val _item: ReservationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStart: ZonedDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfStart)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStart)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp)
          // As in observe, a single row whose start or end does not convert aborts the whole list,
          // not just that row.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpStart = _tmp_1
          }
          val _tmpEnd: ZonedDateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          }
          val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpEnd = _tmp_3
          }
          val _tmpPendingExtensionEnd: ZonedDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfPendingExtensionEnd)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfPendingExtensionEnd)
          }
          _tmpPendingExtensionEnd = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_4)
          val _tmpPendingExtensionReason: String?
          if (_stmt.isNull(_columnIndexOfPendingExtensionReason)) {
            _tmpPendingExtensionReason = null
          } else {
            _tmpPendingExtensionReason = _stmt.getText(_columnIndexOfPendingExtensionReason)
          }
          val _tmpPropertyId: String
          _tmpPropertyId = _stmt.getText(_columnIndexOfPropertyId)
          val _tmpBookingCode: String
          _tmpBookingCode = _stmt.getText(_columnIndexOfBookingCode)
          val _tmpShowSensitiveData: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfShowSensitiveData).toInt()
          _tmpShowSensitiveData = _tmp_5 != 0
          val _tmpIsCorporateSale: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCorporateSale).toInt()
          _tmpIsCorporateSale = _tmp_6 != 0
          // Check-in and check-out are rebuilt exactly as in observe: each is present only when
          // its date column is not NULL.
          val _tmpRelation: CheckInEntity?
          if (_stmt.isNull(_columnIndexOfCheckInDate).not()) {
            val _tmpDate: ZonedDateTime
            val _tmp_7: Long?
            if (_stmt.isNull(_columnIndexOfCheckInDate)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_columnIndexOfCheckInDate)
            }
            val _tmp_8: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
            } else {
              _tmpDate = _tmp_8
            }
            _tmpRelation = CheckInEntity(
              date = _tmpDate,
            )
          } else {
            _tmpRelation = null
          }
          val _tmpRelation_1: CheckOutEntity?
          if (_stmt.isNull(_columnIndexOfCheckOutDate).not()) {
            val _tmpDate_1: ZonedDateTime
            val _tmp_9: Long?
            if (_stmt.isNull(_columnIndexOfCheckOutDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getLong(_columnIndexOfCheckOutDate)
            }
            val _tmp_10: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
            } else {
              _tmpDate_1 = _tmp_10
            }
            _tmpRelation_1 = CheckOutEntity(
              date = _tmpDate_1,
            )
          } else {
            _tmpRelation_1 = null
          }
          _item = ReservationEntity(
            id = _tmpId,
            start = _tmpStart,
            end = _tmpEnd,
            pendingExtensionEnd = _tmpPendingExtensionEnd,
            pendingExtensionReason = _tmpPendingExtensionReason,
            propertyId = _tmpPropertyId,
            checkIn = _tmpRelation,
            checkOut = _tmpRelation_1,
            bookingCode = _tmpBookingCode,
            showSensitiveData = _tmpShowSensitiveData,
            isCorporateSale = _tmpIsCorporateSale,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every reservation in one writable transaction. performBlocking runs it on the calling
   * thread, which waits until it finishes. Open observe and observeAll flows then emit null and an
   * empty list.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM Reservation"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only the reservations whose ids are given and deletes all the others. The SQL is built
   * on each call because the number of placeholders depends on the list size.
   */
  public override fun deleteReservationsNotIn(reservationIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        DELETE FROM Reservation\n")
    _stringBuilder.append("        WHERE id NOT IN (")
    val _inputSize: Int = reservationIds.size
    // For ids a, b and c this appends three comma-separated ? marks, giving WHERE id NOT IN
    // (?,?,?). An empty list appends none; SQLite then treats NOT IN () as true for every row, so
    // every reservation is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as one writable transaction on the calling thread, like deleteAll.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameters are bound from position 1 in list order, so the nth id fills the nth
        // placeholder. A duplicate id only repeats a value and changes nothing.
        for (_item: String in reservationIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so a single step runs it completely.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter instance is needed, since ZonedDateTimeTypeConverter is called directly by name
     * in every read and write here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
