package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

/**
 * Asks to open the device's Wi-Fi settings; tracked, then sent on as NavigateToWifiSettings.
 */
internal data object OpenWifiSettings : WifiAmenityIntent()
