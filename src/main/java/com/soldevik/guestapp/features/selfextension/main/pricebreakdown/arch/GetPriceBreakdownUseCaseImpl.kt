/*
 * Builds a price breakdown for extending the current reservation to a requested end date. run
 * first fetches the reservation and then the payment-provider configuration, and either failure is
 * passed through, retyped, as the result. The self-extension payment method types, the property's
 * city code and the end date form the payload, which is sent to the remote repository with the
 * reservation id. Each ApiResult outcome becomes either a Success holding the mapped breakdown or
 * a Failure wrapping GetPriceBreakdownException with a message built from the error.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.CalculateExtensionPlanPayload
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PriceBreakdownRemoteRepo
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PriceBreakdownResponse
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdown
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdownMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.models.getEnabledConfigurations
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.CoroutineDispatcher

class GetPriceBreakdownUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val priceBreakdownRemoteRepo: PriceBreakdownRemoteRepo,
    private val priceBreakdownMapper: PriceBreakdownMapper,
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase
) : BaseResultUseCase<PriceBreakdown, GetPriceBreakdownUseCase.Params>(),
    GetPriceBreakdownUseCase {

    /**
     * Supplies the io dispatcher from the injected set as the base class's dispatcher.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetPriceBreakdownUseCase.Params): Result<PriceBreakdown> {
        // The reservation must come first because its id and its property city code both feed the
        // remote request.
        return when (val result = getReservationUseCase(Unit)) {
            is Success -> getPriceBreakdown(result.data, params)
            is Failure -> result.conformToResultType()
        }
    }

    private suspend fun getPriceBreakdown(
        reservation: Reservation,
        params: GetPriceBreakdownUseCase.Params
    ): Result<PriceBreakdown> {
        // A configuration failure ends the flow before any remote call is made.
        return when (val paymentConfigResult = getPaymentProviderConfigurationUseCase(Unit)) {
            is Failure -> paymentConfigResult.conformToResultType()
            is Success -> {
                // Only configurations enabled for SELF_EXTENSION contribute, so if none are
                // enabled the payload carries an empty method list.
                val paymentConfigs = paymentConfigResult.get()
                    .getEnabledConfigurations(ServiceType.SELF_EXTENSION)

                val payload = CalculateExtensionPlanPayload(
                    paymentConfigs.map { it.paymentMethodType },
                    reservation.property.cityCode,
                    params.endDate
                )

                // An ApiError message joins the code and errors, so code 422 gives a message
                // starting with "422 -> ". Only UnknownError keeps the underlying throwable as the
                // cause.
                when (val result = priceBreakdownRemoteRepo.getPriceBreakdown(
                    reservation.id,
                    payload
                )) {
                    is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(result.data)
                    is ApiResult.ApiError -> "${result.code} -> ${result.errors}".toFailure()
                    is ApiResult.NetworkError -> "Connection error".toFailure()
                    is ApiResult.UnknownError -> {
                        val message =
                            "Failed while processing getPriceBreakdown() response"
                        message.toFailure(result.error)
                    }
                }
            }
        }
    }

    private fun unwrapSuccessfulResponse(
        response: PriceBreakdownResponse?
    ): Result<PriceBreakdown> {
        // A successful call can still carry a null body, which is reported as a Failure instead of
        // being mapped.
        return if (response == null) {
            "No pricebreakdown was returned".toFailure()
        } else {
            val priceBreakdown = priceBreakdownMapper.toPriceBreakDown(response)
            Success(priceBreakdown)
        }
    }

    /**
     * Uses the receiver string as the exception message, with an optional cause, so every failure
     * branch yields the same exception type.
     */
    private fun String.toFailure(cause: Throwable? = null):
        Failure<PriceBreakdown> = Failure(GetPriceBreakdownException(this, cause))
}
