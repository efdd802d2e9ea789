/*
 * Turns a selected term plan into the ordered rows of the price breakdown screen, with prices
 * formatted by the injected price mapper and surcharges by the percentage formatter. The public
 * map call runs five section builders in a fixed order and concatenates their row lists, so the
 * screen order follows that call order. A section builder may return an empty list when its data
 * is absent or not included in payments, and that section is then simply dropped. Charge rows
 * switch on duration: a plan of zero months shows whole-term amounts, and any other plan shows
 * per-month amounts with per-month labels. The full list of plans is read only to decide whether
 * the plan-change button is shown.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.platform.resources.beautifiedJoin
import com.soldevik.enums.selfextension.Installments
import com.soldevik.enums.selfextension.RECURRING_INSTALLMENTS
import com.soldevik.extensions.isZero
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.DueNowPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PaymentDetailPromptPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PaymentPlanPromptPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SeparatorPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SpacePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargeEmphasizePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TitlePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TotalChargePriceBreakdownItem
import com.soldevik.priceformatter.DetailedFormattedPriceMapper

/**
 * Holds no state beyond the two formatters, so one instance can map any number of plans in turn.
 */
class PriceBreakdownItemMapper constructor(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val percentageFormatter: PercentageFormatter
) {
    /**
     * Price breakdown mapper method. This method separates the [TermPlans] model to
     * [PriceBreakdownItem] objects, which are used by the Recycler Adapter for displaying the
     * Price Breakdown screen row items.
     *
     * @param selectedTermPlans the selected by the user [TermPlans].
     * @param allTermPlans List of all the [TermPlans] available for selection to create the
     * [Payment Plan Prompt][PaymentPlanPromptPriceBreakdownItem].
     *
     * @return List of [PriceBreakdownItem] corresponding to the screen rows
     */
    fun map(
        selectedTermPlans: TermPlans,
        allTermPlans: List<TermPlans>
    ): List<PriceBreakdownItem> {
        // Sections in screen order: the charge review, the one-time charges, the payment plan
        // prompt, the total, then the due-now and payment detail rows; reordering this list
        // reorders the screen.
        val mapperItems = listOf(
            mapExtensionReview(selectedTermPlans),
            mapNonRecurringTooltip(selectedTermPlans),
            mapPaymentTimelinePrompt(selectedTermPlans, allTermPlans),
            mapTotal(selectedTermPlans),
            mapPaymentDetailPrompt(selectedTermPlans)
        )

        // Concatenates the section lists front to back, and empty sections add nothing; for
        // example, sections of sizes 9, 0, 2, 1 and 0 give 12 rows.
        return mapperItems.fold(emptyList()) { priceBreakdownItems, priceBreakdownItem ->
            priceBreakdownItems + priceBreakdownItem
        }
    }

    /**
     * Maps the [TermPlans] amenities, utilities, rent and subtotal to a [PriceBreakdownItem]
     * adapter item.
     *
     * */
    private fun mapExtensionReview(termPlans: TermPlans): List<PriceBreakdownItem> {
        // The leading space, the title and the closing separator are added even when every charge
        // helper below returns an empty list.
        return mutableListOf<PriceBreakdownItem>().apply {
            add(SpacePriceBreakdownItem)
            add(
                TitlePriceBreakdownItem(
                    TextResource.fromStringId(R.string.self_extension_main_price_breakdown_title)
                )
            )

            // Charge rows appear in this order. Rent, utilities and amenities are skipped when
            // they are not included in payments, common fees are skipped when absent, and the
            // subtotal is skipped when no recurring amount exists for the grand total currency.
            addAll(mapRentItem(termPlans))
            addAll(mapUtilitiesItems(termPlans))
            addAll(mapIstanbulCommonFeesItem(termPlans))
            addAll(mapAmenitiesItems(termPlans))
            addAll(mapSubtotal(termPlans))

            add(SeparatorPriceBreakdownItem)
        }
    }

    /**
     * Maps the [TermPlans] rent to a [PriceBreakdownItem] adapter item.
     *
     * */
    private fun mapRentItem(termPlans: TermPlans): List<PriceBreakdownItem> {
        val rentItem = mutableListOf<PriceBreakdownItem>()
        val rent = termPlans.termPlan.rent
        // Rent that is not included in payments yields no row.
        if (!rent.includedInPayments) return rentItem

        // A zero-month term shows the whole-term amount. For example, 0 months and 20 days shows
        // the total rent, while 3 months and 5 days shows the monthly rent with the per-month
        // label.
        val (amount, resId) = if (termPlans.duration.months == 0) {
            rent.totalAmount to R.string.self_extension_main_price_breakdown_rent
        } else {
            rent.monthlyAmount to R.string.self_extension_main_price_breakdown_rent_per_month
        }

        rentItem.add(
            SubChargePriceBreakdownItem(
                description = TextResource.fromStringId(resId),
                amount = detailedFormattedPriceMapper.map(
                    amount = amount,
                    currency = rent.currency
                ),
                shouldShowInfoIcon = false,
                tooltipType = TooltipType.NONE
            )
        )

        return rentItem
    }

    /**
     * Maps the [TermPlans] utilities to a [PriceBreakdownItem] adapter item.
     *
     * */
    private fun mapUtilitiesItems(termPlans: TermPlans): List<PriceBreakdownItem> {
        val utilities = termPlans.termPlan.utilities
        if (!utilities.includedInPayments) return emptyList()

        val (amount, resId) = if (termPlans.duration.months == 0) {
            utilities.totalAmount to R.string.self_extension_main_price_breakdown_utilities
        } else {
            utilities.amount to R.string.self_extension_main_price_breakdown_utilities_per_month
        }

        // Within the charge review, only the utilities row sets the info icon, and it is tied to
        // the utilities tooltip type.
        return listOf(
            SubChargePriceBreakdownItem(
                description = TextResource.fromStringId(resId),
                amount = detailedFormattedPriceMapper.map(
                    amount = amount,
                    currency = utilities.currency
                ),
                shouldShowInfoIcon = true,
                tooltipType = TooltipType.UTILITIES
            )
        )
    }

    /**
     * Maps the [common fees][CommonFees] of the given [TermPlans]
     * to a [SubChargePriceBreakdownItem] adapter item.
     *
     * */
    private fun mapIstanbulCommonFeesItem(termPlans: TermPlans): List<PriceBreakdownItem> {
        // A null commonFees gives an empty list, so the row is left out; otherwise the amount
        // follows the same zero-months rule as rent.
        return termPlans.termPlan.commonFees?.let { commonFees ->
            val (amount, resId) = if (termPlans.duration.months == 0) {
                commonFees.totalAmount to R.string.self_extension_main_price_breakdown_common_fees
            } else {
                commonFees.amount to R.string.self_extension_main_price_breakdown_common_fees_per_month
            }

            val item = SubChargePriceBreakdownItem(
                description = TextResource.fromStringId(resId),
                amount = detailedFormattedPriceMapper.map(
                    amount = amount,
                    currency = commonFees.currency
                ),
                shouldShowInfoIcon = false,
                tooltipType = TooltipType.NONE
            )

            listOf(item)
        } ?: emptyList()
    }

    /**
     * Maps the [TermPlans] amenities to [PriceBreakdownItem] adapter items.
     *
     * */
    private fun mapAmenitiesItems(termPlans: TermPlans): List<PriceBreakdownItem> {
        // Produces one row per amenity price included in payments, keeping their input order. Each
        // row's label comes from the title resource of the amenity type.
        return termPlans.termPlan.amenityPrices.filter { it.includedInPayments }.map {
            val price = if (termPlans.duration.months == 0) {
                it.totalAmount
            } else {
                it.monthlyAmount
            }
            val amenityResources = it.type.resources
            SubChargePriceBreakdownItem(
                description = TextResource.fromStringId(amenityResources.titleResId),
                amount = detailedFormattedPriceMapper.map(
                    amount = price,
                    currency = it.currency
                ),
                shouldShowInfoIcon = false,
                tooltipType = TooltipType.NONE
            )
        }
    }

    /**
     * Looks up the subtotal of the given [TermPlans] and maps it to an
     * [emphasized adapter row][SubChargeEmphasizePriceBreakdownItem] item.
     *
     * */
    private fun mapSubtotal(termPlans: TermPlans): List<PriceBreakdownItem> {
        val data = mutableListOf<PriceBreakdownItem>()

        val termTotals = termPlans.termPlan.termTotals
        // The subtotal is looked up in per-currency maps by the grand total's currency, so
        // recurring amounts in any other currency are not shown here.
        val currency = termTotals.grandTotal.currency

        // Zero-month plans read the whole-term recurring total, and other plans read the per-month
        // recurring amount; a missing map entry leaves the amount null.
        val (amount, resId) = if (termPlans.duration.months == 0) {
            val totalRecurringAmounts = termTotals.totalRecurringAmounts[currency]
            totalRecurringAmounts?.amount to R.string.self_extension_main_price_breakdown_subtotal
        } else {
            val recurringAmounts = termTotals.recurringAmounts[currency]
            recurringAmounts?.amount to R.string.self_extension_main_price_breakdown_monthly_subtotal
        }


        // With no recurring amount for that currency, no subtotal row is produced.
        if (amount == null) return emptyList()

        data.add(
            index = data.size,
            element = SubChargeEmphasizePriceBreakdownItem(
                description = TextResource.fromStringId(resId),
                amount = detailedFormattedPriceMapper.map(
                    amount = amount,
                    currency = currency
                )
            )
        )

        return data
    }

    /**
     * Maps the one time charges of the given [TermPlans] to a [SubChargePriceBreakdownItem]
     * adapter item.
     *
     * */
    private fun mapNonRecurringTooltip(termPlans: TermPlans): List<PriceBreakdownItem> {
        val data = mutableListOf<PriceBreakdownItem>()

        // The row label joins the non-recurring text resources. An empty set means there is
        // nothing to list, so both the row and its separator are left out.
        val annotations = termPlans.termPlan.buildNonRecurringTextResources()
        if (annotations.isEmpty()) return emptyList()

        val currency = termPlans.termPlan.termTotals.grandTotal.currency
        // The amount comes from findTotalNonRecurringAmount and is formatted in the grand total
        // currency. A null result drops the section even when labels exist.
        val totalNonRecurringAmountsWithoutDeposit = termPlans.termPlan.termTotals.findTotalNonRecurringAmount()?.amount ?: return emptyList()

        data.add(
            index = data.size,
            element = SubChargePriceBreakdownItem(
                description = annotations.beautifiedJoin(),
                amount = detailedFormattedPriceMapper.map(
                    amount = totalNonRecurringAmountsWithoutDeposit,
                    currency = currency,
                ),
                shouldShowInfoIcon = true,
                tooltipType = TooltipType.FEE_TAXES_INSURANCE
            )
        )

        // The separator closing this section is added only together with the row above it.
        data.add(
            index = data.size,
            element = SeparatorPriceBreakdownItem
        )
        return data
    }

    /**
     * Maps the Payment Timeline Prompt of the given [TermPlans] to a
     * [PaymentPlanPromptPriceBreakdownItem] adapter item.
     *
     * */
    private fun mapPaymentTimelinePrompt(
        selectedTermPlans: TermPlans,
        allTermPlans: List<TermPlans>
    ): List<PriceBreakdownItem> {
        val data = mutableListOf<PriceBreakdownItem>()

        // The change button shows only when more than one plan has defined installments. For
        // example, an UPFRONT plan plus one other defined plan gives 2 and shows it, while one
        // defined plan among undefined ones gives 1 and hides it.
        val isPaymentPlanPromptEnabled = allTermPlans.filter {
            it.installments != Installments.UNDEFINED
        }.size > 1

        val paymentPlanPromptTitle = selectedTermPlans.installments.resources.title
        // A zero surcharge hides the label; otherwise the formatted percentage is inserted into
        // the surcharge string.
        val surcharge: LabelField = if (selectedTermPlans.surcharge.isZero()) {
            LabelField.NotVisible
        } else {
            LabelField.Visible(
                TextResource.fromStringId(
                    R.string.self_extension_main_surcharge,
                    percentageFormatter.format(selectedTermPlans.surcharge)
                )
            )
        }

        // This prompt row and its separator are added for every selected plan, whether or not the
        // change button is visible.
        data.add(
            index = data.size,
            element = PaymentPlanPromptPriceBreakdownItem(
                title = paymentPlanPromptTitle,
                surcharge = surcharge,
                shouldChangeButtonBeVisible = isPaymentPlanPromptEnabled
            )
        )

        data.add(
            index = data.size,
            element = SeparatorPriceBreakdownItem
        )

        return data
    }

    /**
     * Maps the total of the given [TermPlans] to a [TotalChargePriceBreakdownItem] adapter item.
     *
     * */
    private fun mapTotal(termPlans: TermPlans): List<PriceBreakdownItem> {
        val data = mutableListOf<PriceBreakdownItem>()
        val grandTotal = termPlans.termPlan.termTotals.grandTotal
        // The total row shows the grand total in its own currency with the term-length text, and
        // the pay-in-full flag is set only for UPFRONT installments.
        data.add(
            index = data.size,
            element = TotalChargePriceBreakdownItem(
                amount = detailedFormattedPriceMapper.map(
                    amount = grandTotal.amount,
                    currency = grandTotal.currency
                ),
                duration = mapSummaryDuration(
                    duration = termPlans.duration
                ),
                shouldPayInFullBeVisible = termPlans.installments == Installments.UPFRONT
            )
        )
        return data
    }

    /**
     * Maps the given payment [Duration] to a summary [TextResource].
     *
     * */
    private fun mapSummaryDuration(duration: Duration): TextResource {
        // Builds up to two parts, months and then days, and joins them. For example, 2 months and
        // 10 days give both plural texts, while 0 months and 10 days give the days text alone.
        // Each count both picks the plural form and fills the format argument.
        val durationText = mutableListOf<TextResource>()

        if (duration.months > 0) {
            durationText.add(
                index = durationText.size,
                element = TextResource.fromPluralStringId(
                    R.plurals.self_extension_main_price_breakdown_summary_duration_months,
                    duration.months,
                    duration.months
                )
            )
        }

        if (duration.days > 0) {
            durationText.add(
                index = durationText.size,
                element = TextResource.fromPluralStringId(
                    R.plurals.self_extension_main_price_breakdown_summary_duration_days,
                    duration.days,
                    duration.days
                )
            )
        }

        return durationText.beautifiedJoin()
    }

    /**
     * Maps the payment detail prompt of the given [TermPlans] to a
     * [DueNowPriceBreakdownItem] and a [PaymentDetailPromptPriceBreakdownItem] adapter item.
     *
     * */
    private fun mapPaymentDetailPrompt(termPlans: TermPlans): List<PriceBreakdownItem> {
        val data = mutableListOf<PriceBreakdownItem>()

        // Plans whose installments are not in RECURRING_INSTALLMENTS get none of the due-now,
        // space or payment detail rows.
        if (termPlans.installments !in RECURRING_INSTALLMENTS) return data

        // The timeline entry with the earliest due date is taken as the payment due now; an empty
        // timeline gives null.
        val nextPaymentTimeline = termPlans.paymentTimeline.minByOrNull {
            it.dueDate
        }

        // Without any timeline entry the due-now row is skipped, but the space and the detail
        // prompt below are still added.
        if (nextPaymentTimeline != null) {
            data.add(
                index = data.size,
                element = DueNowPriceBreakdownItem(
                    amount = detailedFormattedPriceMapper.map(
                        amount = nextPaymentTimeline.amount,
                        currency = nextPaymentTimeline.currency
                    )
                )
            )
        }

        data.add(
            index = data.size,
            element = SpacePriceBreakdownItem
        )
        data.add(
            index = data.size,
            element = PaymentDetailPromptPriceBreakdownItem
        )

        return data
    }
}
