/*
 * Screen state: list items mapped from the reservation's package information, initially empty.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel

import com.soldevik.propertydetails.packageinformation.ui.items.PackageInformationListItem

data class PackageInformationState(
    val items: List<PackageInformationListItem>
)
