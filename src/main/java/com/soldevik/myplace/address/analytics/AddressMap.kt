/*
 * Map provider values for the type metadata sent with map-open events.
 */
package com.soldevik.myplace.address.analytics

internal enum class AddressMap(val value: String) {
    GOOGLE("google")
}
