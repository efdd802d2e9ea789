package com.soldevik.payments.methods.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepo
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class DeletePaymentMethodUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val paymentMethodsRemoteRepo: PaymentMethodsRemoteRepo,
) : BaseNoResultUseCase<DeletePaymentMethodUseCase.Params>(),
    DeletePaymentMethodUseCase {

    /**
     * The remote deletion runs on the io dispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: DeletePaymentMethodUseCase.Params) {
        // If no reservation is returned, nothing is deleted and an error is raised. The
        // reservation is needed only for its property's city code.
        val reservation: Reservation = getReservationUseCase.invoke(Unit).get()
            ?: throw IllegalStateException("No reservation available to delete the payment method")
        // A failed request is raised too, so the caller does not take it for a deletion.
        val result = paymentMethodsRemoteRepo.deletePaymentMethod(
            paymentMethodId = params.paymentMethodId,
            cityCode = reservation.property.cityCode,
            provider = params.provider.value,
        )
        if (result !is ApiResult.ApiSuccess) throw IllegalStateException("Failed to delete the payment method: $result")
    }
}
