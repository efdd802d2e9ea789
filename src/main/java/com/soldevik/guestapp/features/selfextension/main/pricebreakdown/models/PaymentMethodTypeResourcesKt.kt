/*
 * Scans entries in declaration order for a matching paymentMethodType; a type with no entry yields
 * UNDEFINED.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.paymentproviders.PaymentMethodType

val PaymentMethodType.resources: PaymentMethodTypeResources
    get() = PaymentMethodTypeResources.entries.firstOrNull { it.paymentMethodType == this }
            ?: PaymentMethodTypeResources.UNDEFINED
