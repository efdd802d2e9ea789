/*
 * Declares local storage for a reservation's payment timeline at three levels: the timeline, its
 * transactions and each transaction's breakdowns. One call inserts all three levels together, and
 * a later call can change a single transaction's status. Readers watch each level as its own flow,
 * keyed by reservation id or by transaction id.
 */
package com.soldevik.paymenttimeline.arch.local

import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionEntity
import com.soldevik.paymenttimeline.models.PaymentStatus
import kotlinx.coroutines.flow.Flow

interface PaymentTimelineLocalRepo {

    suspend fun insertPaymentTimeline(
        paymentTimelineEntity: PaymentTimelineEntity,
        transactionEntities: List<PaymentTimelineTransactionEntity>,
        transactionBreakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>
    )

    /**
     * Changes only the status of a transaction that is already stored.
     */
    suspend fun updatePaymentTimelineTransactionStatus(transactionId: String, status: PaymentStatus)

    fun observePaymentTimeline(reservationId: String): Flow<PaymentTimelineEntity?>

    fun observePaymentTimelineTransactions(reservationId: String): Flow<List<PaymentTimelineTransactionEntity>>

    fun observePaymentTimelineTransaction(transactionId: String): Flow<PaymentTimelineTransactionEntity?>

    fun observePaymentTimelineTransactionBreakdowns(paymentTimelineTransactionId: String): Flow<List<PaymentTimelineTransactionBreakdownEntity>>

    suspend fun delete(reservationId: String)
}
