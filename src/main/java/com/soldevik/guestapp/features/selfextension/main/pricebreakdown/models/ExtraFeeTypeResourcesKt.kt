/*
 * Finds the label entry for a fee type by a linear search over all entries, defaulting to
 * UNDEFINED.
 */
@file:JvmName("ExtraFeeTypeResourcesKt")

package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.ExtraFeeType

val ExtraFeeType.resources: ExtraFeeTypeResources
    get() = ExtraFeeTypeResources
        .entries
        .firstOrNull { this == it.extraFeeType } ?: ExtraFeeTypeResources.UNDEFINED
