/*
 * Holds everything the bank transfer details screen renders: payment amount, bank choices,
 * transfer details, receipt upload status, dialog flags and screen mode.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.viewmodel.OnceOffState

/**
 * scrollToBottom uses OnceOffState, marking scrolling as a one-time event rather than persistent
 * state; mode selects content, loading or error.
 */
data class BankTransferDetailsState(
    val amount: DetailedFormattedPrice,
    val availableBanks: List<AvailableBank>,
    val moreBanksIndication: TextResource,
    val bankDetails: List<BankTransferDetailsItem>,
    val expirationTime: String,
    val receiptState: ReceiptState?,
    val isUploading: Boolean,
    val scrollToBottom: OnceOffState<Boolean>,
    val footerButtonType: FooterButtonType,
    val mode: BankTransferDetailsScreenMode,
    val showCancelDialog: Boolean,
    val showBankPicker: Boolean,
)
