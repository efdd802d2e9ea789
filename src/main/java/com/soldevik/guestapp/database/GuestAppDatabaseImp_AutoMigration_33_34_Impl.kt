/*
 * Upgrades the MoveIn table from schema 33 to 34 by rebuilding it. Rows are copied into a new
 * table, the old table is dropped and the new one renamed. The AutoMigration33T34 spec then gets
 * its post-migration hook.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.soldevik.guestapp.database.migrations.AutoMigration33T34

@SuppressWarnings(value = [
  "unchecked", 
  "deprecation"
])
internal class GuestAppDatabaseImp_AutoMigration_33_34_Impl : Migration {
  /**
   * Spec instance whose onPostMigrate runs once the table swap is finished.
   */
  private val callback: AutoMigrationSpec = AutoMigration33T34()

  /**
   * Declares the 33 to 34 step that Room matches against the stored version.
   */
  public constructor() : super(33, 34)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_MoveIn` (`reservationId` TEXT NOT NULL, `minDate` INTEGER NOT NULL, `maxDate` INTEGER NOT NULL, `selectedDateStart` INTEGER NOT NULL, `selectedDateEnd` INTEGER, `state` TEXT NOT NULL, `isSelfCheckIn` INTEGER NOT NULL DEFAULT false, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `id` TEXT NOT NULL, `building_showSensitiveData` INTEGER NOT NULL, `building_code` TEXT, `building_html` TEXT NOT NULL, `building_markdown` TEXT NOT NULL, `building_type` TEXT NOT NULL, `apartment_showSensitiveData` INTEGER NOT NULL, `apartment_code` TEXT, `apartment_html` TEXT NOT NULL, `apartment_markdown` TEXT NOT NULL, `apartment_type` TEXT NOT NULL, PRIMARY KEY(`reservationId`))")
    // Old selectedDate fills selectedDateStart. Neither selectedDateEnd nor isSelfCheckIn is in
    // the column list, so selectedDateEnd stays null and isSelfCheckIn takes its column default.
    connection.execSQL("INSERT INTO `_new_MoveIn` (`reservationId`,`minDate`,`maxDate`,`selectedDateStart`,`state`,`firstName`,`lastName`,`phone`,`id`,`building_showSensitiveData`,`building_code`,`building_html`,`building_markdown`,`building_type`,`apartment_showSensitiveData`,`apartment_code`,`apartment_html`,`apartment_markdown`,`apartment_type`) SELECT `reservationId`,`minDate`,`maxDate`,`selectedDate`,`state`,`firstName`,`lastName`,`phone`,`id`,`building_showSensitiveData`,`building_code`,`building_html`,`building_markdown`,`building_type`,`apartment_showSensitiveData`,`apartment_code`,`apartment_html`,`apartment_markdown`,`apartment_type` FROM `MoveIn`")
    // The drop comes only after the copy; the other way round, existing move-in rows would be
    // lost.
    connection.execSQL("DROP TABLE `MoveIn`")
    connection.execSQL("ALTER TABLE `_new_MoveIn` RENAME TO `MoveIn`")
    callback.onPostMigrate(connection)
  }
}
