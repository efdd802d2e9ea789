/*
 * Holds one sticky component's item id, reservation, type and visibility flag as an immutable
 * value.
 */
package com.soldevik.stickycomponent

import com.soldevik.enums.StickyComponentType

data class StickyComponent(
    val itemId: Int,
    val reservationId: String,
    val componentType: StickyComponentType,
    val isVisible: Boolean,
)
