/*
 * UI event the view model emits after tracking the open-settings action.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

internal data object NavigateToWifiSettings : WifiAmenityUIEvent()
