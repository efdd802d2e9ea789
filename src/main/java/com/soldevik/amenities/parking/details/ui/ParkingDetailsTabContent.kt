/*
 * Renders one parking details tab by handing its ParkingDetailsItem to SmartTab.
 */
package com.soldevik.amenities.parking.details.ui

import androidx.compose.runtime.Composable

import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItem

@Composable
fun ParkingDetailsTabContent(
    item: ParkingDetailsItem,
    selected: Boolean
) {
    SmartTab(item)
}
