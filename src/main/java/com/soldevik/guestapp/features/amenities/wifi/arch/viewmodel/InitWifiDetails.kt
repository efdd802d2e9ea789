/*
 * Intent that makes the view model load Wi-Fi details from the reservation.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

internal data object InitWifiDetails : WifiAmenityIntent()
