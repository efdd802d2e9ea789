/*
 * Builds a SelectableFrequency with defaults of single, disabled and unselected, so callers
 * override only what matters.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui.items

fun createSelectableFrequency(
    type: SelectableFrequencyType = SelectableFrequencyType.SINGLE,
    isEnabled: Boolean = false,
    isSelected: Boolean = false,
) = SelectableFrequency(
    type = type,
    isEnabled = isEnabled,
    isSelected = isSelected,
)
