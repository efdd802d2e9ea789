package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormState

internal class CleaningRuleContent(
    private val state: ScheduleCleaningFormState,
    private val onSeePricesClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Unlike the add-on section, this has no expanded check or bottom padding. The timeslot is
        // passed through as the display range.
        CleaningRuleSection(
            price = state.detailedFormattedPrice,
            timeslot = state.timeslot,
            onSeePricesClick = onSeePricesClick,
            onConfirmClick = onConfirmClick,
        )
    }
}
