/*
 * Defines the two inputs the bank transfer landing view model handles: loading summary data for a
 * chosen term plan, end date and installments, and starting the transfer flow.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import org.threeten.bp.LocalDate

sealed class BankTransferLandingIntent {

    data class LoadData(
        val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        val endDate: LocalDate,
        val installments: Installments,
    ) : BankTransferLandingIntent()

    data object StartFlow : BankTransferLandingIntent()
}
