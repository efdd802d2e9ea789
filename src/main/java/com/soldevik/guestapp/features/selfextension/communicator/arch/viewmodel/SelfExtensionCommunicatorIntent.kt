/*
 * Defines the only intent a self-extension screen sends; the view model answers it by emitting a
 * state carrying the chosen installment.
 */
package com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel

import com.soldevik.enums.selfextension.Installments

/**
 * [SelfExtensionCommunicatorIntent] defines the "actions" handled by
 * [SelfExtensionCommunicatorViewModel].
 */
sealed class SelfExtensionCommunicatorIntent {

    data class RecalculatePriceBreakDown(val selectedInstallment: Installments) : SelfExtensionCommunicatorIntent()

}
