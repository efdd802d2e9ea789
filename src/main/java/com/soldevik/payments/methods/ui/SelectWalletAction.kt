/*
 * Wallet row click action. Invoke casts the item to WalletMethodTitle, which throws
 * ClassCastException for other subtypes, and passes its walletBrand on.
 */
package com.soldevik.payments.methods.ui

import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem

internal class SelectWalletAction(public val onSelectWallet: (WalletBrand) -> Unit, public val item: PaymentMethodScreenItem) : Function0<Unit> {
  override fun invoke(): Unit = (onSelectWallet((item as PaymentMethodScreenItem.WalletMethodTitle).walletBrand))
}
