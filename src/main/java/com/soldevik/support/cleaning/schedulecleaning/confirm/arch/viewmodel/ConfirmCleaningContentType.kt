/*
 * Lists what the confirm-cleaning screen can show: its data, a loading state with an optional
 * message, preview and submit errors that say whether retry is offered, and a payment error
 * carrying its display resources.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.payments.models.PaymentErrorResources

sealed class ConfirmCleaningContentType {
    data object Data : ConfirmCleaningContentType()

    data class Loading(
        val message: TextResource?,
    ) : ConfirmCleaningContentType()

    data class ErrorFetchingPreview(
        val showRetry: Boolean,
    ) : ConfirmCleaningContentType()

    data class ErrorSubmittingCleaning(
        val showRetry: Boolean,
    ) : ConfirmCleaningContentType()

    data class ErrorProcessingPayment(
        val paymentErrorResources: PaymentErrorResources,
    ) : ConfirmCleaningContentType()
}
