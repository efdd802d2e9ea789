/*
 * Screen state: a localized title plus the detail's markdown description text.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class PropertyDetailsState(
    val title: TextResource,
    val description: String
)
