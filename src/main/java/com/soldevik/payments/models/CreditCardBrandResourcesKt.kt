/*
 * Scans the entries and returns the first one whose brand matches, or UNDEFINED when no entry maps
 * the brand.
 */
@file:JvmName("CreditCardBrandResourcesKt")

package com.soldevik.payments.models

import com.soldevik.enums.paymentproviders.CreditCardBrand

val CreditCardBrand.resources: CreditCardBrandResources
    get() = CreditCardBrandResources.entries.firstOrNull { it.creditCardBrand == this }
        ?: CreditCardBrandResources.UNDEFINED
