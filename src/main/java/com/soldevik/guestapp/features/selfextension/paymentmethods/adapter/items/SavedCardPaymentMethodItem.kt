/*
 * Describes a row for an already saved card, pairing the saved CreditCard with its display title,
 * formatted amount, fee text and provider.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.priceformatter.DetailedFormattedPrice

data class SavedCardPaymentMethodItem(
    val creditCard: PaymentMethod.Savable.CreditCard,
    val cardTitle: TextResource,
    val amount: DetailedFormattedPrice,
    val feePercentage: TextResource,
    val paymentProvider: PaymentProvider,
) : PaymentMethodItem {
    override val itemViewType get() = PaymentMethodItem.SAVED_CARD_VIEW_TYPE
}
