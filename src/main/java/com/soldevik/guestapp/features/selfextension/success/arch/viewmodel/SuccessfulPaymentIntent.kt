/*
 * Inputs the successful-payment screen sends to its view model: LoadData carries the payment
 * method, plan info, end date and installments used to build the summary, and ClickClose asks to
 * leave the screen.
 */
package com.soldevik.guestapp.features.selfextension.success.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import org.threeten.bp.LocalDate

sealed class SuccessfulPaymentIntent {
    data class LoadData(
        val paymentMethodType: PaymentMethodType,
        val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        val endDate: LocalDate,
        val installments: Installments,
    ) : SuccessfulPaymentIntent()

    object ClickClose : SuccessfulPaymentIntent()
}
