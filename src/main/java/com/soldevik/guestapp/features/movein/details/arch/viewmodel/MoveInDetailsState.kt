/*
 * Immutable snapshot of the ordered detail items, dividers included, that the reducer rebuilds.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel

import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem

data class MoveInDetailsState(
    val moveInDetailItems: List<MoveInDetailItem>
)
