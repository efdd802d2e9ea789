/*
 * Maps property details between the model and the database entity. Notes to the guest are stored
 * as their markdown string, and a null markdown becomes null notes rather than empty ones. Package
 * information is serialized into the entity's data column only for the PACKAGE_INFORMATION type.
 * Reading an entity back ignores that column.
 */
package com.soldevik.reservation.models

import com.soldevik.enums.DetailType
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.serialization.MoshiSerializer

class PropertyDetailMapper {

  fun toPropertyDetail(propertyDetailEntity: PropertyDetailEntity): PropertyDetail {
    val notesToGuest = propertyDetailEntity.markdown?.let { NotesToGuest(it) }
    return PropertyDetail(
        title = propertyDetailEntity.title,
        type = propertyDetailEntity.type,
        notesToGuest = notesToGuest,
        link = propertyDetailEntity.link
    )
  }

  fun toPropertyDetailEntity(
      propertyId: String,
      propertyDetail: PropertyDetail,
      packageInformation: PackageInformation?
  ): PropertyDetailEntity {
    // For any other type a supplied packageInformation is dropped. For PACKAGE_INFORMATION with
    // null packageInformation, data is null too.
    val information = when (propertyDetail.type) {
      DetailType.PACKAGE_INFORMATION ->
        packageInformation?.let {
          // Encodes with the shared Moshi instance from MoshiSerializer.
          MoshiSerializer.delegate.adapter(PackageInformation::class.java).toJson(it)
        }
      // Don't store information for any other type
      else -> null
    }

    return PropertyDetailEntity(
        propertyId = propertyId,
        type = propertyDetail.type,
        title = propertyDetail.title,
        markdown = propertyDetail.notesToGuest?.markdown,
        link = propertyDetail.link,
        data = information
    )
  }
}
