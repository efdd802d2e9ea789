/*
 * Adds a required message column to PromoteOption for the step from version 42 to 43, then runs
 * the AutoMigration42To43 callback.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration42To43

class GuestAppDatabaseImp_AutoMigration_42_43_Impl : Migration(42, 43) {
  private val callback: AutoMigrationSpec = AutoMigration42To43()

  override fun migrate(connection: SQLiteConnection) {
    // Existing rows receive the fixed default text, because a NOT NULL column can only be added
    // with a default.
    connection.execSQL("ALTER TABLE `PromoteOption` ADD COLUMN `message` TEXT NOT NULL DEFAULT 'Share your experience with Acme Homes by reviewing us'")
    callback.onPostMigrate(connection)
  }
}
