/*
 * Fetches the Stripe publishable key on the IO dispatcher in two steps. It first loads the current
 * reservation to get the property's city code. It then asks the remote repo for the key for that
 * city and the requested service type. Each ApiResult variant is turned into a Success or into a
 * Failure carrying GetStripePublishableKeyException.
 */
package com.soldevik.payments.providers.stripe.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.providers.stripe.arch.remote.StripePublishableKeyResponse
import com.soldevik.payments.providers.stripe.arch.remote.StripeRemoteRepo
import com.soldevik.payments.providers.stripe.models.StripePublishableKey
import com.soldevik.reservation.arch.GetReservationUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetStripePublishableKeyUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val stripeRemoteRepo: StripeRemoteRepo
) : BaseResultUseCase<StripePublishableKey, GetStripePublishableKeyUseCase.Params>(), GetStripePublishableKeyUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetStripePublishableKeyUseCase.Params): Result<StripePublishableKey> {
        val result = getReservationUseCase(Unit)
        // A reservation failure is returned as is, retyped to this use case's result type, and no
        // remote call is made.
        if (result is Failure) { return result.conformToResultType() }

        // Only reached when the reservation result is not a Failure, so getOrThrow yields the
        // reservation here.
        val cityCode = result.getOrThrow().property.cityCode
        val response = stripeRemoteRepo.getStripePublishableKey(cityCode, params.serviceType)
        // The when covers all four ApiResult variants. An API error folds its code and errors into
        // the message, so code 404 gives "404 -> <errors>".
        return when (response) {
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(response.data)
            is ApiResult.ApiError -> toFailure("${response.code} -> ${response.errors}")
            is ApiResult.NetworkError -> toFailure("Connection error")
            is ApiResult.UnknownError -> toFailure("Failed while processing getStripePublishableKey() response", response.error)
        }
    }

    /**
     * A successful response with a null body still becomes a Failure, so no key is ever built from
     * missing data.
     */
    private fun unwrapSuccessfulResponse(it: StripePublishableKeyResponse?): Result<StripePublishableKey> =
        if (it == null) toFailure("No stripe publishable key was returned")
        else Success(StripePublishableKey(it.key))

    /**
     * Pairs the message with an optional cause so every branch above produces the same typed
     * Failure.
     */
    private fun toFailure(message: String, cause: Throwable? = null): Failure<StripePublishableKey> =
        Failure(GetStripePublishableKeyException(message, cause))
}
