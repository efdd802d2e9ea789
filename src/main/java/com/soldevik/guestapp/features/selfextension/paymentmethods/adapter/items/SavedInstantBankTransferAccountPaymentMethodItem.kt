/*
 * Describes a list row for a saved instant bank transfer account, holding the account, its
 * formatted amount, a display text for the account number and the payment provider.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.priceformatter.DetailedFormattedPrice

data class SavedInstantBankTransferAccountPaymentMethodItem(
  val instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount,
  val amount: DetailedFormattedPrice,
  val bankAccountNumber: TextResource,
  val paymentProvider: PaymentProvider
) : PaymentMethodItem {

  /**
   * Read each time from the shared PaymentMethodItem constant, so every instance reports the same
   * saved bank account view type.
   */
  override val itemViewType: Int
    get() = PaymentMethodItem.SAVED_BANK_ACCOUNT_VIEW_TYPE
}
