/*
 * Sealed root of intents that handleIntent matches exhaustively with when.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

internal sealed class WifiAmenityIntent
