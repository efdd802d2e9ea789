/*
 * Creates the Task table for the step from version 36 to 37, then runs the AutoMigration36T37
 * callback. No existing table is changed.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration36T37

class GuestAppDatabaseImp_AutoMigration_36_37_Impl : Migration(36, 37) {
  private val callback: AutoMigrationSpec = AutoMigration36T37()

  override fun migrate(connection: SQLiteConnection) {
    // IF NOT EXISTS leaves an existing Task table as it is. The from and to columns are quoted
    // because they are SQL keywords.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `supportCaseId` TEXT NOT NULL, `status` TEXT NOT NULL, `from` INTEGER, `to` INTEGER, `groupType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    callback.onPostMigrate(connection)
  }
}
