/*
 * Defines a closed set of immutable item variants, each carrying only the display data it needs,
 * such as text resources, icons, flags or formatted prices. Variants without data are singletons,
 * and the rest are data classes compared by value.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.priceformatter.DetailedFormattedPrice

/**
 * Being sealed, every subtype is declared here, so a when over these items can be exhaustive
 * without an else branch, and adding a variant forces each such when to handle it.
 */
sealed class ConfirmCleaningItem {
    data object PayAndSubmitRequestWithGooglePay : ConfirmCleaningItem()

    data class PayAndSubmitRequest(val text: TextResource) : ConfirmCleaningItem()

    data class ChangePaymentMethodItem(val bankIcon: DrawableResource, val bankInfo: TextResource) :
        ConfirmCleaningItem()

    data class AddPaymentMethodItem(
        val isBankIconVisible: Boolean,
        val isGooglePayMarkVisible: Boolean
    ) : ConfirmCleaningItem()

    data class IyzicoPaymentMethodItem(val text: TextResource, val fee: TextResource) : ConfirmCleaningItem()

    data object GooglePayItem : ConfirmCleaningItem()

    data object AddMessageItem : ConfirmCleaningItem()

    data class SubmitRequest(val text: TextResource) : ConfirmCleaningItem()

    data class Summary(
        val startDateTitle: Int,
        val startDate: String,
        val frequency: TextResource?,
        val endDate: String?,
        val services: String?
    ) : ConfirmCleaningItem()

    data class CancellationPolicy(val timeframe: TextResource) : ConfirmCleaningItem()

    /**
     * The sessions list accepts only PricedItem entries, while services and subtotals take any
     * PricingDetailItem.
     */
    data class PeriodicRequestDetails(
        @StringRes val title: Int,
        val pricePerSession: DetailedFormattedPrice,
        val totalPrice: DetailedFormattedPrice,
        val services: List<PricingDetailItem>,
        val sessions: List<PricingDetailItem.PricedItem>,
        val hasExcludedBankHolidays: Boolean,
        val subtotals: List<PricingDetailItem>,
        val showInvoiceInfo: Boolean
    ) : ConfirmCleaningItem()

    /**
     * Compared with PeriodicRequestDetails, this lacks the per-session price, the session list and
     * the bank holiday flag.
     */
    data class AdHocRequestDetails(
        @StringRes val title: Int,
        val totalPrice: DetailedFormattedPrice,
        val services: List<PricingDetailItem>,
        val subtotals: List<PricingDetailItem>,
        val showInvoiceInfo: Boolean
    ) : ConfirmCleaningItem()

    data object Divider : ConfirmCleaningItem()
}
