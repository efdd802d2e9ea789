/*
 * Removes the StayExtensionPrompt table and its rows for the step from version 40 to 41, then runs
 * the AutoMigration40To41 callback.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration40To41

class GuestAppDatabaseImp_AutoMigration_40_41_Impl : Migration(40, 41) {
  private val callback: AutoMigrationSpec = AutoMigration40To41()

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE `StayExtensionPrompt`")
    callback.onPostMigrate(connection)
  }
}
