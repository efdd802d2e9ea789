/*
 * Implements InvoiceDao by mapping InvoiceEntity objects to invoice rows and back. Inserts go
 * through one prepared adapter that binds the eight fields, storing createdAt as a nullable long
 * and cancelled as 0 or 1. observe builds a flow that reruns its query after the invoice table
 * changes and reverses those conversions for each row. Both paths use the database passed to the
 * constructor.
 */
package com.soldevik.guestapp.database.invoices

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:no-unused-imports")
public class InvoiceDao_Impl(
  __db: RoomDatabase,
) : InvoiceDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; its INSERT OR REPLACE overwrites any row
   * that has the same primary key.
   */
  private val __insertAdapterOfInvoiceEntity: EntityInsertAdapter<InvoiceEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfInvoiceEntity = object : EntityInsertAdapter<InvoiceEntity>() {
      protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `invoice` (`transactionId`,`reservationId`,`id`,`number`,`url`,`type`,`createdAt`,`cancelled`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InvoiceEntity) {
        statement.bindText(1, entity.transactionId)
        statement.bindText(2, entity.reservationId)
        statement.bindText(3, entity.id)
        statement.bindText(4, entity.number)
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type)
        // The converter may return null, and then column 7 is bound as SQL NULL instead of a
        // number.
        val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        val _tmp_1: Int = if (entity.cancelled) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
  }

  /**
   * Runs as a write inside a single transaction, so if one entity fails, the rest of that batch is
   * rolled back with it.
   */
  public override suspend fun insert(invoiceEntities: List<InvoiceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInvoiceEntity.insert(_connection, invoiceEntities)
  }

  public override fun observe(transactionId: String): Flow<List<InvoiceEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM invoice
        |        WHERE transactionId = ?
        |        
        """.trimMargin()
    // The block runs when the flow is collected and again each time a write invalidates the
    // invoice table, emitting a fresh list each time.
    return createFlow(__db, false, arrayOf("invoice")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, transactionId)
        // Each column is looked up by name once per query run and throws if it is missing, so the
        // code does not rely on column order in SELECT *.
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvoiceEntity
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCreatedAt: ZonedDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp)
          // A NULL createdAt in a row, or a value the converter maps to null, aborts the whole
          // query with an IllegalStateException instead of skipping that row.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpCancelled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
          _tmpCancelled = _tmp_2 != 0
          _item = InvoiceEntity(_tmpTransactionId, _tmpReservationId, _tmpId, _tmpNumber, _tmpUrl, _tmpType, _tmpCreatedAt, _tmpCancelled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because ZonedDateTimeTypeConverter is called directly by name and is not
     * supplied as a converter instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
