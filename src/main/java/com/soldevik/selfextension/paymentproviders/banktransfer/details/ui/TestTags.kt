/*
 * Test-tag strings that let UI tests locate the bank-transfer details screen, its items, its
 * footer button, and the change-bank button and menu.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.details.ui

const val BANK_TRANSFER_DETAILS_TAG: String = "BankTransferDetailsTag"
const val BANK_TRANSFER_DETAILS_ITEM_TAG: String = "BankTransferDetailsItemTag"
const val BANK_TRANSFER_DETAILS_FOOTER_BUTTON_TAG: String = "BankTransferDetailsFooterButtonTag"
const val BANK_TRANSFER_DETAILS_CHANGE_BANK_BUTTON_TAG: String =
    "BankTransferDetailsChangeBankButtonTag"
const val BANK_TRANSFER_DETAILS_CHANGE_BANK_MENU_TAG: String =
    "BankTransferDetailsChangeBankMenuTag"
