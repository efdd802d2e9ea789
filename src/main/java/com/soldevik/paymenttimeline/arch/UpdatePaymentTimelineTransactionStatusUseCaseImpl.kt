/*
 * Implements the status update by passing the transaction id and new status directly to the local
 * timeline repository, so only the stored copy is changed and no fetch or network call is made
 * here.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import kotlinx.coroutines.CoroutineDispatcher

internal class UpdatePaymentTimelineTransactionStatusUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val paymentTimelineLocalRepo: PaymentTimelineLocalRepo
) : BaseNoResultUseCase<UpdatePaymentTimelineTransactionStatusUseCase.Params>(),
    UpdatePaymentTimelineTransactionStatusUseCase {
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    /**
     * Exceptions from the repository are not caught here and propagate to whoever runs this use
     * case.
     */
    override suspend fun run(params: UpdatePaymentTimelineTransactionStatusUseCase.Params) {
        paymentTimelineLocalRepo.updatePaymentTimelineTransactionStatus(
            transactionId = params.transactionId,
            status = params.status
        )
    }
}
