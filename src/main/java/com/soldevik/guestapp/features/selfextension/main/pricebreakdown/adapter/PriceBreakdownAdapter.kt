/*
 * Renders a price breakdown as a RecyclerView list made of different row kinds. onCreateViewHolder
 * maps each view-type constant to an inner view holder that inflates its own binding. Each holder
 * casts the generic item to its concrete class and writes that item's fields into its views.
 * Holders that support partial updates read the payload enum lists made during diffing and rebind
 * only the named parts; an empty payload list falls back to a full bind. User taps go out through
 * the four constructor lambdas, which the inner holders reach through the outer adapter instance.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownErrorBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownPaymentPlanDetailPromptBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownPaymentPlanPromptBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownSubchargeBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownSubchargeEmphasizeBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownTotalChargeBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceSeparatorBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceSpaceBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceTitleBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPricebreakdownDueNowBinding
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff.DueNowPriceBreakdownItemPayload
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff.PaymentPlanPromptPriceBreakdownItemPayload
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff.PriceBreakdownItemDiffCallback
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff.SubChargeEmphasizePriceBreakdownItemPayload
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff.SubChargePriceBreakdownItemPayload
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff.TotalChargePriceBreakdownItemPayload
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.DueNowPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.ErrorPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PaymentDetailPromptPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PaymentPlanPromptPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.DUE_NOW_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.ERROR_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.PAYMENT_DETAIL_PROMPT_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.PAYMENT_PLAN_PROMPT_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.SEPARATOR_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.SPACE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.SUB_CHARGE_EMPHASIZE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.SUB_CHARGE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.TITLE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem.Companion.TOTAL_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SeparatorPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SpacePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargeEmphasizePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TitlePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TotalChargePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TooltipType
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.view.extensions.resolvedColor

/**
 * The callbacks are only stored here; the inner view holders call them from debounced click
 * listeners that they set again on every bind.
 */
