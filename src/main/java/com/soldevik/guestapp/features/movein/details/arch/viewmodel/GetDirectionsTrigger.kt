/*
 * Records whether an OpenAddressDetails intent came from the map or a button.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel

enum class GetDirectionsTrigger {

    MAP,
    BUTTON
}
