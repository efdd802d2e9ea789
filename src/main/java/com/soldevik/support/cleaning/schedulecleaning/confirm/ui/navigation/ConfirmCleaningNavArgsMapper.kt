/*
 * Turns the schedule form's selections into ConfirmCleaningNavArgs. Only selected add-on services,
 * selected days and the selected frequency are used, and services come from the configuration
 * details whose type matches a selected add-on. A single frequency yields no periodical frequency
 * and a one-day period. Any other type yields a periodical frequency counting the selected days
 * and a period ending at the last available date.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation

import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectableDay
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableAddOnService
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType.Companion.mapType

import org.threeten.bp.LocalDate

class ConfirmCleaningNavArgsMapper {

    fun map(
        selectableAddOnServices: List<SelectableAddOnService>,
        selectableDays: List<SelectableDay>,
        selectableFrequencies: List<SelectableFrequency>,
        firstInstance: LocalDate,
        lastAvailableDate: LocalDate,
        cleaningConfigurationDetails: CleaningConfigurationDetails
    ): ConfirmCleaningNavArgs {
        val cleaningServiceTypes = selectableAddOnServices
            .filter { it.isSelected }
            .map { it.cleaningServiceType }
        // Services are taken from the configuration, keeping its order; a selected type with no
        // matching service is simply dropped.
        val cleaningServices = cleaningConfigurationDetails.services.filter {
            cleaningServiceTypes.contains(it.type)
        }
        val days = selectableDays.filter { it.isSelected }.map {
            Day.from(it.day)
        }
        // Throws NoSuchElementException if no frequency is selected; if several are, the first
        // selected wins.
        val selectableFrequency = selectableFrequencies.first { it.isSelected }
        val (cleaningPreviewPeriodicalFrequency, endDate) = if (selectableFrequency.type == SelectableFrequencyType.SINGLE) {
            Pair(
                null,
                firstInstance
            )
        } else {
            // For example, three selected days with a non-single type give a frequency of the
            // mapped type with count 3, and a period from firstInstance to lastAvailableDate.
            Pair(
                CleaningPreviewPeriodicalFrequency(
                    selectableFrequency.type.mapType(),
                    days.size
                ),
                lastAvailableDate
            )
        }

        return ConfirmCleaningNavArgs(
            frequency = cleaningPreviewPeriodicalFrequency,
            days = days,
            services = cleaningServices,
            period = CleaningPreviewPeriod(
                firstInstance,
                endDate
            )
        )
    }
}
