/*
 * Streams the payment timeline of the current reservation. It loads the reservation once and
 * starts a non-forced fetch of that reservation's timeline. It then observes the locally stored
 * timeline entity for that reservation and maps it to the domain model. Failures while loading the
 * reservation, observing or mapping are logged and turn into a single null, while fetch failures
 * are handled separately.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.paymenttimeline.models.PaymentTimelineMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ObservePaymentTimelineUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchPaymentTimelineUseCase: FetchPaymentTimelineUseCase,
    private val paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
    private val paymentTimelineMapper: PaymentTimelineMapper,
    private val logger: Logger
) : BaseFlowUseCase<PaymentTimeline?, Unit>(), ObservePaymentTimelineUseCase {
    private val tag = javaClass.simpleName

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    /**
     * The upstream emits exactly one reservation, so flatMapLatest switches only once and the
     * result lives as long as the local repository's flow. Because onEach suspends until the fetch
     * returns or fails, observation starts only after the fetch has finished.
     */
    override fun doWork(params: Unit): Flow<PaymentTimeline?> =
        flow<Reservation> { emit(getReservationUseCase.invoke(Unit).getOrThrow()) }
            .onEach { reservation ->
                fetchPaymentTimelineIfNeeded(reservationId = reservation.id)
            }
            .flatMapLatest { reservation ->
                paymentTimelineLocalRepo.observePaymentTimeline(reservationId = reservation.id)
            }
            .map { paymentTimelineEntity ->
                paymentTimelineEntity?.let { paymentTimelineMapper.toPaymentTimeline(it) }
            }
            .catch { e ->
                logger.warning(tag, "Failed to load payment timeline. Reason: ${e.message}")
                // The map step also yields null when no entity is stored, so null covers both
                // cases, and the flow completes after this emission.
                emit(null)
            }

    // A failed fetch is only logged; the locally stored timeline is still observed.
    private suspend fun fetchPaymentTimelineIfNeeded(reservationId: String) {
        try {
            fetchPaymentTimelineUseCase.invoke(
                params = FetchPaymentTimelineUseCase.Params(
                    reservationId = reservationId,
                    forceRefresh = false
                )
            )
        } catch (e: Exception) {
            logger.warning(tag, e)
        }
    }
}
