/*
 * Implements PaymentTimelineDao against a RoomDatabase using prepared SQLite statements. Inserts
 * go through an insert adapter that binds the eight columns in table order, turning BigDecimal
 * amounts into text via BigDecimalConverter and back again on read. observe wraps a single-row
 * query in a Flow that re-runs whenever the PaymentTimeline table changes. delete runs a one-shot
 * statement on the calling thread. Each statement is closed in a finally block after use.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.soldevik.guestapp.database.BigDecimalConverter

import java.math.BigDecimal

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
internal class PaymentTimelineDao_Impl(
  __db: RoomDatabase,
) : PaymentTimelineDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert; its SQL placeholders are bound by position 1
   * to 8 in bind.
   */
  private val __insertAdapterOfPaymentTimelineEntity: EntityInsertAdapter<PaymentTimelineEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPaymentTimelineEntity = object : EntityInsertAdapter<PaymentTimelineEntity>() {
      // OR REPLACE makes a second insert for the same reservationId overwrite the earlier row
      // rather than fail.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PaymentTimeline` (`reservationId`,`mode`,`paid`,`remaining`,`total`,`currency`,`paidTransactions`,`totalTransactions`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PaymentTimelineEntity) {
        statement.bindText(1, entity.reservationId)
        statement.bindText(2, entity.mode)
        // Amounts are stored as text; when the converter yields null, the column is bound to SQL
        // NULL instead.
        val _tmpPaid: String? = BigDecimalConverter.toString(entity.paid)
        if (_tmpPaid == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPaid)
        }
        val _tmpRemaining: String? = BigDecimalConverter.toString(entity.remaining)
        if (_tmpRemaining == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRemaining)
        }
        val _tmpTotal: String? = BigDecimalConverter.toString(entity.total)
        if (_tmpTotal == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTotal)
        }
        val _tmpCurrency: String? = entity.currency
        if (_tmpCurrency == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCurrency)
        }
        // Counts are widened to Long because SQLite integers bind as 64-bit values.
        statement.bindLong(7, entity.paidTransactions.toLong())
        statement.bindLong(8, entity.totalTransactions.toLong())
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction, suspending the caller until it
   * completes.
   */
  public override suspend fun insert(paymentTimelineEntity: PaymentTimelineEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPaymentTimelineEntity.insert(_connection, paymentTimelineEntity)
  }

  public override fun observe(reservationId: String): Flow<PaymentTimelineEntity?> {
    val _sql: String = """
        |
        |        SELECT * FROM PaymentTimeline
        |        WHERE reservationId = ?
        |        
        """.trimMargin()
    // Passing the table name makes the flow re-query and emit again after any write to
    // PaymentTimeline, not just writes to this reservation.
    return createFlow(__db, false, arrayOf("PaymentTimeline")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        // Looking up columns by name throws if one is missing, so a schema mismatch fails here
        // rather than reading the wrong data.
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfPaid: Int = getColumnIndexOrThrow(_stmt, "paid")
        val _columnIndexOfRemaining: Int = getColumnIndexOrThrow(_stmt, "remaining")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfPaidTransactions: Int = getColumnIndexOrThrow(_stmt, "paidTransactions")
        val _columnIndexOfTotalTransactions: Int = getColumnIndexOrThrow(_stmt, "totalTransactions")
        val _result: PaymentTimelineEntity?
        if (_stmt.step()) {
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpPaid: BigDecimal?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPaid)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPaid)
          }
          _tmpPaid = BigDecimalConverter.fromString(_tmp_1)
          val _tmpRemaining: BigDecimal?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfRemaining)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRemaining)
          }
          _tmpRemaining = BigDecimalConverter.fromString(_tmp_2)
          val _tmpTotal: BigDecimal?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfTotal)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTotal)
          }
          _tmpTotal = BigDecimalConverter.fromString(_tmp_3)
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmpPaidTransactions: Int
          // toInt keeps the low 32 bits, so a stored 4294967297 would read back as 1.
          _tmpPaidTransactions = _stmt.getLong(_columnIndexOfPaidTransactions).toInt()
          val _tmpTotalTransactions: Int
          _tmpTotalTransactions = _stmt.getLong(_columnIndexOfTotalTransactions).toInt()
          _result = PaymentTimelineEntity(_tmpReservationId,_tmpMode,_tmpPaid,_tmpRemaining,_tmpTotal,_tmpCurrency,_tmpPaidTransactions,_tmpTotalTransactions)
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
   * Unlike insert, this is not suspending: it blocks the calling thread while it runs in a write
   * transaction.
   */
  public override fun delete(reservationId: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM PaymentTimeline WHERE reservationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, reservationId)
      // One step executes the DELETE; deleting a reservation that has no row changes nothing.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because BigDecimalConverter is called directly as an object, not supplied as a
     * converter instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
