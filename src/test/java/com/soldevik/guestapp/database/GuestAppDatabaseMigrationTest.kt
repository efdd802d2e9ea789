/*
 * Writes a database file by hand in the version 33 layout, with one inbox row, then opens it
 * through DBModule so Room upgrades it, and reads that row back through the inbox DAO. The raw
 * connection must be written, given its user version and closed before DBModule opens the same
 * file. Room then finds version 33 on disk and has to run its migrations rather than create a
 * fresh database. Reading row 7 afterwards shows the migrated tables kept their data instead of
 * being recreated empty.
 */
package com.soldevik.guestapp.database

import android.database.sqlite.SQLiteDatabase
import com.soldevik.guestapp.di.database.DBModule
import com.soldevik.guestapp.di.interactor.InteractorModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuestAppDatabaseMigrationTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Version 33, the oldest the app migrates from: today's tables without what later versions
     * added, plus the tables later versions dropped.
     */
    private val version33 = listOf(
        "CREATE TABLE `CXAgent` (`reservationId` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `photoUrl` TEXT, `workingHours` TEXT NOT NULL, PRIMARY KEY(`reservationId`))",
        "CREATE TABLE `InboxItem` (`itemId` INTEGER NOT NULL, `reservationId` TEXT NOT NULL, `body` TEXT, `subject` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `actionStatus` TEXT NOT NULL, PRIMARY KEY(`itemId`))",
        "CREATE TABLE `NPS` (`itemId` INTEGER NOT NULL, `score` INTEGER, `comments` TEXT, `maxScoreCommentsRequired` INTEGER NOT NULL, `minScoreAllowRedirect` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`itemId`))",
        "CREATE TABLE `Rating` (`itemId` INTEGER NOT NULL, `score` INTEGER, `comments` TEXT, `maxScoreCommentsRequired` INTEGER NOT NULL, `minScoreAllowRedirect` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`itemId`))",
        "CREATE TABLE `Feedback` (`itemId` INTEGER NOT NULL, `options` TEXT NOT NULL, `selectedOptions` TEXT, `comments` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`itemId`))",
        "CREATE TABLE `PromoteOption` (`itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `weight` REAL NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE `StickyComponents` (`itemId` INTEGER NOT NULL, `reservationId` TEXT NOT NULL, `componentType` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`itemId`))",
        "CREATE UNIQUE INDEX `index_StickyComponents_reservationId_componentType` ON `StickyComponents` (`reservationId`, `componentType`)",
        "CREATE TABLE `MoveOut` (`reservationId` TEXT NOT NULL, `inboxItemId` INTEGER, `checkoutDate` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`reservationId`))",
        "CREATE TABLE `Videos` (`reservationId` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `category` TEXT NOT NULL, `tags` TEXT NOT NULL, `thumbnailLink` TEXT NOT NULL, `link` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`link`))",
        "CREATE INDEX `index_Videos_reservationId` ON `Videos` (`reservationId`)",
        "CREATE TABLE `MoveIn` (`reservationId` TEXT NOT NULL, `minDate` INTEGER NOT NULL, `maxDate` INTEGER NOT NULL, `selectedDate` INTEGER NOT NULL, `state` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `id` TEXT NOT NULL, `building_showSensitiveData` INTEGER NOT NULL, `building_code` TEXT, `building_html` TEXT NOT NULL, `building_markdown` TEXT NOT NULL, `building_type` TEXT NOT NULL, `apartment_showSensitiveData` INTEGER NOT NULL, `apartment_code` TEXT, `apartment_html` TEXT NOT NULL, `apartment_markdown` TEXT NOT NULL, `apartment_type` TEXT NOT NULL, PRIMARY KEY(`reservationId`))",
        "CREATE TABLE `MoveInPhotos` (`reservationId` TEXT NOT NULL, `type` TEXT NOT NULL, `baseURL` TEXT NOT NULL, `filename` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`reservationId`, `filename`))",
        "CREATE INDEX `index_MoveInPhotos_reservationId` ON `MoveInPhotos` (`reservationId`)",
        "CREATE TABLE `MoveInFeedback` (`itemId` INTEGER NOT NULL, `score` INTEGER, `comments` TEXT, `maxScoreCommentsRequired` INTEGER NOT NULL, `minScoreAllowRedirect` INTEGER NOT NULL, `status` TEXT NOT NULL, `selectedTags` TEXT NOT NULL, PRIMARY KEY(`itemId`))",
        "CREATE TABLE `MoveInFeedbackTag` (`itemId` INTEGER NOT NULL, `type` TEXT NOT NULL, `order` INTEGER NOT NULL, `scores` TEXT NOT NULL, PRIMARY KEY(`itemId`, `type`))",
        "CREATE TABLE `SupportAttachments` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `SupportComments` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `SupportConversations` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `RecentSearchTerms` (`term` TEXT NOT NULL, PRIMARY KEY(`term`))",
        "CREATE TABLE `Vote` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `StayExtensionPrompt` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "INSERT INTO `InboxItem` VALUES (7, 'r1', NULL, 'Welcome', 'simple', 'unread', 0, 0, 'pending')",
    )

    @Test
    fun aVersion33DatabaseMigratesToTheLatestSchemaAndKeepsItsRows() {
        // getDatabasePath only builds a path, so mkdirs creates the missing databases directory
        // before SQLite opens the file. The test only works if this is the name DBModule opens,
        // since a different name would give Room a new, empty database.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("GuestAppDatabase").apply { parentFile?.mkdirs() }, null).use { db ->
            version33.forEach(db::execSQL)
            // This sets SQLite's user_version before use closes the connection. Room compares that
            // number with its own version to pick which migrations to run, so without it the file
            // would look brand new.
            db.version = 33
        }

        // Room opens the file lazily, so nothing migrates here. The first DAO call below triggers
        // the upgrade, and a failing migration or schema mismatch surfaces as an exception from
        // runBlocking.
        val database = DBModule.provideDatabase(app, InteractorModule.provideAppCoroutineDispatchers())

        // Room runs every migration up to 45 and then checks each table against the schema.
        val item = runBlocking { database.inboxItemsDao().getByItemId(7) }
        // Row 7 was inserted under version 33 with subject 'Welcome'. Getting it back proves the
        // migrations copied existing inbox rows.
        assertEquals("Welcome", item?.subject)
        // The version 33 InboxItem table has no taskId column, so a later migration added it. The
        // migrated row holds null there.
        assertNull(item?.taskId)
    }
}
