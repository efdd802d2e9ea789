/*
 * Adds the Amenity and AmenityGroup tables for the step from version 39 to 40, each with an index
 * on reservationId, then runs the AutoMigration39To40 callback.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration39To40

class GuestAppDatabaseImp_AutoMigration_39_40_Impl : Migration(39, 40) {
  private val callback: AutoMigrationSpec = AutoMigration39To40()

  override fun migrate(connection: SQLiteConnection) {
    // The key is reservationId plus type, so a reservation holds at most one amenity per type: a
    // second insert of reservation r1 with the same type breaks the key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Amenity` (`reservationId` TEXT NOT NULL, `weight` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `type` TEXT NOT NULL, `groupType` TEXT NOT NULL, `description` TEXT, `available` INTEGER NOT NULL, PRIMARY KEY(`reservationId`, `type`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Amenity_reservationId` ON `Amenity` (`reservationId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `AmenityGroup` (`reservationId` TEXT NOT NULL, `weight` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`reservationId`, `type`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AmenityGroup_reservationId` ON `AmenityGroup` (`reservationId`)")
    callback.onPostMigrate(connection)
  }
}
