/*
 * Contract for working out, in a property's time zone, the earliest and latest dates a stay allows
 * for cleaning, and whether any such date exists. In the implementation shown, the boolean check
 * reuses computeBounds for single cleanings.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import java.util.TimeZone
import org.threeten.bp.ZonedDateTime

interface CleaningBoundsCalculator {
    /**
     * The result's from or to is null when no allowed date exists on that side.
     */
    fun computeBounds(
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        propertyTimeZone: TimeZone,
        isPeriodical: Boolean,
        cleaningConfigurationDetails: CleaningConfigurationDetails
    ): CleaningBounds

    /**
     * True only when both bounds exist and from is not after to.
     */
    fun checkIfValidCleaningDaysExists(
        moveInDate: ZonedDateTime,
        moveOutDate: ZonedDateTime,
        propertyTimeZone: TimeZone,
        cleaningConfiguration: CleaningConfiguration
    ): Boolean
}
