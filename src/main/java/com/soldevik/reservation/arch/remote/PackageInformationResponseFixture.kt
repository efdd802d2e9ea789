/*
 * Builds package information response objects with every argument defaulted, so a caller overrides
 * only the fields it needs; items default to an empty list.
 */
package com.soldevik.reservation.arch.remote

fun createPackageInformationResponse(items: List<PackageInformationItemResponse> = listOf()): PackageInformationResponse =
    PackageInformationResponse(
        items = items
    )

fun createPackageInformationItemResponse(
    type: String = "type",
    instructions: String = "instructions",
    order: Int = 0,
    title: String = "title"
): PackageInformationItemResponse =
    PackageInformationItemResponse(
        type = type,
        instructions = instructions,
        order = order,
        title = title
    )
