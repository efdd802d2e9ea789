/*
 * Adds a nullable title column to SupportChat for the step from version 44 to 45, so existing
 * chats read NULL, then runs the AutoMigration44To45 callback.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration44To45

class GuestAppDatabaseImp_AutoMigration_44_45_Impl : Migration(44, 45) {
  private val callback: AutoMigrationSpec = AutoMigration44To45()

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `SupportChat` ADD COLUMN `title` TEXT DEFAULT NULL")
    callback.onPostMigrate(connection)
  }
}
