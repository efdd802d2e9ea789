/*
 * Moves the schema from version 34 to 35: three Support tables are dropped, InboxItem gains a
 * nullable supportCaseId, and the SupportChat, SupportChatMessage and SupportChatAttachments
 * tables are created. The AutoMigration34T35 callback runs last on the same connection, so it sees
 * the finished schema.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration34T35

class GuestAppDatabaseImp_AutoMigration_34_35_Impl : Migration(34, 35) {
  private val callback: AutoMigrationSpec = AutoMigration34T35()

  override fun migrate(connection: SQLiteConnection) {
    // DROP TABLE has no IF EXISTS, so this throws when the table is absent, and the rows of all
    // three tables are gone before the callback runs.
    connection.execSQL("DROP TABLE `SupportAttachments`")
    connection.execSQL("DROP TABLE `SupportComments`")
    connection.execSQL("DROP TABLE `SupportConversations`")
    connection.execSQL("ALTER TABLE `InboxItem` ADD COLUMN `supportCaseId` TEXT DEFAULT NULL")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportChat` (`supportCaseId` TEXT NOT NULL, `supportCaseStatus` TEXT, `supportSessionStatus` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `ticketId` TEXT, `read` INTEGER NOT NULL, `guestRequestClientLocalUUID` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`supportCaseId`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportChatMessage` (`id` TEXT NOT NULL, `supportCaseId` TEXT NOT NULL, `origin` TEXT NOT NULL, `agentName` TEXT, `message` TEXT NOT NULL, `format` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `relativeOrder` INTEGER NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `event` TEXT, `commentId` TEXT, PRIMARY KEY(`id`))")
    // The three-part key lets one filename repeat across messages: a.jpg on messages m1 and m2 of
    // one case makes two rows.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportChatAttachments` (`filename` TEXT NOT NULL, `messageId` TEXT NOT NULL, `supportCaseId` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `contentUrl` TEXT NOT NULL, `thumbnailUrl` TEXT, `contentType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`filename`, `messageId`, `supportCaseId`))")
    callback.onPostMigrate(connection)
  }
}
