/*
 * Streams one payment timeline transaction as a model, but only after a reservation load has
 * succeeded. The flow emits the reservation result first, then switches to the local repository's
 * observation of the requested id and maps each entity it emits, passing null through as null. An
 * exception from the reservation load, the repository or the mapper is logged with the id and
 * replaced by one null emission.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import com.soldevik.paymenttimeline.models.PaymentTimelineMapper
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObservePaymentTimelineTransactionUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
    private val paymentTimelineMapper: PaymentTimelineMapper,
    private val logger: Logger
) : BaseFlowUseCase<PaymentTimelineTransaction?, ObservePaymentTimelineTransactionUseCase.Params>(), ObservePaymentTimelineTransactionUseCase {

    private val tag = javaClass.simpleName

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override fun doWork(params: ObservePaymentTimelineTransactionUseCase.Params): Flow<PaymentTimelineTransaction?> {
        // The reservation has to load successfully before the transaction is observed
        return flow {
            // The reservation value is never read downstream: it only gates the chain, so a throw
            // from getOrThrow skips observation entirely.
            emit(getReservationUseCase(Unit).getOrThrow())
        }.transformLatest {
            emitAll(paymentTimelineLocalRepo.observePaymentTimelineTransaction(params.transactionId))
        }.map { entity ->
            entity?.let { paymentTimelineMapper.toPaymentTimelineTransaction(it) }
        }.catch { e ->
            logger.warning(tag, "Failed to load transaction with id: ${params.transactionId}. Reason: ${e.message}")
            // After catch emits this null the flow completes, so later local changes to this
            // transaction are no longer observed.
            emit(null)
        }
    }
}
