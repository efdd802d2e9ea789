/*
 * Registers a Plaid account as a payment method. It loads the current reservation and the payment
 * provider configuration, then builds a CreatePaymentMethodPayload from the reservation's city
 * code, the Plaid provider and method type, and the caller's account id and public token. It sends
 * this payload through PaymentMethodsRemoteRepo. A success ends the run silently, while every
 * other ApiResult becomes a CreatePlaidAccountUseCaseException. HTTP errors are classified by
 * CreatePlaidAccountHttpErrorMapper, and all other failures are marked UNKNOWN.
 */
package com.soldevik.payments.providers.plaid.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.payments.methods.arch.remote.CreatePaymentMethodPayload
import com.soldevik.payments.methods.arch.remote.CreatePlaidPaymentMethodPayload
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepo
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.plaid.models.CreatePlaidAccountError
import com.soldevik.reservation.arch.GetReservationUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class CreatePlaidAccountUseCaseImpl @Inject constructor(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val getReservationUseCase: GetReservationUseCase,
  private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
  private val createPlaidAccountHttpErrorMapper: CreatePlaidAccountHttpErrorMapper,
  private val paymentMethodsRemoteRepo: PaymentMethodsRemoteRepo,
) : BaseNoResultUseCase<CreatePlaidAccountUseCase.Params>(), CreatePlaidAccountUseCase {

  override val dispatcher: CoroutineDispatcher
    get() = appCoroutineDispatchers.io

  override suspend fun run(params: CreatePlaidAccountUseCase.Params) {
    // Both lookups must succeed before any request is sent; a Failure rethrows its own throwable
    // unwrapped, so callers see that error rather than a CreatePlaidAccountUseCaseException.
    val reservationResult = getReservationUseCase(Unit)
    if (reservationResult is Failure) {
      throw reservationResult.throwable
    }

    val paymentProviderConfigurationResult = getPaymentProviderConfigurationUseCase(Unit)
    if (paymentProviderConfigurationResult is Failure) {
      throw paymentProviderConfigurationResult.throwable
    }
    // Failure has already been rethrown above, so this reads the Plaid section of the successful
    // configuration.
    val paymentConfig = paymentProviderConfigurationResult.getOrThrow().plaid
    val body = CreatePaymentMethodPayload(
      cityCode = reservationResult.getOrThrow().property.cityCode,
      provider = paymentConfig.paymentProvider,
      type = paymentConfig.paymentMethodType,
      plaid = CreatePlaidPaymentMethodPayload(
        accountId = params.accountId,
        publicToken = params.publicToken
      )
    )
    when (val result = paymentMethodsRemoteRepo.createPaymentMethod(body)) {
      is ApiResult.ApiSuccess -> {
        // Intentional. It is a NoResultUseCase.
      }

      is ApiResult.ApiError -> {
        // The message pairs status and errors; for example, a 409 whose first error is
        // PAYMENT_METHOD_ALREADY_EXISTS yields ALREADY_LINKED_ACCOUNT, and any other code or error
        // yields UNKNOWN.
        throw "${result.code} -> ${result.errors}".toThrowable(
          error = createPlaidAccountHttpErrorMapper.map(
            httpCode = result.code,
            errorCodes = result.errors,
          ),
        )
      }

      is ApiResult.NetworkError -> throw "Connection error".toThrowable()

      is ApiResult.UnknownError -> throw "Failed while processing CreatePlaidAccountUseCase response".toThrowable(
        cause = result.error,
      )
    }
  }

  /**
   * Wraps a message in the use case's exception; the error defaults to UNKNOWN, so the network and
   * unknown branches need not name one.
   */
  private fun String.toThrowable(
    cause: Throwable? = null,
    error: CreatePlaidAccountError = CreatePlaidAccountError.UNKNOWN
  ): Throwable = CreatePlaidAccountUseCase.CreatePlaidAccountUseCaseException(
    message = this,
    cause = cause,
    createPlaidAccountError = error
  )
}
