/*
 * Resolves a nullable string to a PackageInformationItemType case-insensitively, defaulting to
 * UNDEFINED.
 */
package com.soldevik.enums.packageinformation

object PackageInformationItemTypeMapper {
    fun fromValue(value: String?) = PackageInformationItemType
        .values()
        .firstOrNull { it.value.equals(value, true) }
        ?: PackageInformationItemType.UNDEFINED
}
