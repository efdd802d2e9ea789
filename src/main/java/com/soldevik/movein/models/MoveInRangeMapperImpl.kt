/*
 * Builds the move-in time text by formatting times in the property's time zone with TimeFormatter
 * and placing them in one of three string resources. The start time is formatted on every call,
 * while the end time is formatted only for a self check-in window that has an end.
 */
package com.soldevik.movein.models

import androidx.annotation.StringRes

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.time.TimeFormatter

import java.util.TimeZone

import org.threeten.bp.ZonedDateTime

class MoveInRangeMapperImpl(
    private val timeFormatter: TimeFormatter
) : MoveInRangeMapper {

    override fun map(
        closedRangePlaceholder: Int,
        openRangePlaceholder: Int,
        noRangePlaceholder: Int,
        isSelfCheckIn: Boolean,
        selectedDateStart: ZonedDateTime,
        selectedDateEnd: ZonedDateTime?,
        propertyTimeZone: TimeZone
    ): TextResource {

        // This is formatted once up front because every branch passes it as the first format
        // argument.
        val startTime = timeFormatter.formatTime(
            date = selectedDateStart,
            timeZone = propertyTimeZone
        )

        // Self check-in with an end puts the start and end into the closed placeholder. Self
        // check-in without an end puts only the start into the open placeholder. Without self
        // check-in, any end is ignored and the no-range placeholder gets only the start.
        return when {
            isSelfCheckIn && selectedDateEnd != null -> {
                mapSelfCheckInWithTimeframe(
                    closedRangePlaceholder = closedRangePlaceholder,
                    formattedStart = startTime,
                    selectedDateEnd = selectedDateEnd,
                    propertyTimeZone = propertyTimeZone
                )
            }
            isSelfCheckIn && selectedDateEnd == null -> TextResource.fromStringId(
                id = openRangePlaceholder,
                startTime
            )
            else -> TextResource.fromStringId(
                id = noRangePlaceholder,
                startTime
            )
        }
    }

    private fun mapSelfCheckInWithTimeframe(
        @StringRes closedRangePlaceholder: Int,
        formattedStart: String,
        selectedDateEnd: ZonedDateTime,
        propertyTimeZone: TimeZone
    ): TextResource {
        // The end is formatted in the same property time zone as the start.
        val endTime = timeFormatter.formatTime(
            date = selectedDateEnd,
            timeZone = propertyTimeZone
        )

        return TextResource.fromStringId(
            id = closedRangePlaceholder,
            formattedStart,
            endTime
        )
    }
}
