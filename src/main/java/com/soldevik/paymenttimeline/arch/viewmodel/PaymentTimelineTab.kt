/*
 * Defines the payment timeline tabs as a fixed enum. Each tab pairs a title string with the
 * illustration and description shown when its list is empty.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

import androidx.annotation.StringRes
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.paymenttimeline.R

enum class PaymentTimelineTab(
    @StringRes val titleRes: Int,
    val emptyPageIcon: DrawableResource.Illustration,
    @StringRes val emptyPageDescriptionRes: Int,
) {
    /**
     * Declared first, so Complete has ordinal 0 and comes first in entries.
     */
    Complete(
        titleRes = R.string.payment_timeline_complete_tab_title,
        emptyPageIcon = Icons.Illustrations.searching,
        emptyPageDescriptionRes = R.string.payment_timeline_complete_empty_list_description
    ),
    /**
     * An empty list on this tab shows the success illustration.
     */
    Incomplete(
        titleRes = R.string.payment_timeline_incomplete_tab_title,
        emptyPageIcon = Icons.Illustrations.success,
        emptyPageDescriptionRes = R.string.payment_timeline_incomplete_empty_list_description
    )
}
