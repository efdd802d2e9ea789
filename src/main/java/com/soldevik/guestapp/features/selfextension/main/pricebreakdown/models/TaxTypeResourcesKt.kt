/*
 * Resolves a TaxType to its TaxTypeResources entry by a linear search, falling back to UNDEFINED
 * when none matches.
 */
@file:JvmName("TaxTypeResourcesKt")

package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.TaxType

val TaxType.resources: TaxTypeResources
    get() =
        TaxTypeResources.entries.firstOrNull {
            it.taxType == this
        } ?: TaxTypeResources.UNDEFINED
