/*
 * Screen state: whether credentials were copied, plus Wi-Fi details, null until loaded.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

import com.soldevik.reservation.models.Wifi

internal data class WifiAmenityState(
    val isPasswordCopied: Boolean,
    val wifi: Wifi?,
)
