/*
 * Stores and reads payment timeline transaction rows in a Room database for the
 * PaymentTimelineTransactionDao contract. The constructor builds one insert adapter. It maps each
 * entity's eleven fields onto the positional placeholders of an INSERT OR ABORT statement, turning
 * dates into Long values and amounts into text. The two observe methods return Flows that rerun
 * their SELECT when the PaymentTimelineTransaction table changes. They decode each row back
 * through the same converters. Inserts and status updates run as suspending writes inside a
 * transaction.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.soldevik.guestapp.database.BigDecimalConverter
import com.soldevik.guestapp.database.LocalDateTypeConverter
import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter

import java.math.BigDecimal

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Every query and the insert adapter run against the one database instance passed to the
 * constructor.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PaymentTimelineTransactionDao_Impl(
  __db: RoomDatabase,
) : PaymentTimelineTransactionDao {
  /**
   * Database handle shared by all methods; assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPaymentTimelineTransactionEntity: EntityInsertAdapter<PaymentTimelineTransactionEntity>
  /**
   * The adapter is built once per DAO instance, and insert reuses it on every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPaymentTimelineTransactionEntity = object :
        EntityInsertAdapter<PaymentTimelineTransactionEntity>() {
      // The column order here fixes the placeholder numbers used in bind: reservationId is 1 and
      // type is 11. With OR ABORT, a row whose id already exists fails on the primary key instead
      // of replacing the stored row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `PaymentTimelineTransaction` (`reservationId`,`id`,`dueDate`,`statusUpdatedAt`,`status`,`processingFeeAmount`,`order`,`currency`,`amount`,`paymentMethod`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity to the statement; a null from a converter or a nullable field becomes SQL
      // NULL rather than a value.
      protected override fun bind(statement: SQLiteStatement, entity: PaymentTimelineTransactionEntity) {
        statement.bindText(1, entity.reservationId)
        statement.bindText(2, entity.id)
        // Dates are stored as the Long the converter returns; if it returns null, NULL is bound
        // even though dueDate itself is non-null in the entity.
        val _tmpdueDate: Long? = LocalDateTypeConverter.fromLocalDate(entity.dueDate)
        if (_tmpdueDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpdueDate)
        }
        val _tmpstatusUpdatedAt: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.statusUpdatedAt)
        if (_tmpstatusUpdatedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpstatusUpdatedAt)
        }
        statement.bindText(5, entity.status)
        // Money values are stored as the converter's text, not as a floating number, so the digits
        // the converter writes are kept as they are.
        val _tmpprocessingFeeAmount: String? = BigDecimalConverter.toString(entity.processingFeeAmount)
        if (_tmpprocessingFeeAmount == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpprocessingFeeAmount)
        }
        // order is widened to Long for binding and narrowed back with toInt on read, so any Int
        // round-trips unchanged.
        statement.bindLong(7, entity.order.toLong())
        statement.bindText(8, entity.currency)
        val _tmpamount: String? = BigDecimalConverter.toString(entity.amount)
        if (_tmpamount == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpamount)
        }
        val _tmppaymentMethod: String? = entity.paymentMethod
        if (_tmppaymentMethod == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmppaymentMethod)
        }
        statement.bindText(11, entity.type)
      }
    }
  }

  /**
   * Runs with write access inside a transaction, so if one entity in the list aborts on a
   * duplicate id the exception leaves this call and the rows inserted before it in the same call
   * are not kept. An empty list inserts nothing.
   */
  public override suspend fun insert(transactionEntities: List<PaymentTimelineTransactionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPaymentTimelineTransactionEntity.insert(_connection, transactionEntities)
  }

  /**
   * Emits every row for one reservation in whatever order SQLite returns them, since the query has
   * no ORDER BY; a reservation with no rows yields an empty list.
   */
  public override fun observeByReservationId(reservationId: String): Flow<List<PaymentTimelineTransactionEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM PaymentTimelineTransaction
        |        WHERE reservationId = ?
        |        
        """.trimMargin()
    // Passing the table name makes the Flow run this block again after writes to that table, so
    // collectors see inserts and status updates without polling.
    return createFlow(__db, false, arrayOf("PaymentTimelineTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a row fails to decode and the query
      // throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
        // fails if the result lacks one of these columns.
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatusUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "statusUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProcessingFeeAmount: Int = getColumnIndexOrThrow(_stmt, "processingFeeAmount")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<PaymentTimelineTransactionEntity> = mutableListOf()
        // Each step moves to the next row; false means no rows remain and ends the loop.
        while (_stmt.step()) {
          val _item: PaymentTimelineTransactionEntity
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDueDate: LocalDate
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDueDate)
          }
          // dueDate is non-null in the entity, so a NULL column or a null conversion stops the
          // whole query with an IllegalStateException rather than skipping the row.
          val _tmp_1: LocalDate? = LocalDateTypeConverter.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.LocalDate', but it was NULL.")
          } else {
            _tmpDueDate = _tmp_1
          }
          val _tmpStatusUpdatedAt: ZonedDateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfStatusUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfStatusUpdatedAt)
          }
          // statusUpdatedAt is nullable, so whatever the converter returns, null included, goes
          // into the entity unchanged.
          _tmpStatusUpdatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpProcessingFeeAmount: BigDecimal?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfProcessingFeeAmount)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfProcessingFeeAmount)
          }
          _tmpProcessingFeeAmount = BigDecimalConverter.fromString(_tmp_3)
          val _tmpOrder: Int
          // The column holds a 64-bit integer that is narrowed here; values written through bind
          // always fit in an Int.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpAmount: BigDecimal
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAmount)
          }
          // amount follows the same rule as dueDate: it must decode to a BigDecimal or the query
          // fails.
          val _tmp_5: BigDecimal? = BigDecimalConverter.fromString(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpAmount = _tmp_5
          }
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            // paymentMethod is plain text with no converter; NULL stays null.
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item =
              PaymentTimelineTransactionEntity(_tmpReservationId,_tmpId,_tmpDueDate,_tmpStatusUpdatedAt,_tmpStatus,_tmpProcessingFeeAmount,_tmpOrder,_tmpCurrency,_tmpAmount,_tmpPaymentMethod,_tmpType)
          // Rows are appended in the order step returns them.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Decodes rows the same way as observeByReservationId, but for a single row keyed by id; it
   * emits null while no row has that id.
   */
  public override fun observeById(transactionId: String): Flow<PaymentTimelineTransactionEntity?> {
    val _sql: String = """
        |
        |        SELECT * FROM PaymentTimelineTransaction
        |        WHERE id = ?
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("PaymentTimelineTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, transactionId)
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatusUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "statusUpdatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProcessingFeeAmount: Int = getColumnIndexOrThrow(_stmt, "processingFeeAmount")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: PaymentTimelineTransactionEntity?
        if (_stmt.step()) {
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDueDate: LocalDate
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDueDate)
          }
          val _tmp_1: LocalDate? = LocalDateTypeConverter.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.LocalDate', but it was NULL.")
          } else {
            _tmpDueDate = _tmp_1
          }
          val _tmpStatusUpdatedAt: ZonedDateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfStatusUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfStatusUpdatedAt)
          }
          _tmpStatusUpdatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpProcessingFeeAmount: BigDecimal?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfProcessingFeeAmount)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfProcessingFeeAmount)
          }
          _tmpProcessingFeeAmount = BigDecimalConverter.fromString(_tmp_3)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpAmount: BigDecimal
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAmount)
          }
          val _tmp_5: BigDecimal? = BigDecimalConverter.fromString(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpAmount = _tmp_5
          }
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _result =
              PaymentTimelineTransactionEntity(_tmpReservationId,_tmpId,_tmpDueDate,_tmpStatusUpdatedAt,_tmpStatus,_tmpProcessingFeeAmount,_tmpOrder,_tmpCurrency,_tmpAmount,_tmpPaymentMethod,_tmpType)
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
   * Changes only the status text; statusUpdatedAt and the other columns keep their stored values.
   * An id with no matching row updates nothing, raises no error, and the caller gets no row count
   * back.
   */
  public override suspend fun updateStatus(transactionId: String, status: String): Unit {
    val _sql: String = "UPDATE PaymentTimelineTransaction SET status = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder 1 is the SET value and placeholder 2 is the WHERE id, matching their order
        // in the SQL string.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindText(_argIndex, transactionId)
        // One step executes the UPDATE; its boolean result is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The converters above are called directly on their objects, and this lists none.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
