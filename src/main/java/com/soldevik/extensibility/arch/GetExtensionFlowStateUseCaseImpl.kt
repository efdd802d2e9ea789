/*
 * Decides which self-extension flow state to show for the current reservation. The reservation and
 * the payment provider configuration are unwrapped with getOrThrow rather than passed on as a
 * Failure. If no payment method is enabled for SELF_EXTENSION, the state is Disabled and
 * extensibility is never requested. Otherwise the extensibility result and the reservation's
 * pending-extension reason choose the state, and an extensibility failure is returned converted to
 * this use case's result type.
 */
package com.soldevik.extensibility.arch

import com.soldevik.enums.PendingExtensionReason
import com.soldevik.enums.PendingExtensionReasonMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.providers.models.hasEnabledPaymentMethod
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.CoroutineDispatcher

class GetExtensionFlowStateUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getExtensibilityUseCase: GetExtensibilityUseCase,
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
    private val getReservationUseCase: GetReservationUseCase
) : BaseResultUseCase<ExtensionFlowState, Unit>(), GetExtensionFlowStateUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit): Result<ExtensionFlowState> {
        // Fetched before the payment check, so its getOrThrow runs even when the flow ends up
        // Disabled.
        val reservation = getReservationUseCase(Unit).getOrThrow()
        return if (hasEnabledPaymentMethod()) {
            checkSelfExtensionFlowState(reservation)
        } else Success(ExtensionFlowState.Disabled)

    }

    private suspend fun checkSelfExtensionFlowState(reservation: Reservation): Result<ExtensionFlowState> {
        return when (val result = getExtensibilityUseCase(Unit)) {
            is Success -> {
                val data = result.data
                // Order matters because a pending reason wins over the extensibility flags. A
                // draft extension gives PendingBankTransfer even when isExtensionEnabled is false.
                // With no pending reason, an enabled extension on an unavailable property gives
                // PropertyNotAvailable.
                when {
                    PendingExtensionReasonMapper.fromValue(reservation.pendingExtensionReason) ==
                        PendingExtensionReason.DRAFT_EXTENSION -> {
                        Success(ExtensionFlowState.PendingBankTransfer)
                    }

                    PendingExtensionReasonMapper.fromValue(reservation.pendingExtensionReason) ==
                        PendingExtensionReason.PENDING_BOOKING_REQUEST -> {
                        Success(ExtensionFlowState.Pending)
                    }

                    data.isExtensionEnabled.not() -> Success(ExtensionFlowState.Disabled)

                    data.isPropertyAvailable.not() -> Success(ExtensionFlowState.PropertyNotAvailable)

                    else -> Success(ExtensionFlowState.Enabled)
                }
            }

            is Failure -> result.conformToResultType()
        }
    }

    private suspend fun hasEnabledPaymentMethod(): Boolean =
        getPaymentProviderConfigurationUseCase(Unit).getOrThrow()
            .hasEnabledPaymentMethod(ServiceType.SELF_EXTENSION)
}
