/*
 * Defines the closed set of row kinds the package list can show; at present there is a single
 * title-and-body row.
 */
package com.soldevik.propertydetails.packageinformation.ui.items

import com.soldevik.core.platform.resources.TextResource

sealed class PackageInformationListItem {

    data class Generic(val title: TextResource, val body: String) : PackageInformationListItem()
}
