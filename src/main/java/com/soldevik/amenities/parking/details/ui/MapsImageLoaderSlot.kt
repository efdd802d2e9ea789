/*
 * Calls MapsImageLoader from a BoxScope receiver; no modifier or argument is passed through.
 */
package com.soldevik.amenities.parking.details.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.soldevik.amenities.parking.ui.MapsImageLoader

@Composable
fun BoxScope.MapsImageLoaderSlot() {
    MapsImageLoader()
}
