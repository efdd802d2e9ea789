/*
 * Turns the three payment intents into one final payment result. Each handler stores a
 * PaymentResult under PaymentResultKey in the shared communicator, then emits a persisted
 * OnNavigateBack event. The view model keeps no screen state (Unit). The hasCompletedPaymentFlow
 * flag lets only the first handled intent take effect, so a later intent, such as a cancel after
 * success, changes nothing.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.payments.models.IyzicoPaymentError
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator

import javax.inject.Inject

@JvmSuppressWildcards
internal class IyzicoProviderViewModel @Inject constructor(
    private val internalViewModelCommunicator: InternalViewModelCommunicator
) : BaseViewModel<Unit, IyzicoProviderIntent, IyzicoProviderUIEvent>() {
    /**
     * Set by whichever handler runs first and never reset, so one instance reports at most one
     * result.
     */
    private var hasCompletedPaymentFlow: Boolean = false

    override fun initialState() {}

    override suspend fun handleIntent(intent: IyzicoProviderIntent) {
        when (intent) {
            ProcessFailedPayment -> handleProcessFailedPayment()
            ProcessSuccessfulPayment -> handleProcessSuccessfulPayment()
            CancelFlow -> handleCancelFlow()
        }
    }

    private fun handleCancelFlow() {
        // The flag is set before publishing, so a repeated cancel cannot store a second result or
        // navigate back twice.
        if (hasCompletedPaymentFlow) return
        hasCompletedPaymentFlow = true

        internalViewModelCommunicator.set(
            PaymentResultKey,
            PaymentResult.Cancelled
        )
        emitPersistedUIEvent(OnNavigateBack)
    }

    private fun handleProcessSuccessfulPayment() {
        if (hasCompletedPaymentFlow) return
        hasCompletedPaymentFlow = true

        // Success always reports CREDIT_CARD as the method, and failure always reports
        // IyzicoPaymentError.Undefined.
        val paymentResult = PaymentResult.Succeed(
            paymentMethodType = PaymentMethodType.CREDIT_CARD
        )
        internalViewModelCommunicator.set(
            PaymentResultKey,
            paymentResult
        )
        emitPersistedUIEvent(OnNavigateBack)
    }

    private fun handleProcessFailedPayment() {
        if (hasCompletedPaymentFlow) return
        hasCompletedPaymentFlow = true
        val paymentResult = PaymentResult.Failed(
            paymentError = IyzicoPaymentError.Undefined
        )
        internalViewModelCommunicator.set(
            PaymentResultKey,
            paymentResult
        )
        emitPersistedUIEvent(OnNavigateBack)
    }
}
