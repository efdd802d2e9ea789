/*
 * Formats past times relative to a fixed current instant, as the largest whole unit. The provider
 * returns the same instant for both clocks, so results never depend on the real time.
 */
package com.soldevik.formatter.timeline

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule
import com.soldevik.textresource.asString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class DifferenceFromTodayTimelineFormatterTest {

    private val now = ZonedDateTime.parse("2024-03-15T12:00:00Z")
    private val formatter = TimelineDateFormatModule.providesDifferenceFromTodayTimelineFormatter(
        object : CurrentZonedDateTimeProvider {
            override val currentZonedDateTime = now
            override val currentDateTimeUtc = now
        }
    )

    private fun ago(iso: String) = formatter.format(ZonedDateTime.parse(iso)).asString(RuntimeEnvironment.getApplication())

    @Test
    fun pastTimesShowTheLargestWholeUnit() {
        // Worked cases: 3 days 5 hours shows 3d, 17 days shows 2w, about 13 and a half months
        // shows 1y, and 59 min 30 s shows 59m. In each case the remainder is dropped.
        assertEquals("3d", ago("2024-03-12T07:00:00Z"))
        assertEquals("2w", ago("2024-02-27T12:00:00Z"))
        assertEquals("1y", ago("2023-02-01T12:00:00Z"))
        assertEquals("59m", ago("2024-03-15T11:00:30Z"))
    }

    @Test
    fun underAMinuteOrInTheFutureIsNow() {
        // 59 seconds earlier is under a minute and shows Now, and five days ahead also maps to the
        // NOW unit.
        assertEquals("Now", ago("2024-03-15T11:59:01Z"))
        assertEquals(
            FormattedTimelineInfoUnit.NOW,
            formatter.enhancedInfoFormat(ZonedDateTime.parse("2024-03-20T12:00:00Z")).unit,
        )
    }
}
