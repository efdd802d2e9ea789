package com.soldevik.localizeddatetimeformatter

import com.soldevik.core.platform.resources.TextResource
import java.util.TimeZone

/**
 * Chooses the zone for formatting. The property's city name is carried only when the zones differ.
 */
sealed class TimezoneInfo {
    /**
     * Dates are formatted in the device's default timezone.
     */
    @SuppressWarnings("DataClassShouldBeImmutable")
    data object SameTimezone : TimezoneInfo()

    /**
     * Dates are formatted in the property's timezone; the city name is carried along
     * with the formatted result.
     */
    data class DifferentTimezone(val propertyTimezone: TimeZone, val cityName: TextResource) : TimezoneInfo()
}
