/*
 * Renders payment plan options as rows in a list inside a tooltip. onCreateViewHolder builds
 * GenericItemViewHolder for view type 0 and throws for any other type. Each bind casts the item to
 * GenericPaymentPlanTooltipItem and fills the radio state, title, amount, optional surcharge,
 * optional discount and row click. A click only passes the row's installments to
 * onGenericItemClick. The checked radio therefore moves only when the caller submits new items
 * with updated isChecked values.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.core.adapter.NoOpDiffCallback
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentPlanGenericBinding
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items.GenericPaymentPlanTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items.PaymentPlanTooltipItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.onClickWithDebounce

internal class PaymentPlanTooltipAdapter(
    private val onGenericItemClick: (installments: Installments) -> Unit
) : ViewBindingAdapter<PaymentPlanTooltipItem, ViewBinding>(NoOpDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PaymentPlanTooltipItem, out ViewBinding> {
        val layoutInflater = parent.layoutInflater

        return when (viewType) {
            PAYMENT_PLAN_GENERIC_ITEM_VIEW_TYPE -> {
                val binding = ListItemPaymentPlanGenericBinding.inflate(layoutInflater, parent, false)
                GenericItemViewHolder(binding)
            }
            else -> throwUnknownViewTypeException(viewType)
        }
    }

    internal inner class GenericItemViewHolder(
        binding: ListItemPaymentPlanGenericBinding
    ) : ViewBindingViewHolder<PaymentPlanTooltipItem, ListItemPaymentPlanGenericBinding>(binding) {
        override fun bind(item: PaymentPlanTooltipItem) {
            // The cast throws ClassCastException if any other PaymentPlanTooltipItem subtype
            // reaches this holder. After it, item is smart cast for the helpers below.
            item as GenericPaymentPlanTooltipItem

            bindCheck(item)
            bindTypeTitle(item)
            bindAmount(item)
            bindSurcharge(item)
            bindDiscount(item)
            bindClick(item)
        }

        private fun bindCheck(item: GenericPaymentPlanTooltipItem) {
            // This is set on every bind because recycled holders still carry the previous row's
            // checked state.
            binding.paymentPlanRadio.isChecked = item.isChecked
        }

        private fun bindTypeTitle(item: GenericPaymentPlanTooltipItem) {
            binding.typeTitle.text = item.typeTitle.asString(ctx)
        }

        private fun bindAmount(item: GenericPaymentPlanTooltipItem) {
            binding.paymentPlanAmount.text = ctx.buildAmountString(
                amount = item.amount,
                wholeTypography = R.attr.textAppearanceBody1,
                decimalTypography = R.attr.textAppearanceBody2
            )
        }

        private fun bindSurcharge(item: GenericPaymentPlanTooltipItem) {
            when (val surcharge = item.surcharge) {
                // Both branches set isGone explicitly, so a recycled row never keeps a surcharge
                // label that belonged to another item.
                LabelField.NotVisible -> binding.paymentPlanSurcharge.isGone = true
                is LabelField.Visible -> {
                    binding.paymentPlanSurcharge.isGone = false
                    binding.paymentPlanSurcharge.text = surcharge.text.asString(ctx)
                }
            }
        }

        private fun bindDiscount(item: GenericPaymentPlanTooltipItem) {
            when (val discountLabel = item.discountLabel) {
                // Hidden and shown states are handled exactly as for the surcharge, again to avoid
                // stale state after recycling.
                GenericPaymentPlanTooltipItem.DiscountLabel.NotVisible -> binding.discountAmount.isGone = true
                is GenericPaymentPlanTooltipItem.DiscountLabel.Visible -> {
                    binding.discountAmount.isGone = false
                    binding.discountAmount.text = buildDiscount(discountLabel.amount)
                }
            }
        }

        private fun bindClick(item: GenericPaymentPlanTooltipItem) {
            // The radio is made non-clickable so touches fall through to the root listener. This
            // keeps its checked state driven only by item.isChecked.
            binding.paymentPlanRadio.isClickable = false

            // A new listener is installed on each bind, capturing the current item, so a reused
            // view reports the installments of the row it now shows.
            binding.root.onClickWithDebounce {
                onGenericItemClick(item.installments)
            }
        }

        private fun buildDiscount(amount: DetailedFormattedPrice): SpannedString {
            return SpannableStringBuilder().apply {
                val color = ctx.getColor(com.soldevik.designsystem.R.color.green_zuccini)
                val discountSpan = ForegroundColorSpan(color)
                // On a fresh builder length is 0, so the green span covers the whole label, the
                // space and the amount.
                val spanStart = length

                append(ctx.getString(com.soldevik.guestapp.features.selfextension.R.string.self_extension_main_payment_plan_discount))
                append(" ")
                append(
                    ctx.buildAmountString(
                        amount = amount,
                        wholeTypography = R.attr.textAppearanceBody2,
                        decimalTypography = R.attr.textAppearanceCaption,
                    )
                )

                // SPAN_INCLUSIVE_EXCLUSIVE would extend the span over text inserted at its start
                // but not at its end. Nothing is appended afterwards, so only the current text is
                // coloured.
                setSpan(
                    discountSpan,
                    spanStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.run {
                // Copies the builder into an immutable SpannedString, keeping the colour span and
                // any spans returned by buildAmountString.
                SpannedString(this)
            }
        }
    }

    private companion object {
        const val PAYMENT_PLAN_GENERIC_ITEM_VIEW_TYPE = 0
    }
}
