/*
 * Maps each frequency type to the string resource shown as its title.
 */
package com.soldevik.support.cleaning.schedulecleaning.ui

import androidx.annotation.StringRes
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType

enum class PeriodicalFrequencyTypeResources(val type: PeriodicalFrequencyType, @StringRes val title: Int) {
    WEEKLY(
        type = PeriodicalFrequencyType.WEEKLY,
        title = R.string.cleaning_periodical_frequency_weekly,
    ),
    BI_WEEKLY(
        type = PeriodicalFrequencyType.BI_WEEKLY,
        title = R.string.cleaning_periodical_frequency_biweekly,
    ),
    /**
     * UNDEFINED has -1 rather than a string resource, so its title should not be resolved as text.
     */
    UNDEFINED(type = PeriodicalFrequencyType.UNDEFINED, title = -1),
}
