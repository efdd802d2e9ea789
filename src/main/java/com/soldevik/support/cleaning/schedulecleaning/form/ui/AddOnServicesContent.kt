/*
 * Draws the add-on services section of the cleaning form inside an animated visibility scope. It
 * reads the needed fields from the shared form state and passes every callback through unchanged
 * to AddOnServices.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormSection
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormState

internal class AddOnServicesContent(
    private val state: ScheduleCleaningFormState,
    private val expandSection: (ScheduleCleaningFormSection) -> Unit,
    private val onSeePricesClick: () -> Unit,
    private val onAddOnServiceClick: (selectAddon: Boolean, cleaningServiceType: CleaningServiceType) -> Unit,
    private val onReadMoreClick: () -> Unit,
    private val onNextClick: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The section is shown expanded while the expanded section's order is at or before
        // ADD_ONS; for instance, with ADD_ONS at order 2, an expanded section of order 1 or 2
        // keeps it open, and order 3 collapses it.
        AddOnServices(
            expanded = state.expandedSection.sectionOrder <= ScheduleCleaningFormSection.ADD_ONS.sectionOrder,
            selectedServices = state.selectedServices,
            selectableAddOnServices = state.selectableAddOnServices,
            detailedFormattedPrice = state.detailedFormattedPrice,
            expandSection = expandSection,
            onSeePricesClick = onSeePricesClick,
            onAddOnServiceClick = onAddOnServiceClick,
            onReadMoreClick = onReadMoreClick,
            onNextClick = onNextClick,
            modifier = Modifier.padding(bottom = sectionSpacing),
        )
    }
}
