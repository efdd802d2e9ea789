/*
 * Turns a TermPlan into the ordered rows of the fee, tax and insurance tooltip: an optional title,
 * one sub-charge row per non-recurring breakdown entry, a separator, and an optional total row.
 * map fixes that order. Per-type helpers pick a description resource for each PayableItem subtype,
 * and all of them hand off to mapSubCharge, which formats the amount through the injected
 * DetailedFormattedPriceMapper. Every amount is formatted in the currency of the plan's grand
 * total, and the mapper keeps no state between calls.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.models

import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.platform.resources.beautifiedJoin
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PayableItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Totals
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.buildNonRecurringTextResources
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.findTotalNonRecurringAmount
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.getPayableItemFor
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.resources
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.SeparatorFeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.SubChargeFeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.TitleFeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.TotalChargeFeeTaxInsuranceTooltipItem
import com.soldevik.priceformatter.DetailedFormattedPriceMapper

import java.math.BigDecimal

class FeeTaxInsuranceTooltipItemMapper(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper
) {

    /**
     * Rows appear in the order of the add calls: title, sub-charges, separator, total. The
     * separator is added unconditionally, so the result always holds at least one row, even when
     * the plan has no non-recurring charges.
     */
    fun map(termPlan: TermPlan): List<FeeTaxInsuranceTooltipItem> {
        return buildList<FeeTaxInsuranceTooltipItem> {
            addIfNotNull(mapToTitle(termPlan))

            // Breakdown entries come from the total non-recurring amount; if that amount is null,
            // the chain runs on an empty list. An entry whose termId has no matching payable item
            // is dropped by mapNotNull. Rows are sorted by each payable item's totalAmount,
            // largest first, and the sort is stable: amounts 50, 120, 30 become rows 120, 50, 30,
            // and equal amounts keep their breakdown order.
            termPlan.termTotals.findTotalNonRecurringAmount()
                ?.breakdown.orEmpty()
                .mapNotNull { breakdown ->
                    termPlan.getPayableItemFor(
                        termId = breakdown.termId
                    )
                }
                .sortedByDescending { payableItem -> payableItem.totalAmount }
                .map { payableItem ->
                    mapPayableItem(
                        payableItem = payableItem,
                        currency = termPlan.termTotals.grandTotal.currency
                    )
                }
                .also { items -> addAll(items) }

            add(SeparatorFeeTaxInsuranceTooltipItem)

            addIfNotNull(mapTotalsToItem(termPlan.termTotals))
        }
    }

    private fun mapPayableItem(payableItem: PayableItem, currency: String): FeeTaxInsuranceTooltipItem {
        // The when is used as an expression, so it must cover every PayableItem subtype; adding a
        // new subtype stops compilation until a branch is added here.
        return when (payableItem) {
            is PayableItem.AmenityPricePayableItem -> mapAmenityPricePayableToItem(payableItem, currency)
            is PayableItem.ClientInsurancePayableItem -> mapClientInsurancePayableToItem(payableItem, currency)
            is PayableItem.CommonFeesPayableItem -> mapCommonFeesPayableToItem(payableItem, currency)
            is PayableItem.ExtraFeePayableItem -> mapExtraFeePayableToItem(payableItem, currency)
            is PayableItem.RentPayableItem -> mapRentPayableToItem(payableItem, currency)
            is PayableItem.TaxPayableItem -> mapTaxPayableToItem(payableItem, currency)
            is PayableItem.UtilitiesPayableItem -> mapUtilitiesPayableToItem(payableItem, currency)
        }
    }

    private fun mapAmenityPricePayableToItem(
        item: PayableItem.AmenityPricePayableItem,
        currency: String
    ): FeeTaxInsuranceTooltipItem {
        // The label is the title resource of the amenity price's type.
        return mapSubCharge(
            description = TextResource.fromStringId(item.amenityPrice.type.resources.titleResId),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    private fun mapClientInsurancePayableToItem(
        item: PayableItem.ClientInsurancePayableItem,
        currency: String
    ): FeeTaxInsuranceTooltipItem {
        // Client insurance always uses one fixed string, whatever the item holds.
        return mapSubCharge(
            description = TextResource.fromStringId(R.string.self_extension_main_client_insurance_payable_item),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    private fun mapCommonFeesPayableToItem(
        item: PayableItem.CommonFeesPayableItem,
        currency: String
    ): FeeTaxInsuranceTooltipItem {
        // The label is taken directly from the item's own titleResId, as it is for rent and
        // utilities.
        return mapSubCharge(
            description = TextResource.fromStringId(item.titleResId),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    private fun mapExtraFeePayableToItem(
        item: PayableItem.ExtraFeePayableItem,
        currency: String
    ): FeeTaxInsuranceTooltipItem {
        // Extra fees and taxes are labelled by the text resource of their type rather than by a
        // title resource.
        return mapSubCharge(
            description = TextResource.fromStringId(item.extraFee.type.resources.textResId),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    private fun mapRentPayableToItem(item: PayableItem.RentPayableItem, currency: String): FeeTaxInsuranceTooltipItem {
        return mapSubCharge(
            description = TextResource.fromStringId(item.titleResId),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    private fun mapTaxPayableToItem(item: PayableItem.TaxPayableItem, currency: String): FeeTaxInsuranceTooltipItem {
        return mapSubCharge(
            description = TextResource.fromStringId(item.tax.type.resources.textResId),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    private fun mapUtilitiesPayableToItem(
        item: PayableItem.UtilitiesPayableItem,
        currency: String
    ): FeeTaxInsuranceTooltipItem {
        return mapSubCharge(
            description = TextResource.fromStringId(item.titleResId),
            totalAmount = item.totalAmount,
            currency = currency
        )
    }

    /**
     * This is the single place where a sub-charge row is built. totalAmount goes to the formatter
     * as passed, together with the currency the caller chose.
     */
    private fun mapSubCharge(
        description: TextResource,
        totalAmount: BigDecimal,
        currency: String
    ): SubChargeFeeTaxInsuranceTooltipItem = SubChargeFeeTaxInsuranceTooltipItem(
        description = description,
        amount = detailedFormattedPriceMapper.map(
            amount = totalAmount,
            currency = currency
        )
    )

    /**
     * The title joins the plan's non-recurring text resources with beautifiedJoin. An empty list
     * yields null, and map then adds no title row.
     */
    private fun mapToTitle(termPlan: TermPlan): FeeTaxInsuranceTooltipItem? {
        return termPlan.buildNonRecurringTextResources()
            .takeIf { resources -> resources.isNotEmpty() }
            ?.let { resources -> TitleFeeTaxInsuranceTooltipItem(title = resources.beautifiedJoin()) }
    }

    private fun mapTotalsToItem(totals: Totals): FeeTaxInsuranceTooltipItem? {
        // The total is looked up by the grand total's currency key, and no total row is produced
        // when that key is absent. For example, a grand total in EUR with only a USD entry in
        // totalNonRecurringAmounts returns null.
        val nonRecurringTotal = totals.totalNonRecurringAmounts[totals.grandTotal.currency]
            ?.amount
            ?: return null

        // Only the formatted amount is supplied; the total row takes no description from this
        // mapper.
        return TotalChargeFeeTaxInsuranceTooltipItem(
            amount = detailedFormattedPriceMapper.map(
                amount = nonRecurringTotal,
                currency = totals.grandTotal.currency
            )
        )
    }
}
