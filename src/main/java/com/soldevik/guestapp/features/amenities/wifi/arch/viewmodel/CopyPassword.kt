/*
 * Intent asking the Wi-Fi amenity view model to copy credentials.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

internal data object CopyPassword : WifiAmenityIntent()
