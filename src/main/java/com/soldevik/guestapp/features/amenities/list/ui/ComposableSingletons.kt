package com.soldevik.guestapp.features.amenities.list.ui

import androidx.compose.runtime.Composable

import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItem

/**
 * Holds one shared SmartTab lambda, so every tab reuses the same instance.
 */
object `ComposableSingletons$AmenitiesListScreenKt` {
  // Renders a single amenity tab; the Boolean argument is not used
  internal val lambda_1: @Composable (AmenityItem, Boolean) -> Unit =
    { item, _ -> SmartTab(item) }
}
