/*
 * Adds three SupportChat columns for the step from version 35 to 36, then runs the
 * AutoMigration35T36 callback on the updated schema.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration35T36

class GuestAppDatabaseImp_AutoMigration_35_36_Impl : Migration(35, 36) {
  private val callback: AutoMigrationSpec = AutoMigration35T36()

  override fun migrate(connection: SQLiteConnection) {
    // SQLite needs a non-null default to add a NOT NULL column, so existing rows get false, stored
    // as 0.
    connection.execSQL("ALTER TABLE `SupportChat` ADD COLUMN `isStoredInBackend` INTEGER NOT NULL DEFAULT false")
    connection.execSQL("ALTER TABLE `SupportChat` ADD COLUMN `followUpTicketId` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `SupportChat` ADD COLUMN `hasPendingFollowUp` INTEGER NOT NULL DEFAULT false")
    callback.onPostMigrate(connection)
  }
}
