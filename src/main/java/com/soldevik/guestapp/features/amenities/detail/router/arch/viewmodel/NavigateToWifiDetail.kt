/*
 * Event to open the dedicated WiFi detail screen.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

data object NavigateToWifiDetail : AmenityDetailRouterUIEvent()
