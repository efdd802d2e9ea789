/*
 * Shows a fee, tax and insurance price breakdown as a list of rows: a title, sub-charge lines, a
 * separator and an emphasized total. onCreateViewHolder maps each view type constant from
 * FeeTaxInsuranceTooltipItem to a holder with its own inflated layout binding. Each holder's bind
 * then casts the item back to the single item class that carries that view type. The two ends must
 * stay paired, because a mismatched item fails the cast in bind with a ClassCastException. Amount
 * text is built by buildAmountString using Material typography attributes.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter

import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.soldevik.guestapp.core.adapter.NoOpDiffCallback
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownSubchargeBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceBreakdownSubchargeEmphasizeBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceSeparatorBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPriceTitleBinding
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem.Companion.SEPARATOR_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem.Companion.SUB_CHARGE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem.Companion.TITLE_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem.Companion.TOTAL_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.SeparatorFeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.SubChargeFeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.TitleFeeTaxInsuranceTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.TotalChargeFeeTaxInsuranceTooltipItem
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.asString

/**
 * Items are typed by the sealed interface so every row kind shares one list. The binding type is
 * plain ViewBinding so holders with different concrete bindings fit one adapter.
 */
class FeeTaxInsuranceTooltipAdapter :
    ViewBindingAdapter<FeeTaxInsuranceTooltipItem, ViewBinding>(NoOpDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingViewHolder<FeeTaxInsuranceTooltipItem, ViewBinding> {
        val inflater = parent.layoutInflater
        // Each branch yields a holder typed by its concrete binding. The unchecked cast at the end
        // widens all four to the adapter's ViewBinding holder type. Any other view type goes to
        // throwUnknownViewTypeException.
        return when (viewType) {
            // Layouts are inflated with attachToParent false because RecyclerView attaches item
            // views itself.
            TITLE_VIEW_TYPE -> TitleFeeTaxInsuranceViewHolder(
                ListItemPriceTitleBinding.inflate(inflater, parent, false)
            )
            SUB_CHARGE_VIEW_TYPE -> SubChargeFeeTaxInsuranceViewHolder(
                ListItemPriceBreakdownSubchargeBinding.inflate(inflater, parent, false)
            )
            SEPARATOR_VIEW_TYPE -> SeparatorFeeTaxInsuranceViewHolder(
                ListItemPriceSeparatorBinding.inflate(inflater, parent, false)
            )
            TOTAL_VIEW_TYPE -> TotalFeeTaxInsuranceViewHolder(
                ListItemPriceBreakdownSubchargeEmphasizeBinding.inflate(inflater, parent, false)
            )
            else -> throwUnknownViewTypeException(viewType)
        } as ViewBindingViewHolder<FeeTaxInsuranceTooltipItem, ViewBinding>
    }

    inner class TitleFeeTaxInsuranceViewHolder(
        binding: ListItemPriceTitleBinding,
    ) : ViewBindingViewHolder<FeeTaxInsuranceTooltipItem, ListItemPriceTitleBinding>(binding) {
        override fun bind(item: FeeTaxInsuranceTooltipItem) {
            // A cast failure here means an item's itemViewType does not match the holder chosen
            // for it.
            item as TitleFeeTaxInsuranceTooltipItem
            binding.listItemPriceTitle.text = item.title.asString(ctx)
        }
    }

    inner class SubChargeFeeTaxInsuranceViewHolder(
        binding: ListItemPriceBreakdownSubchargeBinding,
    ) : ViewBindingViewHolder<FeeTaxInsuranceTooltipItem, ListItemPriceBreakdownSubchargeBinding>(
        binding
    ) {
        override fun bind(item: FeeTaxInsuranceTooltipItem) {
            item as SubChargeFeeTaxInsuranceTooltipItem
            binding.listItemPriceBreakdownNormalSubchargeDescription.text =
                item.description.asString(ctx)
            // The whole part uses Material body2 and the decimal part uses caption; the R in these
            // attributes is Material's, from the import.
            binding.listItemPriceBreakdownSubcharge.text = ctx.buildAmountString(
                item.amount,
                wholeTypography = R.attr.textAppearanceBody2,
                decimalTypography = R.attr.textAppearanceCaption,
            )
            // The icon in this layout is hidden on each bind, so no row in this tooltip shows it.
            binding.listItemPriceBreakdownNormalSubchargeIcon.isVisible = false
        }
    }

    inner class SeparatorFeeTaxInsuranceViewHolder(
        binding: ListItemPriceSeparatorBinding,
    ) : ViewBindingViewHolder<FeeTaxInsuranceTooltipItem, ListItemPriceSeparatorBinding>(binding) {
        override fun bind(item: FeeTaxInsuranceTooltipItem) {
            // Nothing is filled in. The cast only checks that a separator item reached this
            // holder.
            item as SeparatorFeeTaxInsuranceTooltipItem
        }
    }

    inner class TotalFeeTaxInsuranceViewHolder(
        binding: ListItemPriceBreakdownSubchargeEmphasizeBinding,
    ) : ViewBindingViewHolder<FeeTaxInsuranceTooltipItem, ListItemPriceBreakdownSubchargeEmphasizeBinding>(
        binding
    ) {
        override fun bind(item: FeeTaxInsuranceTooltipItem) {
            item as TotalChargeFeeTaxInsuranceTooltipItem
            // The feature module's R is fully qualified because the plain R import refers to
            // Material's R. The label is a fixed string, since the total item has no description.
            binding.listItemPriceBreakdownNormalSubchargeDescription.setText(
                com.soldevik.guestapp.features.selfextension.R.string.self_extension_calendar_utilities_tooltip_total
            )
            // The spanned amount, with the same typography as sub-charge rows, is wrapped in a
            // bold span so the total stands out.
            binding.listItemPriceBreakdownSubcharge.text = buildSpannedString {
                bold {
                    append(
                        ctx.buildAmountString(
                            item.amount,
                            wholeTypography = R.attr.textAppearanceBody2,
                            decimalTypography = R.attr.textAppearanceCaption,
                        )
                    )
                }
            }
        }
    }
}
