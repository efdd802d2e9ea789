/*
 * Holds a cleaning preview in domain form: schedule, dates, amounts, currency and
 * per-payment-method totals.
 */
package com.soldevik.support.cleaning.models

import com.soldevik.methods.models.PaymentMethodAmount
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * frequency is nullable; CleaningPreviewMapper keeps it null when the response carries none.
 */
data class CleaningPreview(
    val frequency: CleaningPreviewPeriodicalFrequency?,
    val days: List<Day>,
    val services: List<CleaningService>,
    val period: CleaningPreviewPeriod,
    val instances: List<LocalDate>,
    val excludedInstances: List<LocalDate>,
    val instanceAmount: BigDecimal,
    val totalAmount: BigDecimal,
    val currency: CleaningCurrency,
    val paymentMethodAmounts: List<PaymentMethodAmount>
)
