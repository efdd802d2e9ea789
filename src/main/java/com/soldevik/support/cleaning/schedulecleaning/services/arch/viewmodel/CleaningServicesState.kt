/*
 * Immutable screen state holding the mapped service rows, replaced by copying.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel

import com.soldevik.support.cleaning.schedulecleaning.services.ui.items.CleaningServiceItem

data class CleaningServicesState(
    val items: List<CleaningServiceItem>,
)
