/*
 * Builds a generic row with a default for every argument; the default IBAN type makes
 * subtitleToShare strip whitespace, which the default "subtitle" value lacks, so both texts match.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items

import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.BankDetailType

internal fun createBankTransferDetailsItemGenericBankTransferDetailsItem(
    title: Int = 0,
    subtitle: String = "subtitle",
    type: BankDetailType = BankDetailType.IBAN,
    isEmphasized: Boolean = false,
): BankTransferDetailsItem.GenericBankTransferDetailsItem =
    BankTransferDetailsItem.GenericBankTransferDetailsItem(title, subtitle, type, isEmphasized)