internal class PriceBreakdownAdapter(
    private val onTryAgainClick: () -> Unit,
    private val onTooltipClick: (TooltipType) -> Unit,
    private val onPromptToChangePaymentPlan: () -> Unit,
    private val onPromptToOpenPaymentPlanDetails: () -> Unit,
) : ViewBindingAdapter<PriceBreakdownItem, ViewBinding>(PriceBreakdownItemDiffCallback) {

    /**
     * Each holder is declared with its own binding type, so the `when` result is cast to the
     * shared ViewBinding form; the type argument is erased at runtime, so nothing is checked here,
     * and a holder simply gets whatever item sits at a position of its view type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PriceBreakdownItem, ViewBinding> {
        val layoutInflater = parent.layoutInflater
        // Each branch inflates with attachToRoot false because RecyclerView attaches item views
        // itself; any viewType not listed is passed to throwUnknownViewTypeException.
        return when (viewType) {
            ERROR_VIEW_TYPE -> ErrorPriceBreakdownViewHolder(
                ListItemPriceBreakdownErrorBinding.inflate(layoutInflater, parent, false)
            )
            TITLE_VIEW_TYPE -> TitlePriceBreakdownViewHolder(
                ListItemPriceTitleBinding.inflate(layoutInflater, parent, false)
            )
            SUB_CHARGE_VIEW_TYPE -> SubChargePriceBreakdownViewHolder(
                ListItemPriceBreakdownSubchargeBinding.inflate(layoutInflater, parent, false)
            )
            SUB_CHARGE_EMPHASIZE_VIEW_TYPE -> SubChargeEmphasizePriceBreakdownViewHolder(
                ListItemPriceBreakdownSubchargeEmphasizeBinding.inflate(layoutInflater, parent, false)
            )
            SEPARATOR_VIEW_TYPE -> SeparatorPriceBreakdownViewHolder(
                ListItemPriceSeparatorBinding.inflate(layoutInflater, parent, false)
            )
            SPACE_VIEW_TYPE -> SpacePriceBreakdownViewHolder(
                ListItemPriceSpaceBinding.inflate(layoutInflater, parent, false)
            )
            PAYMENT_PLAN_PROMPT_VIEW_TYPE -> PaymentPlanPromptPriceBreakdownViewHolder(
                ListItemPriceBreakdownPaymentPlanPromptBinding.inflate(layoutInflater, parent, false)
            )
            TOTAL_VIEW_TYPE -> TotalChargePriceBreakdownViewHolder(
                ListItemPriceBreakdownTotalChargeBinding.inflate(layoutInflater, parent, false)
            )
            PAYMENT_DETAIL_PROMPT_VIEW_TYPE -> PaymentPlanDetailPromptViewHolder(
                ListItemPriceBreakdownPaymentPlanDetailPromptBinding.inflate(layoutInflater, parent, false)
            )
            DUE_NOW_VIEW_TYPE -> DueNowViewHolder(
                ListItemPricebreakdownDueNowBinding.inflate(layoutInflater, parent, false)
            )
            else -> throwUnknownViewTypeException(viewType)
        } as ViewBindingViewHolder<PriceBreakdownItem, ViewBinding>
    }

    inner class ErrorPriceBreakdownViewHolder(
        binding: ListItemPriceBreakdownErrorBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceBreakdownErrorBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            // The cast only checks the item: a wrong item class for this view type fails here with
            // ClassCastException, and nothing from the item is read afterwards.
            item as ErrorPriceBreakdownItem

            with(binding) {
                // The listener is set again on each bind, so a recycled holder keeps one current
                // handler and not a stale one.
                buttonPriceBreakdownError.onClickWithDebounce { onTryAgainClick() }
            }
        }
    }

    inner class TitlePriceBreakdownViewHolder(
        binding: ListItemPriceTitleBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceTitleBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            item as TitlePriceBreakdownItem

            // The title is resolved through asString against the holder's context at bind time,
            // not stored as plain text in the item.
            binding.listItemPriceTitle.text = item.title.asString(ctx)
        }

    }

    /**
     * Shows one charge line with a description, a bold amount and an optional info icon, and
     * supports partial rebinds through SubChargePriceBreakdownItemPayload.
     */
    inner class SubChargePriceBreakdownViewHolder(
        binding: ListItemPriceBreakdownSubchargeBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceBreakdownSubchargeBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            item as SubChargePriceBreakdownItem

            bindDescription(item)
            bindAmount(item)
            bindIcon(item)
        }

        /**
         * Handles partial updates: RecyclerView passes an empty list when no payload applies, and
         * each non-empty entry here is one batch of changed fields for this row.
         */
        override fun bind(
            item: PriceBreakdownItem,
            payloads: List<Any>
        ) {
            // The base call runs before the empty check, so it runs for both full and partial
            // binds.
            super.bind(item, payloads)

            // With no payloads the whole row is redrawn through the single-argument bind, and the
            // partial path below is skipped.
            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            item as SubChargePriceBreakdownItem

            // filterIsInstance can test only that an entry is a List, since the element type is
            // erased, so every list entry must hold this holder's enum values. For example,
            // batches [DESCRIPTION] and [AMOUNT, ICON] flatten to three values and rebind three
            // parts; a value repeated across batches just rebinds that part twice.
            payloads
                .filterIsInstance<List<SubChargePriceBreakdownItemPayload>>()
                .flatten()
                .forEach {
                    when (it) {
                        SubChargePriceBreakdownItemPayload.DESCRIPTION -> bindDescription(item)
                        SubChargePriceBreakdownItemPayload.AMOUNT -> bindAmount(item)
                        // Both TOOLTIP and ICON go to bindIcon, because that method sets the
                        // icon's visibility and also the tooltip type that its click reports.
                        SubChargePriceBreakdownItemPayload.TOOLTIP,
                        SubChargePriceBreakdownItemPayload.ICON -> bindIcon(item)
                    }
                }
        }

        private fun bindDescription(item: SubChargePriceBreakdownItem) {
            binding.listItemPriceBreakdownNormalSubchargeDescription.text =
                item.description.asString(ctx)
        }

        /**
         * Builds the amount with body2 typography for the whole part and caption typography for
         * the decimals, then makes the whole of it bold.
         */
        private fun bindAmount(item: SubChargePriceBreakdownItem) {
            with(binding) {
                listItemPriceBreakdownSubcharge.text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    // On a fresh builder, length is 0, so the bold span starts at the first
                    // character of the amount about to be added.
                    val boldStyleStart = length
                    append(
                        ctx.buildAmountString(
                            amount = item.amount,
                            wholeTypography = com.google.android.material.R.attr.textAppearanceBody2,
                            decimalTypography = com.google.android.material.R.attr.textAppearanceCaption,
                        )
                    )
                    // The span runs from that start to the new length, so it covers exactly the
                    // appended amount; INCLUSIVE_EXCLUSIVE only matters if more text is later
                    // inserted at the start.
                    setSpan(boldStyle, boldStyleStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let {
                    // SpannedString makes a fixed copy of the built text, so the TextView gets an
                    // immutable value instead of the mutable builder.
                    SpannedString(it)
                }
            }
        }

        /**
         * The listener is set even when the icon is hidden, and it reads item.tooltipType from the
         * item of this bind, so a recycled row reports its current tooltip.
         */
        private fun bindIcon(item: SubChargePriceBreakdownItem) =
            binding.listItemPriceBreakdownNormalSubchargeIcon.apply {
                isVisible = item.shouldShowInfoIcon
                onClickWithDebounce { onTooltipClick(item.tooltipType) }
            }
    }

    /**
     * Same row as the plain sub-charge but without an icon and without the extra bold span; it
     * uses its own payload enum, which has only DESCRIPTION and AMOUNT.
     */
    inner class SubChargeEmphasizePriceBreakdownViewHolder(
        binding: ListItemPriceBreakdownSubchargeEmphasizeBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceBreakdownSubchargeEmphasizeBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            item as SubChargeEmphasizePriceBreakdownItem

            bindDescription(item)
            bindAmount(item)
        }

        override fun bind(
            item: PriceBreakdownItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)

            // An empty payload list means a full redraw of description and amount.
            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            item as SubChargeEmphasizePriceBreakdownItem

            // As in the other holders, every list entry is expected to contain
            // SubChargeEmphasizePriceBreakdownItemPayload values.
            payloads
                .filterIsInstance<List<SubChargeEmphasizePriceBreakdownItemPayload>>()
                .flatten()
                .forEach {
                    when (it) {
                        SubChargeEmphasizePriceBreakdownItemPayload.DESCRIPTION -> bindDescription(item)
                        SubChargeEmphasizePriceBreakdownItemPayload.AMOUNT -> bindAmount(item)
                    }
                }
        }

        private fun bindDescription(item: SubChargeEmphasizePriceBreakdownItem) {
            binding.listItemPriceBreakdownNormalSubchargeDescription.text =
                item.description.asString(ctx)
        }

        private fun bindAmount(item: SubChargeEmphasizePriceBreakdownItem) {
            with(binding) {
                // Assigns the formatted amount directly, with the same body2/caption typography as
                // the plain row but no bold span.
                listItemPriceBreakdownSubcharge.text = ctx.buildAmountString(
                    amount = item.amount,
                    wholeTypography = com.google.android.material.R.attr.textAppearanceBody2,
                    decimalTypography = com.google.android.material.R.attr.textAppearanceCaption,
                )
            }
        }
    }

    inner class SeparatorPriceBreakdownViewHolder(
        binding: ListItemPriceSeparatorBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceSeparatorBinding>(binding) {

        /**
         * Separator and spacer rows carry no data to show; the cast only checks that the item
         * matches the view type.
         */
        override fun bind(item: PriceBreakdownItem) {
            item as SeparatorPriceBreakdownItem

            // no op
        }

    }

    inner class SpacePriceBreakdownViewHolder(
        binding: ListItemPriceSpaceBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceSpaceBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            item as SpacePriceBreakdownItem

            // no op
        }

    }

    /**
     * Shows the chosen payment plan's title, an optional surcharge label and a button that asks to
     * change the plan.
     */
    inner class PaymentPlanPromptPriceBreakdownViewHolder(
        binding: ListItemPriceBreakdownPaymentPlanPromptBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceBreakdownPaymentPlanPromptBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            item as PaymentPlanPromptPriceBreakdownItem

            bindTitle(item)
            bindSurcharge(item)
            bindPromptButton(item)
        }

        override fun bind(
            item: PriceBreakdownItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            item as PaymentPlanPromptPriceBreakdownItem

            // TITLE, SURCHARGE and CHANGE_PROMPT each map to exactly one bind method, so one
            // changed field never touches the others.
            payloads
                .filterIsInstance<List<PaymentPlanPromptPriceBreakdownItemPayload>>()
                .flatten()
                .forEach {
                    when (it) {
                        PaymentPlanPromptPriceBreakdownItemPayload.TITLE -> bindTitle(item)
                        PaymentPlanPromptPriceBreakdownItemPayload.SURCHARGE -> bindSurcharge(item)
                        PaymentPlanPromptPriceBreakdownItemPayload.CHANGE_PROMPT -> bindPromptButton(item)
                    }
                }
        }

        private fun bindTitle(item: PaymentPlanPromptPriceBreakdownItem) {
            with(binding) {
                typeTitle.text = item.title.asString(ctx)
            }
        }

        private fun bindSurcharge(item: PaymentPlanPromptPriceBreakdownItem) {
            // Both branches set visibility, which is needed because a recycled view keeps whatever
            // visibility the previous item left on it.
            when (val surcharge = item.surcharge) {
                LabelField.NotVisible -> binding.surcharge.isVisible = false
                is LabelField.Visible -> {
                    with(binding) {
                        // The `this.` prefix picks the binding's surcharge view, because the local
                        // `surcharge` value from the `when` hides that name inside this block.
                        this.surcharge.isVisible = true
                        this.surcharge.text = surcharge.text.asString(ctx)
                    }
                }
            }
        }

        private fun bindPromptButton(item: PaymentPlanPromptPriceBreakdownItem) {
            with(binding) {
                // Visibility follows shouldChangeButtonBeVisible, while the click handler is set
                // either way and calls onPromptToChangePaymentPlan.
                promptToChange.isVisible = item.shouldChangeButtonBeVisible
                promptToChange.onClickWithDebounce { onPromptToChangePaymentPlan() }
            }
        }
    }

    /**
     * Shows the total charge with a duration label and a pay-in-full label whose visibility
     * follows the item; it redraws only the parts named by TotalChargePriceBreakdownItemPayload
     * values.
     */
    inner class TotalChargePriceBreakdownViewHolder(
        binding: ListItemPriceBreakdownTotalChargeBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceBreakdownTotalChargeBinding>(binding) {

        private val textColorPrimary: Int by lazy {
            ctx.resolvedColor(android.R.attr.textColorPrimary)
        }

        override fun bind(item: PriceBreakdownItem) {
            item as TotalChargePriceBreakdownItem

            bindAmount(item)
            bindDuration(item)
            bindPayInFull(item)
        }

        override fun bind(
            item: PriceBreakdownItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            item as TotalChargePriceBreakdownItem

            // AMOUNT, DURATION and PAY_IN_FULL map one to one onto the three bind methods below.
            payloads
                .filterIsInstance<List<TotalChargePriceBreakdownItemPayload>>()
                .flatten()
                .forEach {
                    when (it) {
                        TotalChargePriceBreakdownItemPayload.AMOUNT -> bindAmount(item)
                        TotalChargePriceBreakdownItemPayload.DURATION -> bindDuration(item)
                        TotalChargePriceBreakdownItemPayload.PAY_IN_FULL -> bindPayInFull(item)
                    }
                }
        }

        /**
         * Uses the larger headline3 typography for the whole part and headline4 for the decimals;
         * the builder adds no span of its own before it is fixed into a SpannedString.
         */
        private fun bindAmount(item: TotalChargePriceBreakdownItem) {
            with(binding) {
                listItemPriceBreakdownCharge.text = SpannableStringBuilder()
                    .apply {
                        append(
                            ctx.buildAmountString(
                                amount = item.amount,
                                wholeTypography = com.google.android.material.R.attr.textAppearanceHeadline3,
                                decimalTypography = com.google.android.material.R.attr.textAppearanceHeadline4,
                            )
                        )
                    }
                    .let {
                        SpannedString(it)
                    }
            }
        }

        private fun bindDuration(item: TotalChargePriceBreakdownItem) {
            with(binding) {
                totalDurationLabel.text = item.duration.asString(ctx)
            }
        }

        private fun bindPayInFull(item: TotalChargePriceBreakdownItem) {
            with(binding) {
                // Visibility is set on every bind in both directions, so a recycled row never
                // keeps a label shown for an earlier item.
                payInFullLabel.isVisible = item.shouldPayInFullBeVisible
            }
        }
    }

    inner class PaymentPlanDetailPromptViewHolder(
        binding: ListItemPriceBreakdownPaymentPlanDetailPromptBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPriceBreakdownPaymentPlanDetailPromptBinding>(binding) {

        /**
         * This row has no item data; bind only points the view-details tap at
         * onPromptToOpenPaymentPlanDetails.
         */
        override fun bind(item: PriceBreakdownItem) {
            item as PaymentDetailPromptPriceBreakdownItem

            with(binding) {
                viewDetails.onClickWithDebounce {
                    onPromptToOpenPaymentPlanDetails()
                }
            }
        }
    }

    /**
     * Shows the amount due now; its payload enum has only AMOUNT, so a partial bind either redraws
     * the amount or does nothing.
     */
    inner class DueNowViewHolder(
        binding: ListItemPricebreakdownDueNowBinding
    ) : ViewBindingViewHolder<PriceBreakdownItem, ListItemPricebreakdownDueNowBinding>(binding) {

        override fun bind(item: PriceBreakdownItem) {
            item as DueNowPriceBreakdownItem

            bindAmount(item)
        }

        override fun bind(
            item: PriceBreakdownItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            item as DueNowPriceBreakdownItem

            // Entries that are not lists are dropped by the filter, so a payload batch of any
            // other shape leaves the row unchanged.
            payloads
                .filterIsInstance<List<DueNowPriceBreakdownItemPayload>>()
                .flatten()
                .forEach {
                    when (it) {
                        DueNowPriceBreakdownItemPayload.AMOUNT -> bindAmount(item)
                    }
                }
        }

        /**
         * Formats the amount with body1 typography for the whole part and body2 for the decimals,
         * with no span added here.
         */
        private fun bindAmount(item: DueNowPriceBreakdownItem) {
            binding.dueNowAmount.text =
                ctx.buildAmountString(
                    amount = item.amount,
                    wholeTypography = com.google.android.material.R.attr.textAppearanceBody1,
                    decimalTypography = com.google.android.material.R.attr.textAppearanceBody2,
                )
        }
    }
}
