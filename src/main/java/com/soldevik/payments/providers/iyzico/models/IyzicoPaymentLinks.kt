/*
 * Redirect, success and failure URLs; Serializable, so Java serialization can write the object.
 */
package com.soldevik.payments.providers.iyzico.models

import java.io.Serializable

data class IyzicoPaymentLinks(
    val redirectUrl: String,
    val successUrl: String,
    val failureUrl: String
) : Serializable
