/*
 * Builds CleaningPreview values and their nested parts with fixed defaults, so a caller overrides
 * only the fields it cares about through named arguments.
 */
package com.soldevik.support.cleaning.models

import com.soldevik.methods.models.PaymentMethodAmount
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * With the defaults, every list is empty and both amounts are zero; the nested frequency, period
 * and currency come from their own builders.
 */
fun createCleaningPreview(
    frequency: CleaningPreviewPeriodicalFrequency? = createCleaningPreviewPeriodicalFrequency(),
    days: List<Day> = emptyList(),
    services: List<CleaningService> = emptyList(),
    period: CleaningPreviewPeriod = createCleaningPreviewPeriod(),
    instances: List<LocalDate> = emptyList(),
    excludedInstances: List<LocalDate> = emptyList(),
    instanceAmount: BigDecimal = BigDecimal.ZERO,
    totalAmount: BigDecimal = BigDecimal.ZERO,
    currency: CleaningCurrency = createCleaningCurrency(),
    paymentMethodAmounts: List<PaymentMethodAmount> = emptyList()
) = CleaningPreview(
    frequency, days, services, period, instances, excludedInstances, instanceAmount, totalAmount,
    currency, paymentMethodAmounts
)

/**
 * Occurrences default to zero, so a caller that needs a count must pass one.
 */
fun createCleaningPreviewPeriodicalFrequency(
    type: PeriodicalFrequencyType = PeriodicalFrequencyType.WEEKLY,
    occurrences: Int = 0
) =
    CleaningPreviewPeriodicalFrequency(type, occurrences)

/**
 * Both defaults are the same date, so the default period starts and ends on one day.
 */
fun createCleaningPreviewPeriod(
    from: LocalDate = LocalDate.of(1989, 1, 23),
    to: LocalDate = LocalDate.of(1989, 1, 23)
) = CleaningPreviewPeriod(from, to)
