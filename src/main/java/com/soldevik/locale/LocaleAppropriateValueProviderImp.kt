/*
 * Picks between a metric and an imperial value from the measurement system ICU reports for the
 * current locale, returning the imperial one only when that system is US.
 */
package com.soldevik.locale

import android.icu.util.LocaleData
import android.icu.util.ULocale
import com.soldevik.localeprovider.LocaleProvider

class LocaleAppropriateValueProviderImp(
    private val localeProvider: LocaleProvider,
) : LocaleAppropriateValueProvider {

    override fun <T> takeMeasurement(metricValue: T, imperialValue: T): T {
        val uLocale = ULocale.forLocale(localeProvider.currentLocale)
        val measurementSystem = LocaleData.getMeasurementSystem(uLocale)
        // Any system other than US, including UK or one ICU adds later, falls back to metric.
        val useMetric = when (measurementSystem) {
            LocaleData.MeasurementSystem.SI -> true
            LocaleData.MeasurementSystem.UK -> true
            LocaleData.MeasurementSystem.US -> false
            else -> true
        }
        return when (useMetric) {
            true -> metricValue
            false -> imperialValue
        }
    }
}
