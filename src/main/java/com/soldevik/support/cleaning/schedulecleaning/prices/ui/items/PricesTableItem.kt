/*
 * Holds the texts of one price table row, with type null when the row shows no type label.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.ui.items

import com.soldevik.core.platform.resources.TextResource

data class PricesTableItem(
    val title: TextResource,
    val type: TextResource?,
    val price: TextResource
)
