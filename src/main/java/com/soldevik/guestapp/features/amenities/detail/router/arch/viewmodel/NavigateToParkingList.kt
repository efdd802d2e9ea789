/*
 * Event to open the parking spot list instead of a detail screen.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

data object NavigateToParkingList : AmenityDetailRouterUIEvent()
