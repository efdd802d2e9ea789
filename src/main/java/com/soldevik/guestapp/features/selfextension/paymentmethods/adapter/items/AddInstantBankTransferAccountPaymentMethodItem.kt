/*
 * Describes a row offering to add an instant bank transfer account, with its formatted amount,
 * title, bank label and payment provider.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.priceformatter.DetailedFormattedPrice

data class AddInstantBankTransferAccountPaymentMethodItem(
    val amount: DetailedFormattedPrice,
    val title: TextResource,
    val bankLabel: TextResource,
    val paymentProvider: PaymentProvider,
) : PaymentMethodItem {
    /**
     * Outside the constructor, so data-class equals and hashCode ignore it.
     */
    override val itemViewType get() = PaymentMethodItem.ADD_INSTANT_BANK_ACCOUNT_VIEW_TYPE
}
