/*
 * Finds the resources entry for a frequency type, falling back to UNDEFINED when none matches.
 */
package com.soldevik.support.cleaning.schedulecleaning.ui

import com.soldevik.support.cleaning.models.PeriodicalFrequencyType

val PeriodicalFrequencyType.resources: PeriodicalFrequencyTypeResources
    get() = PeriodicalFrequencyTypeResources.entries.firstOrNull { it.type == this }
        ?: PeriodicalFrequencyTypeResources.UNDEFINED

/**
 * Same lookup, callable from Java as resourcesOf.
 */
@JvmName("resourcesOf")
fun PeriodicalFrequencyType.getResources(): PeriodicalFrequencyTypeResources = resources
