/*
 * Decides how RecyclerView's DiffUtil matches, compares and partly redraws the rows of a price
 * breakdown list. Each of the three overridden callbacks switches on the old item's runtime type
 * and hands off to a private extension written for that type, and each extension first checks that
 * the new item has the same type. Rows that carry no data (error, separator, title, payment detail
 * prompt, space) match by type alone and never report changed contents. Rows with data return a
 * list of enum flags naming the fields that changed, so a bind can update only those views.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

import com.soldevik.guestapp.core.adapter.ViewBindingDiffUtilCallback
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.DueNowPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.ErrorPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PaymentDetailPromptPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PaymentPlanPromptPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SeparatorPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SpacePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargeEmphasizePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TitlePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TotalChargePriceBreakdownItem

object PriceBreakdownItemDiffCallback : ViewBindingDiffUtilCallback<PriceBreakdownItem>() {

    /**
     * Identity check that DiffUtil uses to pair old rows with new ones. A type not listed here, or
     * a new item of a different type, is never the same item, so that row is handled as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(oldItem: PriceBreakdownItem, newItem: PriceBreakdownItem): Boolean {
        // The first matching branch wins, so if one of these item types extends another, the more
        // specific type must stay above it in all three switches.
        return when (oldItem) {
            is ErrorPriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is SeparatorPriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is SubChargeEmphasizePriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is SubChargePriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is TitlePriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is TotalChargePriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is PaymentPlanPromptPriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is PaymentDetailPromptPriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is SpacePriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            is DueNowPriceBreakdownItem -> oldItem.areItemsTheSame(newItem)
            else -> false
        }
    }

    /**
     * Called only for pairs that passed areItemsTheSame. Returning false makes DiffUtil ask for a
     * change payload and rebind the row.
     */
    override fun areContentsTheSame(oldItem: PriceBreakdownItem, newItem: PriceBreakdownItem): Boolean {
        return when (oldItem) {
            is ErrorPriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is SeparatorPriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is SubChargeEmphasizePriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is SubChargePriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is TitlePriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is TotalChargePriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is PaymentPlanPromptPriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is PaymentDetailPromptPriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is SpacePriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            is DueNowPriceBreakdownItem -> oldItem.areContentsTheSame(newItem)
            else -> false
        }
    }

    /**
     * Called only when items match but their contents differ. Static rows and unknown types get a
     * non-null empty list rather than null. Data rows get the list of changed field flags built
     * below.
     */
    override fun getChangePayload(oldItem: PriceBreakdownItem, newItem: PriceBreakdownItem): Any? {
        return when (oldItem) {
            is ErrorPriceBreakdownItem -> listOf<Nothing>()
            is SeparatorPriceBreakdownItem -> listOf<Nothing>()
            is SubChargeEmphasizePriceBreakdownItem -> oldItem.getChangePayload(newItem)
            is SubChargePriceBreakdownItem -> oldItem.getChangePayload(newItem)
            is TitlePriceBreakdownItem -> listOf<Nothing>()
            is TotalChargePriceBreakdownItem -> oldItem.getChangePayload(newItem)
            is PaymentPlanPromptPriceBreakdownItem -> oldItem.getChangePayload(newItem)
            is PaymentDetailPromptPriceBreakdownItem -> listOf<Nothing>()
            is SpacePriceBreakdownItem -> listOf<Nothing>()
            is DueNowPriceBreakdownItem -> oldItem.getChangePayload(newItem)
            else -> emptyList<Nothing>()
        }
    }

    /**
     * Returns an empty list when the new item has a different type, so a type mismatch never
     * yields flags. Otherwise it adds one flag for each differing field, in a fixed order.
     */
    private fun SubChargeEmphasizePriceBreakdownItem.getChangePayload(
        newItem: PriceBreakdownItem
    ): List<SubChargeEmphasizePriceBreakdownItemPayload> {
        val changePayloads = mutableListOf<SubChargeEmphasizePriceBreakdownItemPayload>()

        if (newItem !is SubChargeEmphasizePriceBreakdownItem) {
            return changePayloads
        }

        if (description != newItem.description) {
            changePayloads.add(SubChargeEmphasizePriceBreakdownItemPayload.DESCRIPTION)
        }
        if (amount != newItem.amount) {
            changePayloads.add(SubChargeEmphasizePriceBreakdownItemPayload.AMOUNT)
        }
        return changePayloads
    }

    /**
     * Follows the same pattern over four fields. A row whose amount and tooltip type both differ
     * yields [AMOUNT, TOOLTIP].
     */
    private fun SubChargePriceBreakdownItem.getChangePayload(
        newItem: PriceBreakdownItem
    ): List<SubChargePriceBreakdownItemPayload> {
        val changePayloads = mutableListOf<SubChargePriceBreakdownItemPayload>()

        if (newItem !is SubChargePriceBreakdownItem) {
            return changePayloads
        }

        if (description != newItem.description) {
            changePayloads.add(SubChargePriceBreakdownItemPayload.DESCRIPTION)
        }
        if (amount != newItem.amount) {
            changePayloads.add(SubChargePriceBreakdownItemPayload.AMOUNT)
        }
        if (shouldShowInfoIcon != newItem.shouldShowInfoIcon) {
            changePayloads.add(SubChargePriceBreakdownItemPayload.ICON)
        }
        if (tooltipType != newItem.tooltipType) {
            changePayloads.add(SubChargePriceBreakdownItemPayload.TOOLTIP)
        }
        return changePayloads
    }

    /**
     * Can flag duration and pay-in-full changes. However, areContentsTheSame for this type
     * compares only amount, so these two flags appear only alongside an AMOUNT change.
     */
    private fun TotalChargePriceBreakdownItem.getChangePayload(
        newItem: PriceBreakdownItem
    ): List<TotalChargePriceBreakdownItemPayload> {
        val changePayloads = mutableListOf<TotalChargePriceBreakdownItemPayload>()

        if (newItem !is TotalChargePriceBreakdownItem) {
            return emptyList()
        }

        if (amount != newItem.amount) {
            changePayloads.add(TotalChargePriceBreakdownItemPayload.AMOUNT)
        }
        if (duration != newItem.duration) {
            changePayloads.add(TotalChargePriceBreakdownItemPayload.DURATION)
        }
        if (shouldPayInFullBeVisible != newItem.shouldPayInFullBeVisible) {
            changePayloads.add(TotalChargePriceBreakdownItemPayload.PAY_IN_FULL)
        }
        return changePayloads
    }

    /**
     * buildList returns a read-only list. For example, a surcharge change plus the change button
     * going from hidden to visible, with the same title, gives [SURCHARGE, CHANGE_PROMPT].
     */
    fun PaymentPlanPromptPriceBreakdownItem.getChangePayload(
        newItem: PriceBreakdownItem
    ): List<PaymentPlanPromptPriceBreakdownItemPayload> = buildList {
        // return@buildList leaves the list empty when the new row has a different type.
        if (newItem !is PaymentPlanPromptPriceBreakdownItem) return@buildList
        if (title != newItem.title) add(PaymentPlanPromptPriceBreakdownItemPayload.TITLE)
        if (surcharge != newItem.surcharge) add(PaymentPlanPromptPriceBreakdownItemPayload.SURCHARGE)
        if (shouldChangeButtonBeVisible != newItem.shouldChangeButtonBeVisible) {
            add(PaymentPlanPromptPriceBreakdownItemPayload.CHANGE_PROMPT)
        }
    }

    fun DueNowPriceBreakdownItem.getChangePayload(
        newItem: PriceBreakdownItem
    ): List<DueNowPriceBreakdownItemPayload> = buildList {
        if (newItem !is DueNowPriceBreakdownItem) return@buildList
        // The label names the item, because inside buildList the bare receiver is the list being
        // built.
        if (this@getChangePayload.amount != newItem.amount) {
            add(DueNowPriceBreakdownItemPayload.AMOUNT)
        }
    }

    /**
     * Identity depends on type alone, so any two error rows pair up. Because contents also compare
     * by type alone, the diff never rebinds them.
     */
    private fun ErrorPriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is ErrorPriceBreakdownItem

    private fun SeparatorPriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is SeparatorPriceBreakdownItem

    /**
     * Identity uses full equality with ==, and the sub-charge and total charge checks below do the
     * same. Any difference that == detects therefore makes DiffUtil treat the row as removed and
     * reinserted instead of changed.
     */
    private fun SubChargeEmphasizePriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is SubChargeEmphasizePriceBreakdownItem && this == newItem

    private fun SubChargePriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is SubChargePriceBreakdownItem && this == newItem

    private fun TitlePriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is TitlePriceBreakdownItem

    private fun TotalChargePriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is TotalChargePriceBreakdownItem && this == newItem

    /**
     * Identity depends on type alone, so a payment plan prompt keeps its position while its title,
     * surcharge or button visibility change. This is what lets its payload be reached.
     */
    private fun PaymentPlanPromptPriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is PaymentPlanPromptPriceBreakdownItem

    private fun PaymentDetailPromptPriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is PaymentDetailPromptPriceBreakdownItem

    private fun SpacePriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is SpacePriceBreakdownItem

    /**
     * Matches by type alone. The content check below then decides, through ==, whether the amount
     * payload is needed.
     */
    private fun DueNowPriceBreakdownItem.areItemsTheSame(newItem: PriceBreakdownItem) =
        newItem is DueNowPriceBreakdownItem

    private fun ErrorPriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is ErrorPriceBreakdownItem

    private fun SeparatorPriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is SeparatorPriceBreakdownItem

    /**
     * Compares the same two fields that getChangePayload flags, so a false result here always
     * produces at least one flag.
     */
    private fun SubChargeEmphasizePriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is SubChargeEmphasizePriceBreakdownItem &&
            description == newItem.description &&
            amount == newItem.amount

    /**
     * Checks the same four fields as this type's payload builder, which keeps the two in step.
     */
    private fun SubChargePriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is SubChargePriceBreakdownItem &&
            description == newItem.description &&
            amount == newItem.amount &&
            shouldShowInfoIcon == newItem.shouldShowInfoIcon &&
            tooltipType == newItem.tooltipType

    private fun TitlePriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is TitlePriceBreakdownItem

    /**
     * Compares only amount; see the note on this type's payload builder.
     */
    private fun TotalChargePriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is TotalChargePriceBreakdownItem && amount == newItem.amount

    private fun PaymentPlanPromptPriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is PaymentPlanPromptPriceBreakdownItem &&
            title == newItem.title &&
            surcharge == newItem.surcharge &&
            shouldChangeButtonBeVisible == newItem.shouldChangeButtonBeVisible

    private fun PaymentDetailPromptPriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is PaymentDetailPromptPriceBreakdownItem

    private fun SpacePriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is SpacePriceBreakdownItem

    /**
     * Relies on the item's own equals, so any field that equals covers, not only amount, can mark
     * the row as changed. In that case the payload may still list nothing.
     */
    private fun DueNowPriceBreakdownItem.areContentsTheSame(newItem: PriceBreakdownItem) =
        newItem is DueNowPriceBreakdownItem && newItem == this
}
