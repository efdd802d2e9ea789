/*
 * Describes a list row that starts a bank transfer, holding the formatted amount, title and notice
 * texts, the provider and the bank transfer accounts on offer.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.priceformatter.DetailedFormattedPrice

data class StartBankTransferPaymentMethodItem(
  val amount: DetailedFormattedPrice,
  val title: TextResource,
  val notice: TextResource,
  val paymentProvider: PaymentProvider,
  val bankTransferAccounts: List<PaymentMethod.BankTransferAccount>
) : PaymentMethodItem {

  override val itemViewType: Int
    get() = PaymentMethodItem.START_BANK_TRANSFER_VIEW_TYPE
}
