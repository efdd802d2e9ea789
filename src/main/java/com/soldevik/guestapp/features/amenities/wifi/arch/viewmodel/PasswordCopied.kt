/*
 * UI event emitted once Wi-Fi credentials were handed to the clipboard.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

internal data object PasswordCopied : WifiAmenityUIEvent()
