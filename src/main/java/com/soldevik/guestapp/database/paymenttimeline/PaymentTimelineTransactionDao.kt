/*
 * Declares Room access to the payment-timeline transaction table: a bulk insert, a status update
 * by id and two queries exposed as flows that emit again when the table changes. Plain @Insert
 * uses Room's default ABORT strategy, so an existing id makes the insert throw instead of
 * replacing it.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentTimelineTransactionDao {

	@Insert
	suspend fun insert(transactionEntities: List<PaymentTimelineTransactionEntity>)

	@Query(
		"""
			UPDATE $PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME
			SET status = :status
			WHERE id = :transactionId
		""",
	)
	/**
	 * An id with no matching row updates nothing and raises no error.
	 */
	suspend fun updateStatus(transactionId: String, status: String)

	@Query(
		"""
			SELECT * FROM $PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME
			WHERE id = :transactionId
		""",
	)
	/**
	 * The flow emits null while no row has the given id.
	 */
	fun observeById(transactionId: String): Flow<PaymentTimelineTransactionEntity?>

	@Query(
		"""
			SELECT * FROM $PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME
			WHERE reservationId = :reservationId
		""",
	)
	fun observeByReservationId(reservationId: String): Flow<List<PaymentTimelineTransactionEntity>>
}
