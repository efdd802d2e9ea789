/*
 * Screen state: the address rows to show and whether the Uber option is enabled.
 */
package com.soldevik.myplace.address.arch.viewmodel

import com.soldevik.myplace.address.ui.items.AddressItem

data class AddressState(
    val items: List<AddressItem> = emptyList(),
    val isUberEnabled: Boolean = false,
)
