/*
 * Converts between the Photos model and one PropertyPhotoEntity row per image id, repeating the
 * base URL on every row.
 */
package com.soldevik.reservation.models

import com.soldevik.guestapp.database.property.PropertyPhotoEntity

class PropertyPhotoMapper {
    /**
     * The base URL is taken from the first row only. An empty list gives an empty base URL and no
     * ids.
     */
    fun toPhotos(propertyPhotoEntities: List<PropertyPhotoEntity>): Photos =
        Photos(propertyPhotoEntities.firstOrNull()?.baseUrl ?: "", propertyPhotoEntities.map { it.imageId })

    fun toPropertyPhotoEntities(propertyId: String, photos: Photos): List<PropertyPhotoEntity> =
        photos.imageIds.map { imageId ->
            PropertyPhotoEntity(
                imageId = imageId,
                propertyId = propertyId,
                baseUrl = photos.baseUrl
            )
        }
}
