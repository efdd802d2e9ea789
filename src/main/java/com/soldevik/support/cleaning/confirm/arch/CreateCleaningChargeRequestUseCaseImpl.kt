/*
 * Builds a cleaning charge request for the current reservation and sends it through the charges
 * remote repo, with the IO dispatcher as the use case's dispatcher. The run method fetches the
 * reservation first, then assembles one payload from the CleaningPaymentDetails. It combines the
 * cleaning details from createRequest with the payment fields from createPaymentPayload. A
 * successful response is mapped into a ChargeRequest and a missing body becomes a Failure.
 * Network, unknown and API errors are thrown as CreateCleaningChargeRequestException, each
 * carrying a SessionCreationError.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.payments.charges.arch.remote.ChargeRequestResponse
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.payments.charges.arch.remote.PaymentPayload
import com.soldevik.payments.charges.models.ChargeRequest
import com.soldevik.payments.charges.models.ChargeRequestMapper
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.cleaning.arch.remote.CleaningCreateChargeRequestPayload
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningFrequencyPayload
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningPayload
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningPeriodPayload
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.cleaning.payment.CleaningPaymentDetails

import kotlinx.coroutines.CoroutineDispatcher

class CreateCleaningChargeRequestUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val chargesRemoteRepo: ChargesRemoteRepo,
    private val chargeRequestMapper: ChargeRequestMapper,
    private val createCleaningChargeErrorMapper: CreateCleaningChargeErrorMapper
) : BaseResultUseCase<ChargeRequest, CreateCleaningChargeRequestUseCase.Params>(),
    CreateCleaningChargeRequestUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: CreateCleaningChargeRequestUseCase.Params): Result<ChargeRequest> {
        // A failed reservation lookup throws here, so no charge request is sent; the reservation
        // id ties both the outer payload and its details to that reservation.
        val reservation = getReservationUseCase(Unit).getOrThrow()

        val cleaningChargeRequestPayload = createPayload(reservation.id, params.cleaningPaymentDetails)
        // Only ApiError goes through the error mapper, using the response code and errors. Network
        // and unknown errors both become SessionCreationError.Undefined, and only the unknown case
        // keeps the original error as the cause. All three error cases throw rather than return a
        // Failure.
        return when (val response = chargesRemoteRepo.createChargeRequest(cleaningChargeRequestPayload)) {
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(response.data)
            is ApiResult.NetworkError -> throwException(
                "Connection error",
                SessionCreationError.Undefined,
            )
            is ApiResult.UnknownError -> throwException(
                "Failed to create charge request with $params",
                SessionCreationError.Undefined,
                response.error
            )
            is ApiResult.ApiError -> throwException(
                """
                    Failed to create charge request with $params
                    ${response.code} -> ${response.errors}
                """.trimIndent(),
                createCleaningChargeErrorMapper.map(response.code, response.errors)
            )
        }
    }

    /**
     * The reservation id appears twice, at the top level and again inside the details payload.
     */
    private fun createPayload(
        reservationId: String,
        cleaningPaymentDetails: CleaningPaymentDetails
    ) =
        CleaningCreateChargeRequestPayload(
            reservationId = reservationId,
            type = ServiceType.CLEANING.rawValue,
            details = createRequest(reservationId, cleaningPaymentDetails),
            payment = createPaymentPayload(
                cleaningPaymentDetails.paymentMethodId,
                cleaningPaymentDetails.paymentProvider,
                cleaningPaymentDetails.paymentMethodAmount
            )
        )

    private fun createRequest(
        reservationId: String,
        cleaningPaymentDetails: CleaningPaymentDetails
    ): SubmitCleaningPayload {
        // The cleaning type depends only on whether a frequency is present. For example, details
        // with frequency null give AD_HOC, and any non-null frequency gives PERIODICAL.
        val cleaningType = when (cleaningPaymentDetails.frequency) {
            null -> CleaningType.AD_HOC
            else -> CleaningType.PERIODICAL
        }
        // This is null exactly when the type above is AD_HOC, so the type and frequency fields
        // always agree.
        val submitCleaningFrequencyPayload = cleaningPaymentDetails.frequency?.let {
            SubmitCleaningFrequencyPayload(
                type = it.type.value,
                occurrences = it.occurrences
            )
        }
        // The period bounds are copied unchanged, with no ordering check here.
        val period =
            SubmitCleaningPeriodPayload(
                from = cleaningPaymentDetails.period.from,
                to = cleaningPaymentDetails.period.to
            )
        // A null, empty or whitespace-only message is sent as null.
        return SubmitCleaningPayload(
            reservationId = reservationId,
            type = cleaningType.value,
            frequency = submitCleaningFrequencyPayload,
            days = cleaningPaymentDetails.days.map { it.value },
            services = cleaningPaymentDetails.services.map { it.rawType },
            period = period,
            message = cleaningPaymentDetails.message?.takeIf { it.isNotBlank() }
        )
    }

    /**
     * Fee, fee percentage and total amount pass through unchanged from PaymentMethodAmount, and
     * paymentMethodId may be null.
     */
    private fun createPaymentPayload(
        paymentMethodId: String?,
        paymentProvider: PaymentProvider,
        paymentMethodAmount: PaymentMethodAmount
    ) =
        PaymentPayload(
            type = paymentMethodAmount.type.value,
            provider = paymentProvider.value,
            fee = paymentMethodAmount.fee,
            feePercentage = paymentMethodAmount.feePercentage,
            totalAmount = paymentMethodAmount.totalAmount,
            paymentMethodId = paymentMethodId
        )

    /**
     * The Nothing return type lets each call stand as a when branch in run, even though run
     * returns Result.
     */
    private fun throwException(
        message: String,
        sessionCreationError: SessionCreationError,
        cause: Throwable? = null,
    ): Nothing {
        throw CreateCleaningChargeRequestException(message, cause, sessionCreationError)
    }

    /**
     * A success with a null body is returned as a Failure with SessionCreationError.Undefined
     * instead of being thrown, unlike the error branches in run.
     */
    private fun unwrapSuccessfulResponse(response: ChargeRequestResponse?): Result<ChargeRequest> {
        return when (response) {
            null -> {
                val exception = CreateCleaningChargeRequestException(
                    "Did not return create charge response",
                    cause = null,
                    SessionCreationError.Undefined
                )
                Failure(exception)
            }
            else -> {
                val chargeRequest = chargeRequestMapper.toChargeRequest(response)
                Success(chargeRequest)
            }
        }
    }

}
