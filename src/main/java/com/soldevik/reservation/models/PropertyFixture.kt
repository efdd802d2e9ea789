/*
 * Builders for test models where every argument has a default, so a caller overrides only the
 * fields a case depends on.
 */
package com.soldevik.reservation.models

import com.soldevik.enums.DetailType

fun createPropertyDetail(
    title: String = "title",
    type: DetailType = DetailType.UNDEFINED,
    notesToGuest: NotesToGuest? = createNotesToGuest(),
    link: String? = "link"
) = PropertyDetail(
    title = title,
    type = type,
    notesToGuest = notesToGuest,
    link = link
)

fun createPropertyAddressComponent(
    type: String = "type",
    name: String = "name",
    value: String = "value",
    order: Int = 0
) = PropertyAddressComponent(
    type = type,
    name = name,
    value = value,
    order = order
)
