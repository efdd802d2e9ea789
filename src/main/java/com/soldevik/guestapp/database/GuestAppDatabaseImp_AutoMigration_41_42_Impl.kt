/*
 * Builds the property and reservation tables and adds a nullable data column to Amenity for the
 * step from version 41 to 42, then runs the AutoMigration41To42 callback. Property holds one row
 * per id. PropertyDetail, PropertyPhoto and PropertyAddressComponent each carry a propertyId with
 * an index on it for lookups by property. None of them declares a foreign key, so deleting a
 * Property row removes none of these rows.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration41To42

class GuestAppDatabaseImp_AutoMigration_41_42_Impl : Migration(41, 42) {
  private val callback: AutoMigrationSpec = AutoMigration41To42()

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `Amenity` ADD COLUMN `data` TEXT DEFAULT NULL")
    // coordinates_latitude and coordinates_longitude keep the two parts of one coordinate in flat
    // columns, and both are required.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Property` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `cityId` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `timezone` TEXT NOT NULL, `phone` TEXT, `apartmentCode` TEXT, `floors` TEXT NOT NULL, `coordinates_latitude` REAL NOT NULL, `coordinates_longitude` REAL NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyDetail` (`propertyId` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `markdown` TEXT, `link` TEXT, `data` TEXT, PRIMARY KEY(`propertyId`, `type`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyDetail_propertyId` ON `PropertyDetail` (`propertyId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyPhoto` (`imageId` TEXT NOT NULL, `propertyId` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, PRIMARY KEY(`imageId`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyPhoto_propertyId` ON `PropertyPhoto` (`propertyId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyAddressComponent` (`propertyId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`propertyId`, `type`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyAddressComponent_propertyId` ON `PropertyAddressComponent` (`propertyId`)")
    // propertyId here is a plain text column with no foreign key. checkIn_date and checkOut_date
    // may be NULL, while start and end are required.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Reservation` (`id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `pendingExtensionEnd` INTEGER, `pendingExtensionReason` TEXT, `propertyId` TEXT NOT NULL, `bookingCode` TEXT NOT NULL, `showSensitiveData` INTEGER NOT NULL, `checkIn_date` INTEGER, `checkOut_date` INTEGER, PRIMARY KEY(`id`))")
    callback.onPostMigrate(connection)
  }
}
