/*
 * Builds CleaningPaymentDetails with a default for every field, so a caller overrides only the
 * fields its case needs.
 */
package com.soldevik.support.cleaning.payment

import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.methods.models.createPaymentMethodAmount
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.createCleaningPreviewPeriod
import com.soldevik.support.cleaning.models.createCleaningPreviewPeriodicalFrequency

/**
 * Defaults are empty day and service lists, frequency, period and amount from their own create
 * helpers, non-null message and payment method id strings, and provider UNDEFINED; the arguments
 * go to the constructor by position in declaration order.
 */
fun createCleaningPaymentDetails(
    frequency: CleaningPreviewPeriodicalFrequency? = createCleaningPreviewPeriodicalFrequency(),
    days: List<Day> = listOf(),
    services: List<CleaningService> = listOf(),
    period: CleaningPreviewPeriod = createCleaningPreviewPeriod(),
    message: String? = "message",
    paymentMethodId: String? = "paymentMethodId",
    paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    paymentMethodAmount: PaymentMethodAmount = createPaymentMethodAmount()
) = CleaningPaymentDetails(frequency, days, services, period, message, paymentMethodId, paymentProvider, paymentMethodAmount)
