/*
 * Holds the links for one Iyzico payment.
 */
package com.soldevik.payments.providers.iyzico.models

data class IyzicoPaymentKeys(
    val links: IyzicoPaymentLinks
)
