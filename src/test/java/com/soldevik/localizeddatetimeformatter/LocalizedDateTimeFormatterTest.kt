/*
 * Robolectric tests of the localized date/time formatter built from the date and time formatter
 * modules under US English. map turns an instant into a formatted date and time in either a given
 * property zone or the device's default zone, and returns NotAvailable for null. One test changes
 * the default timezone and is undone after each test. Another changes the 24-hour setting, and
 * another overrides the locale to German.
 */
package com.soldevik.localizeddatetimeformatter

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.formatter.day.DayFormat
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.formatter.DayFormatterModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.localizeddatetimeformatter.LocalizedDateTimeFormatterModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class LocalizedDateTimeFormatterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
    private val deviceDateTimeInfoProvider = LocaleModule.provideGetUserDateTimePattern(app, localeProvider)
    private val timeFormatter = TimeFormatterModule.provideTimeFormatter(localeProvider, deviceDateTimeInfoProvider)
    private val formatter = LocalizedDateTimeFormatterModule.provideLocalizedDateTimeFormatter(
        DateFormatterModule.provideDateFormatter(localeProvider, deviceDateTimeInfoProvider),
        timeFormatter,
    )

    private val athens = TimeZone.getTimeZone("Europe/Athens")
    private val cityName = TextResource.fromText("Athens")
    private val lateEveningUtc = ZonedDateTime.parse("2024-03-15T22:30:00Z")
    /**
     * Read when the test instance is created, before any test changes it, so restoreTimeZone can
     * put it back.
     */
    private val defaultTimeZone = TimeZone.getDefault()

    @After
    fun restoreTimeZone() = TimeZone.setDefault(defaultTimeZone)

    @Test
    fun formatsDateAndTimeInThePropertysTimezone() {
        // Athens is two hours ahead of UTC here, so 22:30 UTC crosses midnight into the next day.
        // The time shows as 12:30 am and the date as the following Saturday, and the city name is
        // carried through unchanged.
        assertEquals(
            LocalizedFormattedDateTime.Available.DifferentTimezone("Sat, Mar 16, 2024", "12:30 am", cityName),
            formatter.map(lateEveningUtc, TimezoneInfo.DifferentTimezone(athens, cityName)),
        )
    }

    @Test
    fun sameTimezoneUsesTheDevicesZoneAndNoDateIsNotAvailable() {
        // SameTimezone formats in the JVM default zone. New York is four hours behind UTC at this
        // instant, so 22:30 UTC becomes 6:30 pm on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        assertEquals(
            LocalizedFormattedDateTime.Available.SameTimezone("Fri, Mar 15, 2024", "6:30 pm"),
            formatter.map(lateEveningUtc, TimezoneInfo.SameTimezone),
        )
        assertEquals(LocalizedFormattedDateTime.NotAvailable, formatter.map(null, TimezoneInfo.SameTimezone))
    }

    @Test
    fun timeFollowsTheUsers24HourSetting() {
        // The formatter was built before the setting changes, yet follows it, so the setting is
        // read on each format call. With 24-hour time, Athens' 00:30 shows as "00:30" instead of
        // "12:30 am".
        ShadowSettings.set24HourTimeFormat(true)
        assertEquals("00:30", timeFormatter.formatTime(lateEveningUtc, athens))
        ShadowSettings.set24HourTimeFormat(false)
        // The LocalTime overload takes no zone. 21:05 prints as "9:05 pm" under the 12-hour
        // setting.
        assertEquals("9:05 pm", timeFormatter.formatTime(LocalTime.of(21, 5)))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun datesAndDaysFollowTheLocale() {
        val formatted = formatter.map(lateEveningUtc, TimezoneInfo.DifferentTimezone(athens, cityName))
        // Under German, the same Athens instant gives an abbreviated weekday with a dot, the day
        // before the month, and the month name in German.
        assertEquals("Sa., 16. März 2024", (formatted as LocalizedFormattedDateTime.Available).formattedDate)
        val dayFormatter = DayFormatterModule.provideDayFormatter(localeProvider)
        assertEquals("Montag", dayFormatter.formatDay(DayOfWeek.MONDAY, DayFormat.FULL_NAME))
        assertEquals("M", dayFormatter.formatDay(DayOfWeek.MONDAY, DayFormat.SINGLE_LETTER))
    }
}
