/*
 * Event that carries a destination's coordinates, name and address toward an Uber handoff.
 */
package com.soldevik.myplace.address.arch.viewmodel

data class NavigateToUber(
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String,
) : AddressUIEvent()
