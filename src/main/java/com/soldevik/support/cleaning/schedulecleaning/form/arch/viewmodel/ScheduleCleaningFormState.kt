/*
 * Holds the whole schedule-cleaning form screen as one immutable snapshot: loading flag, open
 * section, cancel dialog, calendar grid, frequencies, weekdays, add-ons, price and timeslot.
 * Choices are not stored as separate fields; each selectable list carries its own isSelected
 * flags, and derived values are read from them.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.ui.rangecalendar.DayOfWeekItem
import com.soldevik.core.ui.rangecalendar.GridOfMonths
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableAddOnService
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType

data class ScheduleCleaningFormState(
    val isLoading: Boolean,
    val expandedSection: ScheduleCleaningFormSection,
    val isCancelDialogVisible: Boolean,
    val startDateLabel: TextResource,
    val sessionsLabel: TextResource?,
    val gridOfMonths: GridOfMonths,
    val daysOfWeek: List<DayOfWeekItem>,
    val selectableFrequencies: List<SelectableFrequency>,
    val selectableDays: List<SelectableDay>,
    val detailedFormattedPrice: DetailedFormattedPrice,
    val selectedServices: TextResource,
    val timeslot: Timeslot,
    val selectableAddOnServices: List<SelectableAddOnService>,
) {

    /**
     * True unless the selected frequency is SINGLE. With nothing selected, firstOrNull gives null,
     * and null != SINGLE, so an empty or unselected list also counts as periodical.
     */
    val isPeriodical: Boolean
        get() = selectableFrequencies
            .firstOrNull { it.isSelected }
            ?.type != SelectableFrequencyType.SINGLE
}
