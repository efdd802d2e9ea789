/*
 * Turns domain package items into list rows. It sorts them by their order field, then wraps each
 * one in a Generic row. The row's title is a formatted retrieval-via string built around the
 * type's label, and its body is the item's instructions text.
 */
package com.soldevik.propertydetails.packageinformation.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.packageinformation.PackageInformationItemType
import com.soldevik.propertydetails.R
import com.soldevik.propertydetails.packageinformation.ui.items.PackageInformationListItem
import com.soldevik.reservation.models.PackageInformationItem

class PackageInformationListItemMapper {

    fun map(items: List<PackageInformationItem>): List<PackageInformationListItem> =
        items
            .sortedBy { it.order }
            .map(::mapToGenericPackageInformationListItem)

    private fun mapToGenericPackageInformationListItem(
        packageInformationItem: PackageInformationItem,
    ): PackageInformationListItem.Generic =
        with(packageInformationItem) {
            val typeTitleText = when (type) {
                // UNDEFINED maps to the -1 resource id, so the item's own free-text title is used
                // as the label instead.
                PackageInformationItemType.UNDEFINED -> TextResource.fromText(title)
                else -> TextResource.fromStringId(type.resources.titleResId)
            }
            PackageInformationListItem.Generic(
                title = TextResource.fromStringId(R.string.package_information_retrieval_via, typeTitleText),
                body = instructions,
            )
        }
}
