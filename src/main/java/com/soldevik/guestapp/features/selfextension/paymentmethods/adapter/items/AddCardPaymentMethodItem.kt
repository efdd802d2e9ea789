/*
 * Describes a row offering to add a new card, holding the formatted amount, fee text, title and
 * payment provider.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.priceformatter.DetailedFormattedPrice

data class AddCardPaymentMethodItem(
    val amount: DetailedFormattedPrice,
    val feePercentage: TextResource,
    val title: TextResource,
    val paymentProvider: PaymentProvider,
) : PaymentMethodItem {
    /**
     * A getter rather than a constructor field, so equals, hashCode and copy ignore it.
     */
    override val itemViewType get() = PaymentMethodItem.ADD_CARD_VIEW_TYPE
}
