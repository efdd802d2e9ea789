/*
 * Models the two kinds of entry the prices content lists: a block of description text, or a table
 * of PricesTableItem rows.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.ui.items

import com.soldevik.core.platform.resources.TextResource

sealed class CleaningPricesItem {
    data class Description(val text: TextResource) : CleaningPricesItem()
    data class Table(val items: List<PricesTableItem>) : CleaningPricesItem()
}
