/*
 * Metadata keys for address analytics events; TYPE is sent as type.
 */
package com.soldevik.myplace.address.analytics

internal enum class AddressProperties(val title: String) {
    TYPE("type")
}
