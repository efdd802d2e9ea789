package com.soldevik.guestapp.features.selfextension.tooltips.utilities.models

import com.soldevik.enums.selfextension.UtilitiesBreakdownType

/**
 * Finds the resource entry whose type equals the receiver, falling back to UNDEFINED when none
 * matches.
 */
fun UtilitiesBreakdownType.getResources(): UtilitiesBreakdownTypeResources =
    UtilitiesBreakdownTypeResources.entries.find { it.type == this }
        ?: UtilitiesBreakdownTypeResources.UNDEFINED
