/*
 * Loads the payment form for a transaction on the IO dispatcher. It first resolves the current
 * reservation, then asks the remote repo for the form with the reservation and transaction ids,
 * and maps the response into a Result. A reservation failure is passed through as is. Every other
 * non-success outcome becomes a Failure wrapping GetPaymentFormException.
 */
package com.soldevik.paymenttimeline.paymentform.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.paymenttimeline.paymentform.arch.remote.PaymentFormRemoteRepo
import com.soldevik.paymenttimeline.paymentform.arch.remote.PaymentFormResponse
import com.soldevik.paymenttimeline.paymentform.models.PaymentForm
import com.soldevik.paymenttimeline.paymentform.models.PaymentFormMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetPaymentFormUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val paymentFormRemoteRepo: PaymentFormRemoteRepo,
    private val paymentFormMapper: PaymentFormMapper
) : BaseResultUseCase<PaymentForm, GetPaymentFormUseCase.Params>(),
    GetPaymentFormUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetPaymentFormUseCase.Params): Result<PaymentForm> {
        val reservationResult = getReservationUseCase(Unit)
        // Returning early here skips the form request when the reservation lookup failed, and it
        // keeps getOrThrow below from running on a Failure.
        if (reservationResult is Failure) return reservationResult.conformToResultType()
        val reservationId = reservationResult.getOrThrow().id
        val transactionId = params.transactionId
        // An ApiError message joins the code and errors as "code -> errors". Only UnknownError
        // keeps its throwable as the cause.
        return when (val paymentFormResponse = paymentFormRemoteRepo.getPaymentForm(reservationId, transactionId)) {
            is ApiResult.ApiSuccess -> paymentFormResponse.data.unwrapSuccessfulResponse()
            is ApiResult.ApiError -> "${paymentFormResponse.code} -> ${paymentFormResponse.errors}".toFailure()
            is ApiResult.NetworkError -> "Connection error".toFailure()
            is ApiResult.UnknownError ->
                "Failed while processing getPaymentForm() response".toFailure(paymentFormResponse.error)
        }
    }

    private fun PaymentFormResponse?.unwrapSuccessfulResponse(): Result<PaymentForm> {
        // A successful call with no body still counts as a failure.
        if (this == null) return "No url was returned".toFailure()
        val paymentForm = paymentFormMapper.toPaymentForm(this)
        return Success(paymentForm)
    }

    private fun String.toFailure(cause: Throwable? = null): Failure<PaymentForm> =
        Failure(GetPaymentFormException(this, cause))
}
