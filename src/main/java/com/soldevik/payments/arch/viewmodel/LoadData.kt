/*
 * Intent that sets the provider and the current-date expiry minimums.
 */
package com.soldevik.payments.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentProvider

internal data class LoadData(
    val paymentProvider: PaymentProvider,
) : AddCardIntent()
