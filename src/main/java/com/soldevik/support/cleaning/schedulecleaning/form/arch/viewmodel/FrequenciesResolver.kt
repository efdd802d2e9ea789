package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.getEndDaysOffset
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.periodicalSelectableFrequencies
import org.threeten.bp.LocalDate

class FrequenciesResolver {

    /**
     * [SelectableFrequency] can be disabled in the event that there is
     * no available range for a day to be scheduled in order for the first cleaning to happen
     * for the total duration that is specified in [CleaningConfigurationDetails].
     * It uses the corresponding criteria to distinguish which frequencies are available.
     */
    fun resolveEnabledFrequencies(
        selectedDate: LocalDate,
        moveOutDate: LocalDate,
        frequencies: List<SelectableFrequency>,
        cleaningConfigurationDetails: CleaningConfigurationDetails
    ): List<SelectableFrequency> {
        // True when selectedDate plus the total-duration end offset lands after moveOutDate. For
        // example, 1 Mar plus 30 days is 31 Mar, which is after a 20 Mar move-out. A date landing
        // exactly on moveOutDate stays enabled.
        val doesNotExceedMoveOut = selectedDate.plusDays(
            cleaningConfigurationDetails.getEndDaysOffset(isPeriodical = true).toLong()
        ).isAfter(moveOutDate)

        // Order is kept. Periodical frequencies always get isEnabled overwritten, and all others
        // keep their own value.
        return frequencies.map {
            if (periodicalSelectableFrequencies.contains(it.type)) {
                it.copy(isEnabled = !doesNotExceedMoveOut)
            } else {
                it
            }
        }
    }
}
