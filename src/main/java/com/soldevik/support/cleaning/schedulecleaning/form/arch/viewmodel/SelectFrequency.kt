/*
 * Intent that carries the frequency type to select, as one SelectableFrequencyType value.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType

data class SelectFrequency(val type: SelectableFrequencyType) : ScheduleCleaningFormIntent()
