/*
 * Drops the RecentSearchTerms and Vote tables, with all their rows, for the step from version 38
 * to 39, then runs the AutoMigration38To39 callback.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration38To39

class GuestAppDatabaseImp_AutoMigration_38_39_Impl : Migration(38, 39) {
  private val callback: AutoMigrationSpec = AutoMigration38To39()

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE `RecentSearchTerms`")
    connection.execSQL("DROP TABLE `Vote`")
    callback.onPostMigrate(connection)
  }
}
