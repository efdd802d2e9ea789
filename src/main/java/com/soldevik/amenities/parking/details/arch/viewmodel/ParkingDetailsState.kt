/*
 * Screen state: the detail items to render, an optional ETA text, and a one-off signal to close
 * the screen.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel

import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItem
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.viewmodel.OnceOffState

data class ParkingDetailsState(
    val items: List<ParkingDetailsItem>,
    val eta: TextResource?,

    val closeScreen: OnceOffState<Boolean>
)
