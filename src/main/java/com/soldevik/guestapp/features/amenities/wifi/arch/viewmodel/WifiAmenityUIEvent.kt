/*
 * Sealed root of one-off events the Wi-Fi view model sends the UI.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

internal sealed class WifiAmenityUIEvent
