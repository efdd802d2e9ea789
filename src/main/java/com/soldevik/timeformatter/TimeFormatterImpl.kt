/*
 * Formats times as lowercase strings, using a 24-hour or AM/PM pattern chosen from the device
 * setting and the current locale. All three overloads go through the same formatter. The
 * LocalDateTime overload drops the date first. The ZonedDateTime overload first moves the instant
 * into the given zone, so 12:00Z formatted for Europe/Berlin in winter reads 13:00.
 */
package com.soldevik.timeformatter

import com.soldevik.guestapp.core.formatter.time.TimeFormat
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.locale.datetime.DeviceDateTimeInfoProvider
import com.soldevik.localeprovider.LocaleProvider
import java.util.TimeZone
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class TimeFormatterImpl(
    private val localeProvider: LocaleProvider,
    private val deviceDateTimeInfoProvider: DeviceDateTimeInfoProvider
) : TimeFormatter {
    override fun formatTime(date: LocalDateTime): String = formatTime(date.toLocalTime())

    override fun formatTime(date: ZonedDateTime, timeZone: TimeZone): String {
        return date.withZoneSameInstant(ZoneId.of(timeZone.id))
            .format(dateTimeFormatter)
            .lowercase()
    }

    override fun formatTime(time: LocalTime): String {
        return time.format(dateTimeFormatter)
            .lowercase()
    }

    private val timeFormat
        get() = if (deviceDateTimeInfoProvider.hasUser24HourFormat)
            TimeFormat.TIME_24_FORMAT
        else
            TimeFormat.TIME_AM_PM

    /**
     * This is a getter, so the pattern and locale are read again on every format call, and a
     * change to the device setting takes effect at once.
     */
    private val dateTimeFormatter
        get() = DateTimeFormatter.ofPattern(
            deviceDateTimeInfoProvider.getPatternFor(timeFormat.pattern),
            localeProvider.currentLocale
        )
}
