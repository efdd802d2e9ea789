/*
 * Sealed hierarchy of the bank transfer details screen's modes, so the state holds exactly one:
 * content, loading or error.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.payments.models.PaymentErrorResources

sealed class BankTransferDetailsScreenMode {

    data object Content : BankTransferDetailsScreenMode()

    /**
     * Loading carries its own message text.
     */
    data class LoadingState(val text: TextResource) : BankTransferDetailsScreenMode()

    data class Error(
        val paymentErrorResources: PaymentErrorResources
    ) : BankTransferDetailsScreenMode()
}
