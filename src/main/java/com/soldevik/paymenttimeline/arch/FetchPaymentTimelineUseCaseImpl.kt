/*
 * Fetches one reservation's payment timeline from the remote repo and stores it locally, with an
 * in-memory rate limiter keyed by reservation id deciding whether a fetch happens at all. run
 * works under a mutex in a fixed order: purge the limiter entry if forceRefresh is set, check
 * staleness, fetch, then save and touch only on ApiSuccess. Any other result leaves the entry
 * stale, so the next call tries again. savePaymentTimeline maps the response into a timeline
 * entity, transaction entities and breakdown entities, then writes all three in a single repo
 * call.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.paymenttimeline.arch.FetchPaymentTimelineUseCase.Params
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineRemoteRepo
import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineResponse
import com.soldevik.paymenttimeline.models.PaymentTimelineMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FetchPaymentTimelineUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val paymentTimelineRemoteRepo: PaymentTimelineRemoteRepo,
    private val paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
    private val paymentTimelineMapper: PaymentTimelineMapper,
    private val fetchPaymentTimelineInMemoryRateLimiter: FetchPaymentTimelineInMemoryRateLimiter
) : BaseNoResultUseCase<Params>(), FetchPaymentTimelineUseCase {
    /**
     * Serializes run on this instance, so two concurrent callers cannot both see a stale entry and
     * fetch twice.
     */
    private val mutex: Mutex = Mutex()

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Params) {
        mutex.withLock {

            if (params.forceRefresh)
                fetchPaymentTimelineInMemoryRateLimiter.purge(params.reservationId)

            // A fresh entry ends the call without a network request, so after a purge this check
            // always passes.
            if (!fetchPaymentTimelineInMemoryRateLimiter.isStale(params.reservationId)) return

            val response = paymentTimelineRemoteRepo.getPaymentTimeline(
                reservationId = params.reservationId
            )

            if (response is ApiResult.ApiSuccess) {
                savePaymentTimeline(params.reservationId, response.data!!)
                // Touch comes after the save, so an exception while mapping or inserting skips it
                // and the entry stays stale.
                fetchPaymentTimelineInMemoryRateLimiter.touch(params.reservationId)
            }
        }
    }

    private suspend fun savePaymentTimeline(
        reservationId: String,
        response: PaymentTimelineResponse
    ) {
        val paymentTimeline = paymentTimelineMapper.toPaymentTimelineEntity(reservationId, response)

        val paymentTimelineTransactions = paymentTimelineMapper.toPaymentTimelineTransactionEntities(reservationId,
            response.transactions)

        // Breakdowns are keyed by transaction id rather than reservation id, then flattened across
        // every transaction into one list.
        val paymentTimelineTransactionBreakdowns = response.transactions.flatMap { transaction ->
            paymentTimelineMapper.toPaymentTimelineTransactionBreakdownEntities(transaction.id, transaction.breakdown)
        }

        paymentTimelineLocalRepo.insertPaymentTimeline(
            paymentTimeline,
            paymentTimelineTransactions,
            paymentTimelineTransactionBreakdowns
        )
    }
}
