/*
 * Screen names sent as page-view titles for bank-transfer screens.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

enum class BankTransferPageViewTitle(val title: String) {
    LANDING(title = "Bank Transfer Landing"),
    DETAILS(title = "Bank Transfer Details"),
}
