/*
 * A single address row that shows a title with its text.
 */
package com.soldevik.myplace.address.ui.items

sealed class AddressItem {
    data class GenericAddressItem(
        val title: String,
        val text: String
    ) : AddressItem()
}
