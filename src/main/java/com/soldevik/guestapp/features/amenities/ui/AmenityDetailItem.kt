/*
 * One displayable amenity detail row with an optional title, a body and an optional subtitle.
 */
package com.soldevik.guestapp.features.amenities.ui

import com.soldevik.core.platform.resources.TextResource

data class AmenityDetailItem(
    val title: Int?,
    val body: TextResource,
    val subtitle: TextResource?,
)
