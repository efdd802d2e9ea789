/*
 * Fetches the current reservation, takes its property's city code and posts it to the remote repo
 * to obtain a Plaid link token. The outcome is turned into this module's Result type: a
 * reservation failure is passed through, and every remote error becomes a Failure that wraps a
 * GetPlaidLinkTokenException.
 */
package com.soldevik.payments.providers.plaid.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.providers.plaid.arch.remote.PlaidLinkTokenPayload
import com.soldevik.payments.providers.plaid.arch.remote.PlaidLinkTokenResponse
import com.soldevik.payments.providers.plaid.arch.remote.PlaidRemoteRepo
import com.soldevik.payments.providers.plaid.models.PlaidLinkToken
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation

import kotlinx.coroutines.CoroutineDispatcher

internal class GetPlaidLinkTokenUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val plaidRemoteRepo: PlaidRemoteRepo
) : GetPlaidLinkTokenUseCase, BaseResultUseCase<PlaidLinkToken, Unit>() {

    /**
     * The dispatcher is taken from the injected set, so the remote call runs on the io dispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * The suppression covers the cast to Success<Reservation>: every result that is not a Failure
     * is treated as a Success.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(params: Unit): Result<PlaidLinkToken> =
        when (val getReservationResult = getReservationUseCase(Unit)) {
            is Failure -> getReservationResult.conformToResultType()
            else ->
                PlaidLinkTokenPayload(
                    cityCode = (getReservationResult as Success<Reservation>).data.property.cityCode
                ).run {
                    // Each ApiResult case maps to one outcome. ApiError puts the code before its
                    // errors, so code 400 yields the message "400 -> " followed by the errors.
                    // NetworkError gets a fixed message, and only UnknownError keeps its error as
                    // the cause.
                    when (val getPlaidLinkTokenResponse = plaidRemoteRepo.getPlaidLinkToken(plaidLinkTokenPayload = this)) {
                        is ApiResult.ApiSuccess -> getPlaidLinkTokenResponse.data.unwrapSuccessfulResponse()
                        is ApiResult.ApiError -> "${getPlaidLinkTokenResponse.code} -> ${getPlaidLinkTokenResponse.errors}".toFailure()
                        is ApiResult.NetworkError -> "Connection error".toFailure()
                        is ApiResult.UnknownError -> "Failed while processing getPlaidLinkToken() response".toFailure(getPlaidLinkTokenResponse.error)
                    }
                }
        }

    /**
     * The receiver is nullable because a successful call can carry no body. A null body becomes a
     * Failure instead of throwing.
     */
    private fun PlaidLinkTokenResponse?.unwrapSuccessfulResponse(): Result<PlaidLinkToken> =
        if (this == null) {
            "No plaid link token was returned".toFailure()
        } else {
            Success(PlaidLinkToken(token))
        }

    /**
     * The receiver string becomes the exception message, and cause is null unless the caller
     * passes one.
     */
    private fun String.toFailure(cause: Throwable? = null) =
        Failure<PlaidLinkToken>(
            throwable = GetPlaidLinkTokenException(
                message = this,
                cause = cause
            )
        )
}
