/*
 * Builds the frequency options. An enabled, selected single option always comes first. It is
 * followed by one disabled, unselected option for each periodical frequency of known type.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui.items

import com.soldevik.support.cleaning.models.PeriodicalFrequency

class SelectableFrequencyMapper {

    fun map(frequencies: List<PeriodicalFrequency>): List<SelectableFrequency> {
        val single = SelectableFrequency(type = SelectableFrequencyType.SINGLE, isEnabled = true, isSelected = true)
        // An UNDEFINED type maps to null and is dropped, so input [WEEKLY, UNDEFINED] yields
        // [SINGLE, WEEKLY].
        val periodicals = frequencies.mapNotNull { frequency ->
            SelectableFrequencyType.from(frequencyType = frequency.type)?.let { type ->
                SelectableFrequency(
                    type = type,
                    isEnabled = false,
                    isSelected = false,
                )
            }
        }
        return listOf(single) + periodicals
    }
}
