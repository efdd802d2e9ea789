/*
 * Holds one term's price plan as a parcelable value and flattens its charges into PayableItem
 * wrappers, so that entries in the totals can be matched back to their charge by term id.
 * buildNonRecurringTextResources relies on getPayableItemFor for that lookup.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import com.soldevik.core.platform.resources.TextResource
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermPlan(
    val rent: Rent,
    val utilities: Utilities,
    val commonFees: CommonFees?,
    val taxes: List<Tax>,
    val amenityPrices: List<AmenityPrice>,
    val extraFees: List<ExtraFee>,
    val clientInsurance: ClientInsurance?,
    val termTotals: Totals
) : Parcelable

/**
 * Items are added in a fixed order, with optional parts skipped when null, so a plan with no
 * optional parts and empty lists gives just rent and utilities.
 */
fun TermPlan.getAllPayableItems(): List<PayableItem> {
    val payableItems = mutableListOf<PayableItem>()
    payableItems += PayableItem.RentPayableItem(rent)
    payableItems += PayableItem.UtilitiesPayableItem(utilities)
    commonFees?.let { payableItems += PayableItem.CommonFeesPayableItem(it) }
    payableItems += taxes.map { PayableItem.TaxPayableItem(it) }
    payableItems += amenityPrices.map { PayableItem.AmenityPricePayableItem(it) }
    payableItems += extraFees.map { PayableItem.ExtraFeePayableItem(it) }
    clientInsurance?.let { payableItems += PayableItem.ClientInsurancePayableItem(it) }
    return payableItems
}

/**
 * The first match in getAllPayableItems order wins, and the list is rebuilt on each call.
 */
fun TermPlan.getPayableItemFor(termId: String): PayableItem? {
    return getAllPayableItems().firstOrNull { it.refersWithTermId(termId) }
}

/**
 * Breakdown term ids with no matching item are dropped, and repeated titles are kept once; a
 * missing non-recurring total gives an empty list.
 */
fun TermPlan.buildNonRecurringTextResources(): List<TextResource> {
    return termTotals.findTotalNonRecurringAmount()
        ?.breakdown
        ?.map { it.termId }
        ?.map { getPayableItemFor(it) }
        ?.mapNotNull { it }
        ?.map { it.titleResId }
        ?.distinct()
        ?.map { TextResource.fromStringId(it) }
        .orEmpty()
}
