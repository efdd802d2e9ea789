/*
 * Analytics event names for the address screen; the lowercase title string, not the constant name,
 * is sent.
 */
package com.soldevik.myplace.address.analytics

enum class AddressEventTitle(val title: String) {
    ADDRESS_COPY_ADDRESS_TAPPED("address_copy_address_tapped"),
    ADDRESS_SHARE_BUTTON_TAPPED("address_share_button_tapped"),
    ADDRESS_OPEN_MAPS_TAPPED("address_open_maps_tapped"),
    ADDRESS_RIDE_UBER_TAPPED("address_ride_uber_tapped")
}
