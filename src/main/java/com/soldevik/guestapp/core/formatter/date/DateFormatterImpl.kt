/*
 * Formats local and zoned dates by a DateFormat, picking per call between a device-adapted
 * localized formatter and the raw pattern; every overload goes through the same private builder,
 * which makes a new formatter each time.
 */
package com.soldevik.guestapp.core.formatter.date

import com.soldevik.locale.datetime.DeviceDateTimeInfoProvider
import com.soldevik.localeprovider.LocaleProvider
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.TimeZone

internal class DateFormatterImpl(
    private val localeProvider: LocaleProvider,
    private val deviceDateTimeInfoProvider: DeviceDateTimeInfoProvider
) : DateFormatter {

    private fun getAsFormatter(dateFormat: DateFormat): DateTimeFormatter {
        // Localized formats let the device provider rewrite the pattern, then use the current
        // locale, which is read anew on each call.
        return if (dateFormat.localizedAble) {
            val currentLocale = localeProvider.currentLocale
            DateTimeFormatter.ofPattern(
                deviceDateTimeInfoProvider.getPatternFor(dateFormat.pattern),
                currentLocale
            )
        } else {
            DateTimeFormatter.ofPattern(dateFormat.pattern)
        }
    }

    override fun formatDate(date: LocalDate, format: DateFormat): String {
        return date.format(getAsFormatter(format))
    }

    override fun formatDate(date: LocalDateTime, format: DateFormat): String {
        return date.format(getAsFormatter(format))
    }

    override fun formatDate(date: ZonedDateTime, format: DateFormat, timeZone: TimeZone): String {
        // Keeps the same instant while moving to the target zone, so 10:00 UTC prints as 11:00 for
        // Europe/Oslo in winter.
        return date.withZoneSameInstant(ZoneId.of(timeZone.id)).format(getAsFormatter(format))
    }
}
