/*
 * Creates a self-extension on the server for the current reservation and turns the outcome into a
 * Result<SelfExtension>. run first loads the reservation, builds the request payload from the
 * caller's payment details plus the reservation's city code, and sends it under the reservation
 * id. Each ApiResult branch then becomes either a Success built by selfExtensionMapper or a
 * Failure wrapping CreateSelfExtensionException. That exception carries a SessionCreationError
 * chosen by selfExtensionHttpErrorMapper for HTTP errors, and Undefined for every other failure.
 * The use case reports appCoroutineDispatchers.io as its dispatcher.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch

import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo
import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.CreateSelfExtensionPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.SelfExtensionResponse
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.TotalAmountPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtension
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionMapper
import com.soldevik.httpclient.ApiResult.ApiError
import com.soldevik.httpclient.ApiResult.ApiSuccess
import com.soldevik.httpclient.ApiResult.NetworkError
import com.soldevik.httpclient.ApiResult.UnknownError
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.models.SessionCreationError.Undefined
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class CreateSelfExtensionUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val selfExtensionRemoteRepo: SelfExtensionRemoteRepo,
    private val selfExtensionHttpErrorMapper: SelfExtensionHttpErrorMapper,
    private val selfExtensionMapper: SelfExtensionMapper
) : BaseResultUseCase<SelfExtension, CreateSelfExtensionUseCase.Params>(),
    CreateSelfExtensionUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: CreateSelfExtensionUseCase.Params): Result<SelfExtension> {
        val reservationResult = getReservationUseCase(Unit)
        if (reservationResult is Failure) {
            // A reservation failure is passed through retyped rather than wrapped, so callers get
            // the reservation error and not a CreateSelfExtensionException.
            return reservationResult.conformToResultType()
        }
        // Reached only when the result is not a Failure, so getOrThrow is expected to yield the
        // reservation here.
        val reservation = reservationResult.getOrThrow()

        val payload = buildCreateSelfExtensionPayload(reservation, params.paymentDetails)

        // The when is used as an expression with no else branch, so it must cover all four
        // ApiResult cases.
        return when (val response = selfExtensionRemoteRepo.createSelfExtension(reservation.id, payload)) {
            is ApiSuccess -> unwrapSuccessfulResponse(response.data)

            is ApiError -> {
                // The status and error list go to the mapper, e.g. 404 whose first error is
                // RESERVATION_NOT_FOUND gives ReservationNotFound, and an unlisted status gives
                // Undefined.
                val httpErrorCode =
                    selfExtensionHttpErrorMapper.map(response.code, response.errors)
                // The message joins the status and the error list's string form, e.g. "409 ->
                // [...]".
                buildFailure(
                    message = "${response.code} -> ${response.errors}",
                    sessionCreationError = httpErrorCode
                )
            }

            is NetworkError -> buildFailure(
                message = "Connection error",
                sessionCreationError = Undefined
            )

            is UnknownError -> {
                // This is the only failure path that keeps an underlying throwable as the cause.
                buildFailure(
                    message = "Failed while processing createSelfExtension() response",
                    cause = response.error,
                    sessionCreationError = Undefined
                )
            }
        }
    }

    /**
     * id comes from the term-plan info id, and paymentMethodId comes from the details'
     * paymentMethodId. These two ids are easy to swap. Only cityCode comes from the
     * reservation.
     */
    private fun buildCreateSelfExtensionPayload(
        reservation: Reservation,
        paymentDetails: SelfExtensionPaymentDetails
    ): CreateSelfExtensionPayload = CreateSelfExtensionPayload(
        id = paymentDetails.termPlansPaymentMethodsInfo.id,
        paymentPlanId = paymentDetails.termPlansPaymentMethodsInfo.paymentPlanId,
        end = paymentDetails.endDate,
        installments = paymentDetails.termPlansPaymentMethodsInfo.installments,
        surcharge = paymentDetails.termPlansPaymentMethodsInfo.surcharge,
        paymentMethodType = paymentDetails.paymentMethodType,
        totalAmount = TotalAmountPayload(
            value = paymentDetails.paymentMethodTotal.totalAmount,
            currency = paymentDetails.paymentMethodTotal.currency
        ),
        paymentMethodId = paymentDetails.paymentMethodId,
        provider = paymentDetails.paymentProvider,
        cityCode = reservation.property.cityCode
    )

    /**
     * A successful call with a null body becomes a Failure with Undefined, not a Success.
     */
    private fun unwrapSuccessfulResponse(
        selfExtensionResponse: SelfExtensionResponse?
    ): Result<SelfExtension> = selfExtensionResponse?.let { response ->
        Success(data = selfExtensionMapper.map(response))
    } ?: buildFailure(
        message = "No booking request response was returned",
        sessionCreationError = Undefined
    )

    /**
     * cause defaults to null, so only callers that pass one get a chained throwable; every failure
     * built here has the same exception type.
     */
    private fun buildFailure(
        message: String,
        cause: Throwable? = null,
        sessionCreationError: SessionCreationError,
    ) = Failure<SelfExtension>(
        throwable = CreateSelfExtensionUseCase.CreateSelfExtensionException(
            message = message,
            cause = cause,
            sessionCreationError = sessionCreationError
        )
    )
}
