/*
 * Finds the display entry for an installment option by scanning all entries, defaulting to
 * UNDEFINED when none matches.
 */
@file:JvmName("InstallmentResourcesKt")

package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.Installments

val Installments.resources: InstallmentResources
    get() = InstallmentResources.entries.firstOrNull { this == it.installments } ?: InstallmentResources.UNDEFINED
