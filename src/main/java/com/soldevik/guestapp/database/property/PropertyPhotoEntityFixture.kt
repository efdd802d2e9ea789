/*
 * Builds a PropertyPhotoEntity with placeholder defaults, so a caller overrides only the fields
 * its case needs.
 */
package com.soldevik.guestapp.database.property

internal fun createPropertyPhotoEntity(
    imageId: String = "imageId",
    propertyId: String = "propertyId",
    baseUrl: String = "baseUrl",
): PropertyPhotoEntity = PropertyPhotoEntity(
    imageId = imageId,
    propertyId = propertyId,
    baseUrl = baseUrl,
)
