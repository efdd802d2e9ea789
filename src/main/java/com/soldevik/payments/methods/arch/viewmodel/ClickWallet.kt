/*
 * Intent carrying the clicked WalletBrand; instances compare by that value.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.methods.models.WalletBrand

data class ClickWallet(
    val walletBrand: WalletBrand,
) : PaymentMethodsIntent()
