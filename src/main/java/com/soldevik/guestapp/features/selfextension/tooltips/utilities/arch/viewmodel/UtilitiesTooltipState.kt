/*
 * Holds the tooltip body text built from BG-paid utility entries.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class UtilitiesTooltipState(
    val body: TextResource
)
