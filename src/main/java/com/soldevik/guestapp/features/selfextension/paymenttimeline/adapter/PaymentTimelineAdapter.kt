/*
 * Renders a payment timeline as a list with five row kinds: title, due date, detail, repeated
 * payments and after move-out. onCreateViewHolder maps each view type constant to an inner view
 * holder that inflates its own binding. A full bind casts the item to its concrete type and runs
 * all of that holder's private bind steps. A payload bind flattens list payloads into per-type
 * enum values and reruns only the matching steps. Title and after-move-out rows share buildTitle
 * to style their heading text.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItemDiffUtil
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentTimelineAfterMoveOutBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentTimelineDetailBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentTimelineDueDateBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentTimelineRepeatedBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentTimelineTitleBinding
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.AfterMoveOutPaymentTimelineItemPayload
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.DetailPaymentTimelineItemPayload
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.DueDatePaymentTimelineItemPayload
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.RepeatedPaymentTimelineItemPayload
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.TitlePaymentTimelineItemPayload
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.AfterMoveOutPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.DetailPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.DueDatePaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem.Companion.AFTER_MOVE_OUT_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem.Companion.DETAIL_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem.Companion.DUE_DATE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem.Companion.REPEATED_PAYMENTS_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem.Companion.TITLE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.RepeatedPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.TitlePaymentTimelineItem
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.resolvedColor
import com.soldevik.view.extensions.toStyleResId

/**
 * The holders are inner classes so they can reach the adapter's buildTitle through
 * this@PaymentTimelineAdapter. Item comparison is handed to DiffableItemDiffUtil through the base
 * adapter.
 */
