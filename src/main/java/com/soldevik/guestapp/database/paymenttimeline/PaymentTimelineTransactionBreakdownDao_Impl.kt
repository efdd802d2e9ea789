/*
 * Stores and observes the per-charge breakdown rows of payment-timeline transactions through
 * Room's SQLite driver API. insert binds each entity's six fields by position into the INSERT
 * statement, writing amount as text through BigDecimalConverter. observe re-runs a SELECT on the
 * breakdown table whenever that table changes and rebuilds entities from each row. Writer and
 * reader must use the same converter, since amount is read back only through
 * BigDecimalConverter.fromString.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.guestapp.database.BigDecimalConverter
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Every entity maps to one breakdown row per (paymentTimelineId, chargeId) pair, so a second
 * insert of the same pair replaces the stored row.
 */
@Suppress(
	names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
internal class PaymentTimelineTransactionBreakdownDao_Impl(
	__db: RoomDatabase,
) : PaymentTimelineTransactionBreakdownDao {
	private val __db: RoomDatabase

	/**
	 * The parameter positions in bind must match the column list in createQuery one for one, so
	 * adding or reordering a column means changing both together.
	 */
	private val __insertAdapterOfPaymentTimelineTransactionBreakdownEntity:
		EntityInsertAdapter<PaymentTimelineTransactionBreakdownEntity> =
		object : EntityInsertAdapter<PaymentTimelineTransactionBreakdownEntity>() {
			protected override fun createQuery(): String =
				"INSERT OR REPLACE INTO `PaymentTimelineTransactionBreakdown` (`paymentTimelineId`,`chargeId`,`amount`,`order`,`currency`,`title`) VALUES (?,?,?,?,?,?)"

			protected override fun bind(
				statement: SQLiteStatement,
				entity: PaymentTimelineTransactionBreakdownEntity,
			) {
				// The entity's paymentTimelineTransactionId property is written to the column
				// named paymentTimelineId, the first half of the composite key.
				statement.bindText(1, entity.paymentTimelineTransactionId)
				statement.bindText(2, entity.chargeId)
				val _tmp: String? = BigDecimalConverter.toString(entity.amount)
				// When the converter yields null, column 3 gets SQL NULL; observe throws when it
				// reads such a row back.
				if (_tmp == null) {
					statement.bindNull(3)
				} else {
					statement.bindText(3, _tmp)
				}
				// SQLite binds integers as 64-bit, so order is widened here and narrowed again
				// with toInt when read.
				statement.bindLong(4, entity.order.toLong())
				statement.bindText(5, entity.currency)
				statement.bindText(6, entity.title)
			}
		}

	init {
		this.__db = __db
	}

	public override suspend fun insert(transactionBreakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>) {
		// The insert runs inside a write transaction. If one row fails, the exception undoes the
		// whole list.
		return performSuspending(
			__db,
			false,
			true,
		) { _connection ->
			__insertAdapterOfPaymentTimelineTransactionBreakdownEntity.insert(
				_connection,
				transactionBreakdownEntities,
			)
		}
	}

	public override fun observe(paymentTimelineTransactionId: String): Flow<List<PaymentTimelineTransactionBreakdownEntity>> {
		val _sql: String =
			"\n        SELECT * FROM PaymentTimelineTransactionBreakdown\n        WHERE paymentTimelineId = ?\n        "
		// Passing only this table name means a write to this table re-runs the block and emits a
		// new list, while writes to other tables emit nothing.
		return createFlow(
			__db,
			false,
			arrayOf("PaymentTimelineTransactionBreakdown"),
		) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindText(_argIndex, paymentTimelineTransactionId)
				// Indices are looked up by name once per query, so the column order of SELECT *
				// does not matter; a missing column throws here before any row is read.
				val _columnIndexOfPaymentTimelineTransactionId: Int = getColumnIndexOrThrow(_stmt, "paymentTimelineId")
				val _columnIndexOfChargeId: Int = getColumnIndexOrThrow(_stmt, "chargeId")
				val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
				val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
				val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
				val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
				val _result: MutableList<PaymentTimelineTransactionBreakdownEntity> = mutableListOf()
				while (_stmt.step()) {
					val _item: PaymentTimelineTransactionBreakdownEntity
					val _tmpPaymentTimelineTransactionId: String
					_tmpPaymentTimelineTransactionId = _stmt.getText(_columnIndexOfPaymentTimelineTransactionId)
					val _tmpChargeId: String
					_tmpChargeId = _stmt.getText(_columnIndexOfChargeId)
					val _tmpAmount: BigDecimal
					val _tmp: String?
					if (_stmt.isNull(_columnIndexOfAmount)) {
						_tmp = null
					} else {
						_tmp = _stmt.getText(_columnIndexOfAmount)
					}
					val _tmp_1: BigDecimal? = BigDecimalConverter.fromString(_tmp)
					if (_tmp_1 == null) {
						error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
					} else {
						_tmpAmount = _tmp_1
					}
					val _tmpOrder: Int
					// toInt keeps only the low 32 bits, so a stored value outside the Int range
					// comes back changed.
					_tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
					val _tmpCurrency: String
					_tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
					val _tmpTitle: String
					_tmpTitle = _stmt.getText(_columnIndexOfTitle)
					_item =
						PaymentTimelineTransactionBreakdownEntity(
							_tmpPaymentTimelineTransactionId,
							_tmpChargeId,
							_tmpAmount,
							_tmpOrder,
							_tmpCurrency,
							_tmpTitle,
						)
					_result.add(_item)
				}
				// When no row matches the id, the flow emits an empty list, not null.
				_result
			} finally {
				// The finally block closes the statement even when mapping a row throws.
				_stmt.close()
			}
		}
	}

	public companion object {
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
