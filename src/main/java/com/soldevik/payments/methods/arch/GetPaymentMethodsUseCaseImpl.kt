/*
 * Loads the payment methods open to the current reservation for one service type. run fetches the
 * reservation first and the provider configurations second, returning the first Failure it meets.
 * With both in hand it builds one payload per enabled configuration and asks the remote repo for
 * methods in the property's city. Each kind of ApiResult then becomes either a Failure carrying
 * GetPaymentMethodsException or a mapped list. That list drops bank transfer accounts when
 * move-out is fewer days away than the bank's configured barrier.
 */
package com.soldevik.payments.methods.arch

import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.arch.remote.PaymentMethodPayload
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepo
import com.soldevik.payments.methods.arch.remote.PaymentMethodsResponse
import com.soldevik.payments.methods.models.PaymentMethodMapper
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.models.PaymentProvidersConfigurations
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.models.getEnabledConfigurations
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveOutDate
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.temporal.ChronoUnit

internal class GetPaymentMethodsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val paymentMethodsRemoteRepo: PaymentMethodsRemoteRepo,
    private val getReservationUseCase: GetReservationUseCase,
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val paymentMethodMapper: PaymentMethodMapper,
) : BaseResultUseCase<List<PaymentMethod>, GetPaymentMethodsUseCase.Params>(),
    GetPaymentMethodsUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(
        params: GetPaymentMethodsUseCase.Params,
    ): Result<List<PaymentMethod>> {
        // A Failure here returns before the configuration use case is ever invoked.
        val reservationResult = getReservationUseCase(Unit)
        if (reservationResult is Failure) {
            // conformToResultType lets the Failure be returned as this method's
            // Result<List<PaymentMethod>> type.
            return reservationResult.conformToResultType()
        }
        val paymentProviderConfigurationResult = getPaymentProviderConfigurationUseCase(Unit)
        if (paymentProviderConfigurationResult is Failure) {
            return paymentProviderConfigurationResult.conformToResultType()
        }
        // This is reached only when neither result is a Failure, so getOrThrow is expected to
        // yield both values.
        return getPaymentMethods(
            serviceType = params.serviceType,
            reservation = reservationResult.getOrThrow(),
            paymentProvidersConfigurations = paymentProviderConfigurationResult.getOrThrow(),
        )
    }

    private suspend fun getPaymentMethods(
        serviceType: ServiceType,
        reservation: Reservation,
        paymentProvidersConfigurations: PaymentProvidersConfigurations,
    ): Result<List<PaymentMethod>> {
        // Each payload carries one enabled configuration's method type and provider; with none
        // enabled, an empty list is still sent.
        val paymentMethodPayloads = paymentProvidersConfigurations
            .getEnabledConfigurations(serviceType = serviceType)
            .map { paymentMethod ->
                PaymentMethodPayload(
                    type = paymentMethod.paymentMethodType,
                    provider = paymentMethod.paymentProvider,
                )
            }
        // Each ApiResult kind maps to exactly one Result, and only ApiSuccess can lead to Success.
        return when (
            val result = paymentMethodsRemoteRepo.fetchPaymentMethods(
                cityCode = reservation.property.cityCode,
                serviceType = serviceType.rawValue,
                paymentMethodPayloads = paymentMethodPayloads,
            )) {
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(
                paymentMethods = result.data,
                reservation = reservation,
                paymentProvidersConfigurations = paymentProvidersConfigurations,
            )
            is ApiResult.ApiError -> {
                // The code and errors are joined with an arrow, and no cause is attached.
                val exceptionMessage = "${result.code} -> ${result.errors}"
                Failure(GetPaymentMethodsUseCase.GetPaymentMethodsException(exceptionMessage))
            }
            is ApiResult.NetworkError -> {
                val exceptionMessage = "Connection error"
                Failure(GetPaymentMethodsUseCase.GetPaymentMethodsException(exceptionMessage))
            }
            is ApiResult.UnknownError -> {
                // Only this branch keeps the underlying error as the exception's cause.
                val exceptionMessage = "Failed while processing fetchPaymentMethods() response"
                Failure(
                    throwable = GetPaymentMethodsUseCase.GetPaymentMethodsException(
                        message = exceptionMessage,
                        cause = result.error,
                    ),
                )
            }
        }
    }

    private fun unwrapSuccessfulResponse(
        paymentMethods: PaymentMethodsResponse?,
        reservation: Reservation,
        paymentProvidersConfigurations: PaymentProvidersConfigurations,
    ): Result<List<PaymentMethod>> {
        // A successful call with no body is still reported as a Failure.
        if (paymentMethods == null) {
            return Failure(
                GetPaymentMethodsUseCase.GetPaymentMethodsException("No payment method was returned"),
            )
        }

        val currentLocalDate = currentLocalDateProvider.currentLocalDate
        // Converting to a local date drops the time, so the count below is in whole calendar days.
        val moveOutDate = reservation.moveOutDate.toLocalDate()

        // Bank transfer is only offered when the move-out is at least the configured number of days away
        val daysUntilMoveOut: Long = ChronoUnit.DAYS.between(currentLocalDate, moveOutDate)
        val bankTransferDaysBarrier = paymentProvidersConfigurations.bank.bankTransferDaysBarrier
        // Today the 10th and move-out the 15th gives 5, and with a barrier of 7, 5 < 7 removes
        // bank transfer. A past move-out gives a negative count, and move-out today gives 0, kept
        // only if the barrier is 0 or less.
        val shouldRemoveBankTransfer = daysUntilMoveOut < bankTransferDaysBarrier

        // Only BankTransferAccount entries are dropped, and only when the flag is set; other
        // mapped methods pass through.
        val availablePaymentMethods = paymentMethodMapper
            .toPaymentMethods(paymentMethods)
            .filterNot { shouldRemoveBankTransfer && it is PaymentMethod.BankTransferAccount }
        // The list may be empty when the mapper yields nothing or only removed bank transfers.
        return Success(availablePaymentMethods)
    }
}
