/*
 * Builds a PropertyDetailEntity with placeholder defaults so callers pass only what they need. The
 * default type is UNDEFINED, and all three optional texts default to non-null.
 */
package com.soldevik.guestapp.database.property

import com.soldevik.enums.DetailType

fun createPropertyDetailEntity(
    propertyId: String = "propertyId",
    title: String = "title",
    type: DetailType = DetailType.UNDEFINED,
    markdown: String? = "markdown",
    link: String? = "link",
    data: String? = "data"
): PropertyDetailEntity {
    return PropertyDetailEntity(
        propertyId, title, type, markdown, link, data
    )
}
