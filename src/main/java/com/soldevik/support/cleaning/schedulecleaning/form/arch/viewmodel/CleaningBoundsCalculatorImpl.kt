package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.ext.isBeforeOrEqualTo
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.getEndDaysOffset
import com.soldevik.support.cleaning.models.getStartHoursOffset
import java.util.TimeZone
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal class CleaningBoundsCalculatorImpl(
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
) : CleaningBoundsCalculator {

    // Note: Bounds are always calculated on the property's timezone
    private val startOfWorkingTime = LocalTime.of(9, 0)

    /**
     * 1) From date: We get the target date closest to now.
     * * * 1.1) At first, we take the current time and add the start hours offset of the period/single cleaning
     * plus one hour. If this is after the move-out date, then no cleaning will be allowed.
     * * * 1.2) If that time is before the move-in date, the move-in date is used instead. A time after the start
     * of working time moves to the next day.
     *
     * 2) To date: We get the target date furthest from now.
     * * * 2.1) We take the move-out date and exclude the end days offset of the period/single cleaning.
     *
     * Both dates are then moved towards each other to the closest allowed cleaning day that is not excluded.
     */
    override fun computeBounds(
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        propertyTimeZone: TimeZone,
        isPeriodical: Boolean,
        cleaningConfigurationDetails: CleaningConfigurationDetails
    ): CleaningBounds {
        // Create the bounds
        val propertyZone: ZoneId = ZoneId.of(propertyTimeZone.id, ZoneId.SHORT_IDS)
        // Both stay-ends are shifted into the property zone so that local times and dates reflect
        // the property's own day.
        val startDate = moveInDate.withZoneSameInstant(propertyZone)
        val endDate = moveOutDate.withZoneSameInstant(propertyZone)
        // Null when the earliest possible slot is already past move-out.
        val boundFrom = applyStartOffset(
            moveInDate = startDate,
            moveOutDate = endDate,
            isPeriodical = isPeriodical,
            cleaningConfigurationDetails
        )
        val boundTo = moveOutDate.withZoneSameInstant(propertyZone).applyEndOffset(
            isPeriodical = isPeriodical,
            cleaningConfigurationDetails = cleaningConfigurationDetails
        )

        // Make sure that the bounds don't include prohibited values
        val cleaningDays: List<DayOfWeek> = cleaningConfigurationDetails.cleaningDays.map { it.dayOfWeek }
        val excludedDates = cleaningConfigurationDetails.excludedDates
        // Each end walks towards the other, bounded by the other's unadjusted value.
        val from = boundFrom.findValidDate(
            until = boundTo,
            cleaningDays = cleaningDays,
            excludeDates = excludedDates,
            moveBackward = false
        )
        val to = boundTo.findValidDate(
            until = boundFrom,
            cleaningDays = cleaningDays,
            excludeDates = excludedDates,
            moveBackward = true
        )

        return CleaningBounds(from = from, to = to)
    }

    /**
     * Based on the start offset and the current date, the calculation is applied in order to find the
     * correct closer date. If no date is available, null is returned.
     */
    private fun applyStartOffset(
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        isPeriodical: Boolean,
        cleaningConfigurationDetails: CleaningConfigurationDetails
    ): LocalDate? {
        // This is an hour count, used with plusHours.
        val startDaysOffset = cleaningConfigurationDetails.getStartHoursOffset(isPeriodical)

        val now = currentZonedDateTimeProvider.currentZonedDateTime.withZoneSameInstant(moveInDate.zone)
        // Find the correct start date
        var start: ZonedDateTime = now.plusHours(startDaysOffset + 1.toLong())
        // isAfter compares instants, so the zones may differ. A null here also nulls the to bound,
        // because to is searched only up to boundFrom.
        if (start.isAfter(moveOutDate)) {
            return null
        }
        var reservationStartCopy = moveInDate
        // A move-in after 09:00 property time counts from the next day. Exactly 09:00 keeps the
        // same day.
        if (reservationStartCopy.toLocalTime().isAfter(startOfWorkingTime)) {
            reservationStartCopy = reservationStartCopy.plusDays(1)
        }
        if (start.isBefore(reservationStartCopy)) {
            // Move-in wins without a further day shift, since it was already adjusted above.
            start = reservationStartCopy
        } else if (start.toLocalTime().isAfter(startOfWorkingTime)) {
            start = start.plusDays(1)
        }

        return start.toLocalDate()
    }

    /**
     *  Find the correct date based on the end offset negative calculation.
     */
    private fun ZonedDateTime.applyEndOffset(
        isPeriodical: Boolean,
        cleaningConfigurationDetails: CleaningConfigurationDetails
    ): LocalDate {
        val endDaysOffset = cleaningConfigurationDetails.getEndDaysOffset(isPeriodical)

        // Time of day is dropped. Move-out on the 20th with offset 2 gives the 18th.
        return minusDays(endDaysOffset.toLong()).toLocalDate()
    }

    private fun LocalDate.isInvalid(
        cleaningDays: List<DayOfWeek>,
        excludeDates: List<LocalDate>
    ) = !cleaningDays.contains(dayOfWeek) || excludeDates.contains(this)

    private fun LocalDate.isRangeFinished(
        moveBackward: Boolean,
        until: LocalDate
    ) = (moveBackward && isBefore(until)) || (!moveBackward && isAfter(until))

    private fun LocalDate?.findValidDate(
        until: LocalDate?,
        cleaningDays: List<DayOfWeek>,
        excludeDates: List<LocalDate>,
        moveBackward: Boolean
    ): LocalDate? {
        // Each step moves towards until, so the loop always ends. With no cleaning days, every
        // date is invalid and the result is null.
        val step: Long = if (moveBackward) -1 else 1

        if (until == null || this == null) {
            return null
        } else {
            var date: LocalDate = this
            // Only dates reached by stepping are checked against until. A valid starting date is
            // returned even if it lies past until.
            while (date.isInvalid(cleaningDays, excludeDates)) {
                date = date.plusDays(step)
                if (date.isRangeFinished(moveBackward, until)) {
                    return null
                }
            }
            return date
        }
    }

    override fun checkIfValidCleaningDaysExists(
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        propertyTimeZone: TimeZone,
        cleaningConfiguration: CleaningConfiguration,
    ): Boolean {
        if (cleaningConfiguration.enabled.not()) return false
        val cleaningConfigurationDetails = cleaningConfiguration.configuration ?: return false
        val bounds = computeBounds(
            moveInDate = moveInDate,
            moveOutDate = moveOutDate,
            propertyTimeZone = propertyTimeZone,
            isPeriodical = false,
            cleaningConfigurationDetails = cleaningConfigurationDetails
        )
        if (bounds.from == null || bounds.to == null) return false
        // from can still be after to, since the starting dates aren't range-checked.
        return bounds.from.isBeforeOrEqualTo(bounds.to)
    }
}
