/*
 * Persists one property and its detail, address-component and photo rows across four tables, and
 * reads them back as one stream. save and delete each run inside a Room transaction, and save
 * calls delete first, so a stored property is replaced as a whole rather than merged.
 * observePropertyWithDetails joins the four per-table flows for one property id into a single
 * PropertyEntities value.
 */
package com.soldevik.reservation.arch.local

import androidx.room.withTransaction
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.property.PropertyAddressComponentDao
import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDao
import com.soldevik.guestapp.database.property.PropertyDetailDao
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.guestapp.database.property.PropertyPhotoDao
import com.soldevik.guestapp.database.property.PropertyPhotoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PropertyLocalRepoImpl(private val database: GuestAppDatabase) : PropertyLocalRepo {

  /**
   * All four DAOs come from the same database instance that the transactions below run against.
   */
  private val propertyDao: PropertyDao = database.propertyDao()
  private val propertyDetailDao: PropertyDetailDao = database.propertyDetailDao()
  private val propertyAddressComponentDao: PropertyAddressComponentDao = database.propertyAddressComponentDao()
  private val propertyPhotoDao: PropertyPhotoDao = database.propertyPhotoDao()

  override suspend fun save(
    property: PropertyEntity,
    propertyDetails: List<PropertyDetailEntity>,
    addressComponents: List<PropertyAddressComponentEntity>,
    propertyPhotos: List<PropertyPhotoEntity>
  ) {
    database.withTransaction {
      // Clearing by id first makes a save a full replacement: if the last save had five photos and
      // this one passes three, three remain, and an empty list leaves none. Because it runs inside
      // this transaction, readers never see the rows deleted but not yet reinserted.
      delete(property.id)
      propertyDao.insert(property)
      propertyDetailDao.insert(propertyDetails)
      propertyAddressComponentDao.insert(addressComponents)
      propertyPhotoDao.insert(propertyPhotos)
    }
  }

  override suspend fun delete(propertyId: String) {
    database.withTransaction {
      propertyDao.delete(propertyId)
      propertyDetailDao.delete(propertyId)
      propertyAddressComponentDao.deleteAll(propertyId)
      propertyPhotoDao.delete(propertyId)
    }
  }

  // Emits null while the property itself is not stored.
  override fun observePropertyWithDetails(propertyId: String): Flow<PropertyEntities?> =
    combine(
      propertyDao.observe(propertyId),
      propertyDetailDao.observe(propertyId),
      propertyAddressComponentDao.observe(propertyId),
      propertyPhotoDao.observe(propertyId)
    ) { property, propertyDetails, propertyAddressComponents, propertyPhotos ->
      if (property == null) {
        // Child rows that still exist for the id are dropped here rather than emitted without
        // their property.
        null
      } else {
        PropertyEntities(
          property = property,
          propertyDetails = propertyDetails,
          propertyPhotos = propertyPhotos,
          addressComponents = propertyAddressComponents,
        )
      }
    }
}
