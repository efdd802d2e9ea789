/*
 * Pairs a frequency option with enabled and selected flags; the set names the recurring options.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui.items

data class SelectableFrequency(
    val type: SelectableFrequencyType,
    val isEnabled: Boolean,
    val isSelected: Boolean,
)

val periodicalSelectableFrequencies = setOf(
    SelectableFrequencyType.WEEKLY,
    SelectableFrequencyType.BI_WEEKLY,
)
