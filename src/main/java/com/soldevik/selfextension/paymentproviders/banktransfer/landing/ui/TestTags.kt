/*
 * Test-tag strings for finding the bank-transfer landing screen, its notice and its start button.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.landing.ui

const val BANK_TRANSFER_LANDING_TAG: String = "BankTransferLandingTag"
const val BANK_TRANSFER_LANDING_NOTICE_TAG: String = "BankTransferLandingNoticeTag"
const val BANK_TRANSFER_LANDING_START_BUTTON_TAG: String = "BankTransferLandingStartButtonTag"
