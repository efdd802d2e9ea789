/*
 * Pairs each package retrieval type with the string resource used as its display title, so the
 * list mapper can turn a type into a readable label. Lookup goes through the resources extension
 * property, which falls back to UNDEFINED when no entry's type matches.
 */
package com.soldevik.propertydetails.packageinformation.models

import androidx.annotation.StringRes
import com.soldevik.enums.packageinformation.PackageInformationItemType
import com.soldevik.propertydetails.R

/**
 * Entries are searched in declaration order by the resources extension, so if two entries ever
 * shared the same type, the first one would be returned.
 */
internal enum class PackageInformationItemTypeResources(
    val packageInformationItemType: PackageInformationItemType,
    @StringRes val titleResId: Int,
) {
    /**
     * Each entry's name matches its PackageInformationItemType constant, but lookup compares the
     * packageInformationItemType property, not the name.
     */
    FRONT_DESK(
        packageInformationItemType = PackageInformationItemType.FRONT_DESK,
        titleResId = R.string.package_information_type_front_desk,
    ),
    DOOR_DELIVERY(
        packageInformationItemType = PackageInformationItemType.DOOR_DELIVERY,
        titleResId = R.string.package_information_type_door_delivery,
    ),
    DEDICATED_ROOM(
        packageInformationItemType = PackageInformationItemType.DEDICATED_ROOM,
        titleResId = R.string.package_information_type_dedicated_room,
    ),
    AMAZON_HUB(
        packageInformationItemType = PackageInformationItemType.AMAZON_HUB,
        titleResId = R.string.package_information_type_amazon_hub,
    ),
    LEFT_IN_LOBBY(
        packageInformationItemType = PackageInformationItemType.LEFT_IN_LOBBY,
        titleResId = R.string.package_information_type_left_in_lobby,
    ),
    PACKAGE_CONCIERGE(
        packageInformationItemType = PackageInformationItemType.PACKAGE_CONCIERGE,
        titleResId = R.string.package_information_type_package_concierge,
    ),
    PARCEL_PENDING(
        packageInformationItemType = PackageInformationItemType.PARCEL_PENDING,
        titleResId = R.string.package_information_type_parcel_pending,
    ),
    LUXER_ONE(
        packageInformationItemType = PackageInformationItemType.LUXER_ONE,
        titleResId = R.string.package_information_type_luxer_one,
    ),
    FETCH(
        packageInformationItemType = PackageInformationItemType.FETCH,
        titleResId = R.string.package_information_type_fetch,
    ),
    HELLO_PACKAGE(
        packageInformationItemType = PackageInformationItemType.HELLO_PACKAGE,
        titleResId = R.string.package_information_type_hello_package,
    ),
    /**
     * The -1 is not a valid string resource id. The mapper never resolves it: for UNDEFINED types
     * it shows the item's own title text instead.
     */
    UNDEFINED(
        packageInformationItemType = PackageInformationItemType.UNDEFINED,
        titleResId = -1,
    ),
}
