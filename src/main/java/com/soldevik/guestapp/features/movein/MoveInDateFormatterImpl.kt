/*
 * Builds move-in display text from a formatted date, a comma, and a time phrase that the range
 * mapper picks from three string templates. Both parts use the property's time zone, and the date
 * part uses the start instant converted into that zone.
 */
package com.soldevik.guestapp.features.movein

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.movein.R
import com.soldevik.movein.models.MoveIn
import com.soldevik.movein.models.MoveInRangeMapper

import java.util.TimeZone

import org.threeten.bp.ZoneId

internal class MoveInDateFormatterImpl(
    private val dateFormatter: DateFormatter,
    private val moveInRangeMapper: MoveInRangeMapper
) : MoveInDateFormatter {

    override fun format(moveIn: MoveIn, propertyTimeZone: TimeZone): TextResource {
        val output = TextResource.builder()
        // SHORT_IDS lets short ids such as EST resolve to -05:00 instead of throwing, while full
        // region ids such as Europe/Oslo pass through unchanged.
        val zoneId = ZoneId.of(propertyTimeZone.id, ZoneId.SHORT_IDS)
        // Keeps the same instant but moves its wall-clock fields into the property zone, so a
        // start late in the evening in UTC can fall on the next calendar day at the property.
        val time = moveIn.selectedDateStart.withZoneSameInstant(zoneId)
        output.append(
            dateFormatter.formatDate(
                time,
                DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
                propertyTimeZone
            )
        )
        output.append(", ")
        // The mapper receives the unconverted start and end along with the zone and the self
        // check-in flag, and chooses among the closed, open and no-range templates.
        output.append(
            moveInRangeMapper.map(
                closedRangePlaceholder = R.string.move_in_time_with_range,
                openRangePlaceholder = R.string.move_in_time_with_open_range,
                noRangePlaceholder = R.string.move_in_time_with_no_range,
                isSelfCheckIn = moveIn.isSelfCheckIn,
                selectedDateStart = moveIn.selectedDateStart,
                selectedDateEnd = moveIn.selectedDateEnd,
                propertyTimeZone = propertyTimeZone
            )
        )
        return output
    }

}
