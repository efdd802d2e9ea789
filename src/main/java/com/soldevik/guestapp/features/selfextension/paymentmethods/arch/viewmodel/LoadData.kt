/*
 * Carries the term-plan payment-method info, per-method totals and an end date into the
 * payment-methods view model as one intent.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import org.threeten.bp.LocalDate

data class LoadData(
    val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
    val paymentMethodTotals: List<PaymentMethodTotal>,
    val endDate: LocalDate
) : SelfExtensionPaymentMethodsIntent()
