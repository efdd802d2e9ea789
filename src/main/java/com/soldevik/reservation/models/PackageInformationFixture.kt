/*
 * Builds package-information models with fixed default values, so a caller sets only the fields it
 * cares about.
 */
package com.soldevik.reservation.models

import com.soldevik.enums.packageinformation.PackageInformationItemType

/**
 * With no argument, this gives a PackageInformation whose item list is empty.
 */
fun createPackageInformation(
    items: List<PackageInformationItem> = listOf()
) = PackageInformation(items)

/**
 * Arguments go to the constructor by position, so their order must stay type, instructions, order,
 * title.
 */
fun createPackageInformationItem(
    type: PackageInformationItemType = PackageInformationItemType.FRONT_DESK,
    instructions: String = "instructions",
    order: Int = 0,
    title: String = "title"
) = PackageInformationItem(type, instructions, order, title)
