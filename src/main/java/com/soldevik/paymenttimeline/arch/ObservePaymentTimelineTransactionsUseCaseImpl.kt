/*
 * Produces a stream of payment timeline transactions for the current reservation. It loads the
 * reservation once, then follows the local repo's transactions for that reservation's id and maps
 * each emitted entity list to domain transactions. Any failure along the way is logged as a
 * warning and turned into a single empty list.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import com.soldevik.paymenttimeline.models.PaymentTimelineMapper
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObservePaymentTimelineTransactionsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    internal val paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
    internal val paymentTimelineMapper: PaymentTimelineMapper,
    private val logger: Logger
) : BaseFlowUseCase<List<PaymentTimelineTransaction>, Unit>(), ObservePaymentTimelineTransactionsUseCase {
    private val tag = javaClass.simpleName


    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<List<PaymentTimelineTransaction>> {
        // fetches the reservation, then observes its transactions
        return flow<Reservation> {
            // invoke and throw if it's failed
            val reservation = getReservationUseCase(Unit).getOrThrow()
            // Only one reservation is emitted, so this builder finishes right after the load
            // succeeds.
            emit(reservation)
        }.transformLatest {
            // transformLatest would cancel an earlier repo observation if another reservation
            // arrived; with one emission, the observation runs for as long as it is collected.
            emitAll(paymentTimelineLocalRepo.observePaymentTimelineTransactions(it.id))
        }.map {
            it.map { transactionEntity ->
                paymentTimelineMapper.toPaymentTimelineTransaction(transactionEntity)
            }
        }.catch { e ->
            logger.warning(tag, "Failed to load transactions. Reason: ${e.message}")
            // A failure here, including from getOrThrow, ends the flow after this empty list, so
            // later repo changes are not delivered.
            emit(emptyList())
        }
    }

}
