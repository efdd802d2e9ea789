/*
 * Test builders for the preview response and its nested objects, filled with neutral defaults so
 * each test sets only the fields it checks.
 */
package com.soldevik.support.cleaning.arch.remote

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Arguments are passed by position in the constructor's order, and instances and
 * excludedInstances, like the two amounts, share a type, so a reorder would swap values without a
 * compile error.
 */
fun createCleaningPreviewResponse(
    frequency: CleaningPreviewPeriodicalFrequencyResponse? = createCleaningPreviewPeriodicalFrequencyResponse(),
    days: List<String> = listOf(),
    services: List<CleaningServicesResponse> = listOf(),
    period: CleaningPreviewPeriodResponse = createCleaningPreviewPeriodResponse(),
    instances: List<LocalDate> = listOf(),
    excludedInstances: List<LocalDate> = listOf(),
    instanceAmount: BigDecimal = BigDecimal.ZERO,
    totalAmount: BigDecimal = BigDecimal.ZERO,
    currency: CleaningCurrencyResponse = createCleaningCurrencyResponse(),
    paymentMethodAmounts: List<PaymentMethodAmountResponse> = listOf()
) = CleaningPreviewResponse(
    frequency, days, services, period, instances, excludedInstances,
    instanceAmount, totalAmount, currency, paymentMethodAmounts
)

fun createCleaningPreviewPeriodicalFrequencyResponse(
    type: String = "type",
    occurrences: Int = 0
) = CleaningPreviewPeriodicalFrequencyResponse(type, occurrences)

/**
 * Both ends default to the same date, so from equals to unless a test overrides one.
 */
fun createCleaningPreviewPeriodResponse(
    from: LocalDate = LocalDate.of(1989, 1, 23),
    to: LocalDate = LocalDate.of(1989, 1, 23)
) = CleaningPreviewPeriodResponse(from, to)

/**
 * Every amount defaults to BigDecimal.ZERO.
 */
fun createPaymentMethodAmountResponse(
    type: String = "type",
    fee: BigDecimal = BigDecimal.ZERO,
    feePercentage: BigDecimal = BigDecimal.ZERO,
    totalAmount: BigDecimal = BigDecimal.ZERO
) = PaymentMethodAmountResponse(type, fee, feePercentage, totalAmount)
