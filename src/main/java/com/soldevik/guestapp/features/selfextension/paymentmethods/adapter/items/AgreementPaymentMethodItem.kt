/*
 * Holds the guest agreement and terms URLs for the row whose view type is AGREEMENT_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

data class AgreementPaymentMethodItem(
    val guestAgreementUrl: String,
    val termsAndConditionsUrl: String,
) : PaymentMethodItem {
    override val itemViewType get() = PaymentMethodItem.AGREEMENT_VIEW_TYPE
}
