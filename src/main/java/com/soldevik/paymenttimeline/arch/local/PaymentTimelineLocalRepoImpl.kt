/*
 * Implements PaymentTimelineLocalRepo on GuestAppDatabase through three DAOs, one for each level.
 * A whole timeline is written in a single database transaction, while status updates and every
 * observer call one DAO directly. Each observe method hands back the DAO's flow as it is, so
 * timing and nullability follow the DAO queries.
 */
package com.soldevik.paymenttimeline.arch.local

import androidx.room.withTransaction
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionEntity
import com.soldevik.paymenttimeline.models.PaymentStatus
import kotlinx.coroutines.flow.Flow

class PaymentTimelineLocalRepoImpl(
    private val guestAppDatabase: GuestAppDatabase
) : PaymentTimelineLocalRepo {

    /**
     * The DAOs are fetched once here and reused by every later call.
     */
    private val paymentTimelineDao: PaymentTimelineDao = guestAppDatabase.paymentTimelineDao()

    private val paymentTimelineTransactionDao: PaymentTimelineTransactionDao = guestAppDatabase.paymentTimelineTransactionDao()

    private val paymentTimelineTransactionBreakdownDao: PaymentTimelineTransactionBreakdownDao = guestAppDatabase.paymentTimelineTransactionBreakdownDao()

    override suspend fun insertPaymentTimeline(
        paymentTimelineEntity: PaymentTimelineEntity,
        transactionEntities: List<PaymentTimelineTransactionEntity>,
        transactionBreakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>
    ) {
        // Room's withTransaction runs the three inserts as one unit, so if any insert throws, none
        // of the rows from this call are kept.
        guestAppDatabase.withTransaction {
            paymentTimelineDao.insert(paymentTimelineEntity)
            paymentTimelineTransactionDao.insert(transactionEntities)
            paymentTimelineTransactionBreakdownDao.insert(transactionBreakdownEntities)
        }
    }

    override suspend fun updatePaymentTimelineTransactionStatus(
        transactionId: String,
        status: PaymentStatus,
    ) {
        // The DAO receives the status's value property rather than the enum itself, so that
        // property is what gets stored.
        paymentTimelineTransactionDao.updateStatus(
            transactionId = transactionId,
            status = status.value,
        )
    }

    override fun observePaymentTimeline(reservationId: String) =
        paymentTimelineDao.observe(reservationId)

    /**
     * Transactions are found by reservation id, but breakdowns are found by transaction id, so
     * reading a full timeline needs one breakdown flow per transaction.
     */
    override fun observePaymentTimelineTransactions(reservationId: String) =
        paymentTimelineTransactionDao.observeByReservationId(reservationId)

    override fun observePaymentTimelineTransaction(transactionId: String) =
        paymentTimelineTransactionDao.observeById(transactionId)

    override fun observePaymentTimelineTransactionBreakdowns(paymentTimelineTransactionId: String): Flow<List<PaymentTimelineTransactionBreakdownEntity>> {
        return paymentTimelineTransactionBreakdownDao.observe(paymentTimelineTransactionId)
    }

    override suspend fun delete(reservationId: String) {
        TODO("Not yet implemented")
    }
}
