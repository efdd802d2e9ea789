/*
 * Result of localized date-time formatting: either NotAvailable, or an Available subtype holding
 * date and time text, with a city name added for a different timezone.
 */
package com.soldevik.localizeddatetimeformatter

import com.soldevik.core.platform.resources.TextResource

sealed class LocalizedFormattedDateTime {
    /**
     * Callers can read formattedDate and formattedTime from Available without checking the
     * subtype.
     */
    sealed class Available(
        open val formattedDate: String,
        open val formattedTime: String,
    ) : LocalizedFormattedDateTime() {
        data class SameTimezone(
            override val formattedDate: String,
            override val formattedTime: String
        ) : Available(formattedDate, formattedTime)

        data class DifferentTimezone(
            override val formattedDate: String,
            override val formattedTime: String,
            val cityName: TextResource
        ) : Available(formattedDate, formattedTime)
    }

    @SuppressWarnings("DataClassShouldBeImmutable")
    data object NotAvailable : LocalizedFormattedDateTime()
}
