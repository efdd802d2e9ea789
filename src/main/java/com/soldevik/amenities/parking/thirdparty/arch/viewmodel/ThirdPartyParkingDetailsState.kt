/*
 * Holds what the third-party parking details screen shows: a title, an item list, an optional
 * location, eta and address, and a dismissDialog flag wrapped in OnceOffState.
 */
package com.soldevik.amenities.parking.thirdparty.arch.viewmodel

import com.soldevik.amenities.parking.thirdparty.ui.items.ThirdPartyParkingDetailsItem
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.viewmodel.OnceOffState

internal data class ThirdPartyParkingDetailsState(
    val location: TextResource?,
    val title: String,
    val items: List<ThirdPartyParkingDetailsItem>,
    val eta: TextResource?,
    val address: String?,
    val dismissDialog: OnceOffState<Boolean>
)
