/*
 * Defines the two kinds of payment summary row. The generic row has a string-resource title, a
 * text subtitle and an icon. The amount row has a formatted price and an optional caption shown as
 * a footer.
 */
package com.soldevik.guestapp.features.selfextension.summary.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.priceformatter.DetailedFormattedPrice

public sealed class PaymentSummaryItem {
    public data class GenericPaymentSummaryItem(
        val title: Int,
        val subtitle: TextResource,
        val icon: DrawableResource.BgIcon,
    ) : PaymentSummaryItem()

    public data class AmountPaymentSummaryItem(
        val title: Int,
        val icon: DrawableResource.BgIcon,
        val amount: DetailedFormattedPrice,
        val caption: TextResource?,
    ) : PaymentSummaryItem()
}
