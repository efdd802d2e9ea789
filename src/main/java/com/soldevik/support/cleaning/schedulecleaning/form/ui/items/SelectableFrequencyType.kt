/*
 * Lists the frequency choices shown in the form, each tied to a string resource for its title, and
 * converts between them and the model's PeriodicalFrequencyType.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui.items

import androidx.annotation.StringRes
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType

enum class SelectableFrequencyType(
    @StringRes val title: Int,
) {
    SINGLE(R.string.schedule_cleaning_frequency_single),
    WEEKLY(R.string.schedule_cleaning_frequency_weekly),
    BI_WEEKLY(R.string.schedule_cleaning_frequency_biweekly);

    companion object {
        /**
         * No model type maps to SINGLE; UNDEFINED gives null so callers can skip it.
         */
        fun from(frequencyType: PeriodicalFrequencyType): SelectableFrequencyType? {
            return when (frequencyType) {
                PeriodicalFrequencyType.WEEKLY -> WEEKLY
                PeriodicalFrequencyType.BI_WEEKLY -> BI_WEEKLY
                PeriodicalFrequencyType.UNDEFINED -> null
            }
        }

        /**
         * This reverses from, except that SINGLE becomes UNDEFINED, so SINGLE run through mapType
         * and then from yields null. As an extension declared in the companion, it needs the
         * companion in scope at the call site.
         */
        fun SelectableFrequencyType.mapType(): PeriodicalFrequencyType {
            return when (this) {
                SINGLE -> PeriodicalFrequencyType.UNDEFINED
                WEEKLY -> PeriodicalFrequencyType.WEEKLY
                BI_WEEKLY -> PeriodicalFrequencyType.BI_WEEKLY
            }
        }
    }
}
