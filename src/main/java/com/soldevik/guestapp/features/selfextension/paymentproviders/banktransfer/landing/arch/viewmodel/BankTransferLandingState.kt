/*
 * Holds the landing screen's payment summary rows and an optional notice, which stays null until
 * LoadData succeeds.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItem

data class BankTransferLandingState(
    val items: List<PaymentSummaryItem>,
    val notice: TextResource?,
)
