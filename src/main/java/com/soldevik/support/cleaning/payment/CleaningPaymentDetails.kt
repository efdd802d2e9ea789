/*
 * The data a cleaning booking needs to be charged: its schedule (frequency, days, period), chosen
 * services, an optional message, and the payment provider, method and amount.
 */
package com.soldevik.support.cleaning.payment

import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day

/**
 * Immutable value; the payment strategy keeps a copy() of it with only the message replaced.
 */
data class CleaningPaymentDetails(
    val frequency: CleaningPreviewPeriodicalFrequency?,
    val days: List<Day>,
    val services: List<CleaningService>,
    val period: CleaningPreviewPeriod,
    val message: String?,
    val paymentMethodId: String?,
    val paymentProvider: PaymentProvider,
    val paymentMethodAmount: PaymentMethodAmount
)
