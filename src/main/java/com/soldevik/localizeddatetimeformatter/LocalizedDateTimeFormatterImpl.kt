/*
 * Builds a LocalizedFormattedDateTime from a nullable ZonedDateTime. A null date yields
 * NotAvailable. Otherwise the date and time are formatted separately in the zone chosen by
 * getPropertyTimeZone and wrapped in the Available subtype that matches the TimezoneInfo. Only the
 * DifferentTimezone result carries the city name.
 */
package com.soldevik.localizeddatetimeformatter

import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import org.threeten.bp.ZonedDateTime

class LocalizedDateTimeFormatterImpl(
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter,
) : LocalizedDateTimeFormatter {
    override fun map(date: ZonedDateTime?, timezoneInfo: TimezoneInfo): LocalizedFormattedDateTime {
        return if (date == null) {
            LocalizedFormattedDateTime.NotAvailable
        } else {
            val formattedDate = formatDate(date, timezoneInfo)
            val formattedTime = formatTime(date, timezoneInfo)
            // The when covers both TimezoneInfo subclasses, so a new subclass needs a branch here.
            when (timezoneInfo) {
                TimezoneInfo.SameTimezone ->
                    LocalizedFormattedDateTime.Available.SameTimezone(
                        formattedDate = formattedDate,
                        formattedTime = formattedTime
                    )
                is TimezoneInfo.DifferentTimezone ->
                    LocalizedFormattedDateTime.Available.DifferentTimezone(
                        formattedDate = formattedDate,
                        formattedTime = formattedTime,
                        cityName = timezoneInfo.cityName
                    )
            }
        }
    }

    /**
     * Date and time both take their zone from getPropertyTimeZone: the device default for
     * SameTimezone, otherwise the property zone. This keeps the two parts in agreement.
     */
    private fun formatDate(dateTime: ZonedDateTime, timezoneInfo: TimezoneInfo): String {
        return dateFormatter.formatDate(
            dateTime,
            DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
            timezoneInfo.getPropertyTimeZone()
        )
    }

    private fun formatTime(dateTime: ZonedDateTime, timezoneInfo: TimezoneInfo): String {
        return timeFormatter.formatTime(
            date = dateTime,
            timeZone = timezoneInfo.getPropertyTimeZone()
        )
    }
}
