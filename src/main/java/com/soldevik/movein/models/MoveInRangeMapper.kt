/*
 * Declares how a move-in time window becomes display text. The caller passes three string resource
 * IDs, and the implementation picks one based on self check-in and on whether an end time exists.
 */
package com.soldevik.movein.models

import androidx.annotation.StringRes

import com.soldevik.core.platform.resources.TextResource

import java.util.TimeZone

import org.threeten.bp.ZonedDateTime

interface MoveInRangeMapper {

    fun map(
        @StringRes closedRangePlaceholder: Int,
        @StringRes openRangePlaceholder: Int,
        @StringRes noRangePlaceholder: Int,
        isSelfCheckIn: Boolean,
        selectedDateStart: ZonedDateTime,
        selectedDateEnd: ZonedDateTime?,
        propertyTimeZone: TimeZone
    ): TextResource
}
