/*
 * Sealed set of pricing breakdown rows: text-only included rows, fee rows with text, a fee label
 * and a price, and priced rows with text and a price.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

sealed class PricingDetailItem {

    data class IncludedItem(val text: TextResource) : PricingDetailItem()

    data class FeeItem(
        val text: TextResource,
        val fee: TextResource,
        val price: DetailedFormattedPrice
    ) : PricingDetailItem()

    data class PricedItem(
        val text: TextResource,
        val price: DetailedFormattedPrice
    ) : PricingDetailItem()
}