class PaymentTimelineAdapter :
    ViewBindingAdapter<PaymentTimelineItem, ViewBinding>(DiffableItemDiffUtil()) {

    /**
     * The when yields holders typed with their own binding subclasses. The result is cast to the
     * common ViewBinding-typed holder the base adapter expects, and erasure makes that cast
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PaymentTimelineItem, ViewBinding> {
        val layoutInflater = parent.layoutInflater
        // Each branch inflates with attachToRoot false, so parent supplies only layout params and
        // the list attaches the row itself. View types not listed fall through to
        // throwUnknownViewTypeException.
        return when (viewType) {
            TITLE_VIEW_TYPE -> TitlePaymentTimelineItemViewHolder(
                ListItemPaymentTimelineTitleBinding.inflate(layoutInflater, parent, false)
            )
            DUE_DATE_VIEW_TYPE -> DueDatePaymentTimelineItemViewHolder(
                ListItemPaymentTimelineDueDateBinding.inflate(layoutInflater, parent, false)
            )
            DETAIL_VIEW_TYPE -> DetailPaymentTimelineItemViewHolder(
                ListItemPaymentTimelineDetailBinding.inflate(layoutInflater, parent, false)
            )
            REPEATED_PAYMENTS_VIEW_TYPE -> RepeatedPaymentTimelineItemViewHolder(
                ListItemPaymentTimelineRepeatedBinding.inflate(layoutInflater, parent, false)
            )
            AFTER_MOVE_OUT_VIEW_TYPE -> AfterMoveOutPaymentTimelineItemViewHolder(
                ListItemPaymentTimelineAfterMoveOutBinding.inflate(layoutInflater, parent, false)
            )
            else -> throwUnknownViewTypeException(viewType)
        } as ViewBindingViewHolder<PaymentTimelineItem, ViewBinding>
    }

    /**
     * Resolves the title text and appends it under one TextAppearanceSpan, then copies the builder
     * into an immutable SpannedString so the caller gets text that can no longer be edited.
     */
    private fun buildTitle(
        context: Context,
        shouldHaveBigTitles: Boolean,
        title: TextResource,
    ): SpannedString = SpannableStringBuilder().apply {
        // Example: shouldHaveBigTitles true picks textAppearanceSubtitle1 and false picks
        // textAppearanceSubtitle2. context.toStyleResId turns the attribute into the style
        // resource TextAppearanceSpan takes.
        val textAppearanceStyle = if (shouldHaveBigTitles) {
            R.attr.textAppearanceSubtitle1
        } else {
            R.attr.textAppearanceSubtitle2
        }

        // SPAN_INCLUSIVE_EXCLUSIVE would stretch the span over text inserted at its start but not
        // at its end. Because the builder is frozen right after, the span covers exactly the
        // title.
        append(
            title.asString(context),
            TextAppearanceSpan(
                context,
                context.toStyleResId(textAppearanceStyle)
            ),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }.let { SpannedString(it) }

    /**
     * Row for the amount due after move-out: a fixed heading plus a subtitle that formats the
     * amount and duration.
     */
    inner class AfterMoveOutPaymentTimelineItemViewHolder(binding: ListItemPaymentTimelineAfterMoveOutBinding) :
        ViewBindingViewHolder<PaymentTimelineItem, ListItemPaymentTimelineAfterMoveOutBinding>(binding) {

        /**
         * The full bind path, also reached from the payload overload when no payloads are given.
         */
        override fun bind(item: PaymentTimelineItem) = with(item as AfterMoveOutPaymentTimelineItem) {
            bindTitle(item)
            bindSubtitle(item)
        }

        /**
         * RecyclerView passes an empty payload list when the whole row must be redrawn, so that
         * case falls back to the full bind.
         */
        override fun bind(item: PaymentTimelineItem, payloads: List<Any>) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
            } else {
                item as AfterMoveOutPaymentTimelineItem
                // Non-list payloads are dropped by filterIsInstance. Every element of the
                // remaining lists is cast to this holder's enum, so an element of another type
                // would throw ClassCastException. Example: [[TITLE], [AMOUNT, DURATION]] runs
                // bindTitle once and bindSubtitle twice.
                payloads.filterIsInstance<List<*>>().flatten().forEach { rawPayload ->
                    (rawPayload as AfterMoveOutPaymentTimelineItemPayload).let { payload ->
                        when (payload) {
                            AfterMoveOutPaymentTimelineItemPayload.TITLE -> bindTitle(item)
                            // DURATION and AMOUNT both redraw the subtitle because a single
                            // formatted string shows both values.
                            AfterMoveOutPaymentTimelineItemPayload.DURATION,
                            AfterMoveOutPaymentTimelineItemPayload.AMOUNT -> bindSubtitle(item)
                        }
                    }
                }
            }
        }

        /**
         * Created once per holder on first use and kept across rebinds, since the heading never
         * depends on the item.
         */
        private val titleTextResource: TextResource by lazy {
            TextResource.fromStringId(
                com.soldevik.guestapp.features.selfextension.R.string.self_extension_payment_timeline_after_move_out_title
            )
        }

        /**
         * Only the size flag comes from the item. The text is the fixed heading resource.
         */
        private fun bindTitle(item: AfterMoveOutPaymentTimelineItem) = with(binding) {
            textTitle.text = this@PaymentTimelineAdapter.buildTitle(
                ctx,
                item.shouldHaveBigTitles,
                titleTextResource,
            )
        }

        /**
         * Arguments are passed in order, amount first and duration second, and they must match the
         * placeholder order in the subtitle string resource.
         */
        private fun bindSubtitle(item: AfterMoveOutPaymentTimelineItem) = with(binding) {
            textSubtitle.text = ctx.getString(
                com.soldevik.guestapp.features.selfextension.R.string.self_extension_payment_timeline_after_move_out_subtitle,
                ctx.buildAmountString(item.amount),
                item.duration.asString(ctx),
            )
        }
    }

    /**
     * Row for one line of the payment breakdown: a title, a small secondary-colored amount and an
     * optional connector line to the previous row.
     */
    inner class DetailPaymentTimelineItemViewHolder(binding: ListItemPaymentTimelineDetailBinding) :
        ViewBindingViewHolder<PaymentTimelineItem, ListItemPaymentTimelineDetailBinding>(binding) {

        override fun bind(item: PaymentTimelineItem) = with(item as DetailPaymentTimelineItem) {
            bindTitle(item)
            bindAmount(item)
            bindLine(item)
        }

        /**
         * Same payload dispatch as the other holders. Each enum value maps to exactly one bind
         * step.
         */
        override fun bind(item: PaymentTimelineItem, payloads: List<Any>) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
            } else {
                item as DetailPaymentTimelineItem
                payloads.filterIsInstance<List<*>>().flatten().forEach { rawPayload ->
                    (rawPayload as DetailPaymentTimelineItemPayload).let { payload ->
                        when (payload) {
                            DetailPaymentTimelineItemPayload.TITLE -> bindTitle(item)
                            DetailPaymentTimelineItemPayload.AMOUNT -> bindAmount(item)
                            DetailPaymentTimelineItemPayload.TIMELINE -> bindLine(item)
                        }
                    }
                }
            }
        }

        /**
         * Resolved from the holder's context theme the first time an amount is bound, then reused
         * for later binds of this holder.
         */
        private val textColorSecondary: Int by lazy {
            ctx.resolvedColor(android.R.attr.textColorSecondary)
        }

        private fun bindTitle(item: DetailPaymentTimelineItem) = with(binding) {
            textTitle.text = item.title.asString(ctx)
        }

        private fun bindAmount(item: DetailPaymentTimelineItem) = with(binding) {
            // The formatted amount is appended under one foreground-color span. The whole and
            // decimal parts get the caption and overline appearances, and the result is frozen
            // into a SpannedString.
            textAmount.text = SpannableStringBuilder().apply {
                val foregroundColorSpan = ForegroundColorSpan(textColorSecondary)
                append(
                    ctx.buildAmountString(
                        item.amount,
                        wholeTypography = R.attr.textAppearanceCaption,
                        decimalTypography = R.attr.textAppearanceOverline
                    ),
                    foregroundColorSpan,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let { SpannedString(it) }
        }

        /**
         * The androidx isVisible setter uses GONE when false, so a hidden connector takes no
         * layout space.
         */
        private fun bindLine(item: DetailPaymentTimelineItem) = with(binding) {
            imagePreviousLine.isVisible = item.shouldTimelineBeVisible
        }
    }

    /**
     * Row for one due date: the date as title, a primary-colored amount, the connector line and an
     * optional extra space above the row.
     */
    inner class DueDatePaymentTimelineItemViewHolder(binding: ListItemPaymentTimelineDueDateBinding) :
        ViewBindingViewHolder<PaymentTimelineItem, ListItemPaymentTimelineDueDateBinding>(binding) {

        /**
         * Runs all four bind steps, so a recycled holder keeps no state from the item it showed
         * before.
         */
        override fun bind(item: PaymentTimelineItem) = with(item as DueDatePaymentTimelineItem) {
            bindTitle(item)
            bindAmount(item)
            bindLine(item)
            bindTopExtraSpace(item)
        }

        override fun bind(item: PaymentTimelineItem, payloads: List<Any>) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
            } else {
                item as DueDatePaymentTimelineItem
                payloads.filterIsInstance<List<*>>().flatten().forEach { rawPayload ->
                    (rawPayload as DueDatePaymentTimelineItemPayload).let { payload ->
                        when (payload) {
                            // The DUE_DATE payload redraws the title because the title text is the
                            // due date.
                            DueDatePaymentTimelineItemPayload.DUE_DATE -> bindTitle(item)
                            DueDatePaymentTimelineItemPayload.AMOUNT -> bindAmount(item)
                            DueDatePaymentTimelineItemPayload.TIMELINE -> bindLine(item)
                            DueDatePaymentTimelineItemPayload.TOP_EXTRA_SPACE -> bindTopExtraSpace(item)
                        }
                    }
                }
            }
        }

        /**
         * Primary text color, resolved once per holder on first use, in contrast to the secondary
         * color used by detail rows.
         */
        private val textColorPrimary: Int by lazy {
            ctx.resolvedColor(android.R.attr.textColorPrimary)
        }

        private fun bindTitle(item: DueDatePaymentTimelineItem) = with(binding) {
            textTitle.text = item.dueDate.asString(ctx)
        }

        /**
         * Built like the detail amount but with larger appearances, body2 for the whole part and
         * caption for the decimals.
         */
        private fun bindAmount(item: DueDatePaymentTimelineItem) = with(binding) {
            textAmount.text = SpannableStringBuilder().apply {
                val foregroundColorSpan = ForegroundColorSpan(textColorPrimary)

                append(
                    ctx.buildAmountString(
                        item.amount,
                        wholeTypography = R.attr.textAppearanceBody2,
                        decimalTypography = R.attr.textAppearanceCaption,
                    ),
                    foregroundColorSpan,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }.let { SpannedString(it) }
        }

        private fun bindLine(item: DueDatePaymentTimelineItem) = with(binding) {
            imagePreviousLine.isVisible = item.shouldTimelineBeVisible
        }

        /**
         * The extra space is GONE rather than INVISIBLE when the flag is false, so the row shrinks
         * instead of leaving a gap.
         */
        private fun bindTopExtraSpace(item: DueDatePaymentTimelineItem) = with(binding) {
            extraSpace.isVisible = item.shouldTopExtraSpaceBeVisible
        }
    }

    /**
     * Row marking repeated payments. It has no text, only spacing and the connector line.
     */
    inner class RepeatedPaymentTimelineItemViewHolder(binding: ListItemPaymentTimelineRepeatedBinding) :
        ViewBindingViewHolder<PaymentTimelineItem, ListItemPaymentTimelineRepeatedBinding>(binding) {

        override fun bind(item: PaymentTimelineItem) = with(item as RepeatedPaymentTimelineItem) {
            bindSpaces(item)
            bindLine(item)
        }

        override fun bind(item: PaymentTimelineItem, payloads: List<Any>) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
            } else {
                item as RepeatedPaymentTimelineItem
                payloads.filterIsInstance<List<*>>().flatten().forEach { rawPayload ->
                    (rawPayload as RepeatedPaymentTimelineItemPayload).let { payload ->
                        when (payload) {
                            RepeatedPaymentTimelineItemPayload.SPACES -> bindSpaces(item)
                            RepeatedPaymentTimelineItemPayload.TIMELINE -> bindLine(item)
                        }
                    }
                }
            }
        }

        /**
         * One flag drives both spaces, so the top and bottom spaces are always shown or hidden
         * together.
         */
        private fun bindSpaces(item: RepeatedPaymentTimelineItem) = with(binding) {
            topLineSpace.isVisible = item.shouldHaveExtraSpace
            bottomLineSpace.isVisible = item.shouldHaveExtraSpace
        }

        private fun bindLine(item: RepeatedPaymentTimelineItem) = with(binding) {
            imagePreviousLine.isVisible = item.shouldTimelineBeVisible
        }
    }

    /**
     * Section heading row whose text comes from the item, unlike the fixed after-move-out heading.
     */
    inner class TitlePaymentTimelineItemViewHolder(binding: ListItemPaymentTimelineTitleBinding) :
        ViewBindingViewHolder<PaymentTimelineItem, ListItemPaymentTimelineTitleBinding>(binding) {

        override fun bind(item: PaymentTimelineItem) = with(item as TitlePaymentTimelineItem) {
            bindTitle(item)
            bindLine(item)
        }

        /**
         * TITLE and TIMELINE payloads each redraw only their own part of the row.
         */
        override fun bind(item: PaymentTimelineItem, payloads: List<Any>) {
            super.bind(item, payloads)

            if (payloads.isEmpty()) {
                bind(item)
            } else {
                item as TitlePaymentTimelineItem
                payloads.filterIsInstance<List<*>>().flatten().forEach { rawPayload ->
                    (rawPayload as TitlePaymentTimelineItemPayload).let { payload ->
                        when (payload) {
                            TitlePaymentTimelineItemPayload.TITLE -> bindTitle(item)
                            TitlePaymentTimelineItemPayload.TIMELINE -> bindLine(item)
                        }
                    }
                }
            }
        }

        /**
         * Passes the item's own TextResource to buildTitle, so the heading style follows
         * shouldHaveBigTitles as in after-move-out rows.
         */
        private fun bindTitle(item: TitlePaymentTimelineItem) = with(binding) {
            textTitle.text = this@PaymentTimelineAdapter.buildTitle(
                ctx,
                item.shouldHaveBigTitles,
                item.title,
            )
        }

        /**
         * Hides the connector with GONE when the item says the timeline should not continue above
         * this heading.
         */
        private fun bindLine(item: TitlePaymentTimelineItem) = with(binding) {
            imagePreviousLine.isVisible = item.shouldTimelineBeVisible
        }
    }
}
