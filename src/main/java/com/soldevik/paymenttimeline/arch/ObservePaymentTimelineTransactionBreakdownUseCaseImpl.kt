/*
 * Observes the stored breakdown rows for one transaction on the io dispatcher and maps each
 * emitted list into model objects. Any error from the repo flow or the mapping is logged with the
 * transaction id and replaced by one empty list, after which the flow completes.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionBreakdownUseCase.Params
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import com.soldevik.paymenttimeline.models.PaymentTimelineMapper
import com.soldevik.paymenttimeline.models.PaymentTimelineTransactionBreakdown
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ObservePaymentTimelineTransactionBreakdownUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
    private val paymentTimelineMapper: PaymentTimelineMapper,
    private val logger: Logger
) : BaseFlowUseCase<List<PaymentTimelineTransactionBreakdown>, Params>(),
    ObservePaymentTimelineTransactionBreakdownUseCase {
    /**
     * The runtime class name is used as the log tag.
     */
    private val tag: String = javaClass.simpleName

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override fun doWork(params: Params): Flow<List<PaymentTimelineTransactionBreakdown>> {
        return paymentTimelineLocalRepo.observePaymentTimelineTransactionBreakdowns(paymentTimelineTransactionId = params.transactionId)
            .map { it ->
                paymentTimelineMapper.toPaymentTimelineTransactionBreakdowns(it)
            }.catch { reason ->
                logger.warning(
                    tag,
                    "Failed to load breakdown for transaction with id: ${params.transactionId}. Reason: ${reason.message}"
                )
                // Collectors get an empty list instead of an exception. catch only covers upstream
                // failures, so errors thrown by the collector itself still propagate.
                emit(listOf())
            }
    }
}
