/*
 * Resolves a PackageInformationItemType to its resource entry by a linear search over the enum
 * entries, returning UNDEFINED for any type without a match.
 */
@file:JvmName("PackageInformationItemTypeResourcesKt")

package com.soldevik.propertydetails.packageinformation.models

import com.soldevik.enums.packageinformation.PackageInformationItemType

internal val PackageInformationItemType.resources: PackageInformationItemTypeResources
    get() = PackageInformationItemTypeResources.entries.find { it.packageInformationItemType == this }
        ?: PackageInformationItemTypeResources.UNDEFINED
