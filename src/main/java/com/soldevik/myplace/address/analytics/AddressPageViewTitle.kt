/*
 * Page view titles; the address details screen reports as Address.
 */
package com.soldevik.myplace.address.analytics

enum class AddressPageViewTitle(val title: String) {
    ADDRESS_DETAILS("Address")
}
