/*
 * Event to open the dedicated telephony detail screen.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

data object NavigateToTelephonyDetail : AmenityDetailRouterUIEvent()
