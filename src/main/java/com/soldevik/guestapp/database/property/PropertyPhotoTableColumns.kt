/*
 * Column names of the PropertyPhoto table, matching PropertyPhotoEntity's fields.
 */
package com.soldevik.guestapp.database.property

internal object PropertyPhotoTableColumns {
    const val IMAGE_ID = "imageId"
    const val PROPERTY_ID = "propertyId"
}
