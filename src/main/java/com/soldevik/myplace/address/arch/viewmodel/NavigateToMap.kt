/*
 * Event asking the screen to open a map at these coordinates, labelled with the address.
 */
package com.soldevik.myplace.address.arch.viewmodel

data class NavigateToMap(
    val lat: Double,
    val lng: Double,
    val address: String,
) : AddressUIEvent()
