/*
 * Hand-written Room migration from schema 37 to 38 that reshapes the support chat, task and inbox
 * tables and adds new tables. SupportChat, Task and InboxItem are rebuilt rather than altered. For
 * each one, a temp table with the new layout is created and its rows are copied in, with new
 * columns filled by a constant or NULL. The old table is then dropped and the temp table renamed.
 * The SQL strings are only constants, and migrate runs them in a fixed order. Any statement that
 * reads an old SupportChat column has to run before that table is rebuilt.
 */
package com.soldevik.guestapp.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration37To38 : Migration(37, 38) {

    /**
     * The temp name must differ from SupportChat so that both tables can exist while rows are
     * copied.
     */
    private const val tempSupportChatTableName = "tempSupportChat"
    /**
     * The new SupportChat layout has no followUpTicketId or guestRequestClientLocalUUID column, so
     * those values only matter to the statements that run before the rebuild.
     */
    private val createTempSupportChatTable =
        """
            CREATE TABLE IF NOT EXISTS `$tempSupportChatTableName` (
            `supportCaseId` TEXT NOT NULL,
            `supportCaseStatus` TEXT,
            `supportSessionStatus` TEXT NOT NULL,
            `supportChatType` TEXT NOT NULL DEFAULT '',
            `isStoredInBackend` INTEGER NOT NULL DEFAULT false,
            `reservationId` TEXT NOT NULL,
            `ticketId` TEXT,
            `hasPendingFollowUp` INTEGER NOT NULL DEFAULT false,
            `read` INTEGER NOT NULL,
            `createdAt` INTEGER NOT NULL,
            `updatedAt` INTEGER NOT NULL,
            PRIMARY KEY(`supportCaseId`))
        """.trimIndent()
    /**
     * Every existing chat gets supportChatType 'chat' instead of the column default of empty text,
     * and old columns not listed here are discarded.
     */
    private val copyValuesFromSupportChatTable =
        """
            INSERT INTO $tempSupportChatTableName (
                 supportCaseId,
                 supportCaseStatus,
                 supportSessionStatus,
                 supportChatType,
                 isStoredInBackend,
                 reservationId,
                 ticketId,
                 hasPendingFollowUp,
                 read,
                 createdAt,
                 updatedAt
             )
             SELECT
                 supportCaseId,
                 supportCaseStatus,
                 supportSessionStatus,
                 'chat',
                 isStoredInBackend,
                 reservationId,
                 ticketId,
                 hasPendingFollowUp,
                 read,
                 createdAt,
                 updatedAt
             FROM `SupportChat`
        """.trimIndent()
    private const val dropSupportChatTable = "DROP TABLE `SupportChat`"
    /**
     * The rename only succeeds after the drop, because the name SupportChat is taken until then.
     */
    private const val renameTempSupportChatTable =
        "ALTER TABLE `$tempSupportChatTableName` RENAME TO `SupportChat`"


    private const val tempTaskTableName = "tempTask"
    /**
     * The new Task layout keeps the original columns and adds five nullable cleaning columns.
     */
    private val createTempTaskTable =
    """
        CREATE TABLE IF NOT EXISTS `$tempTaskTableName` (
        `id` TEXT NOT NULL,
        `ticketId` TEXT NOT NULL,
        `reservationId` TEXT NOT NULL,
        `supportCaseId` TEXT NOT NULL,
        `status` TEXT NOT NULL,
        `from` INTEGER,
        `to` INTEGER,
        `groupType` TEXT NOT NULL,
        `createdAt` INTEGER NOT NULL,
        `updatedAt` INTEGER NOT NULL,
        `cleaningDays` TEXT,
        `cleaningInstances` TEXT,
        `cleaningFrequencyType` TEXT,
        `cleaningOccurrences` INTEGER,
        `cleaningServices` TEXT,
        PRIMARY KEY(`id`))
    """.trimIndent()

    /**
     * Copies every Task row and fills the five cleaning columns with NULL; from and to stay
     * backticked because they are SQL keywords.
     */
    private val copyValuesFromTaskTable =
            """
            INSERT INTO $tempTaskTableName (
                 id,
                 ticketId,
                 reservationId,
                 supportCaseId,
                 status,
                 `from`,
                 `to`,
                 groupType,
                 createdAt,
                 updatedAt,
                 cleaningDays,
                 cleaningInstances,
                 cleaningFrequencyType,
                 cleaningOccurrences,
                 cleaningServices
             )
             SELECT
                 id,
                 ticketId,
                 reservationId,
                 supportCaseId,
                 status,
                 `from`,
                 `to`,
                 groupType,
                 createdAt,
                 updatedAt,
                 NULL,
                 NULL,
                 NULL,
                 NULL,
                 NULL
             FROM `Task`
        """.trimIndent()

    /**
     * This is declared before dropTaskTable but must run after it, as migrate does, or the rename
     * collides with the existing Task table.
     */
    private const val renameTempTaskTable =
        "ALTER TABLE `$tempTaskTableName` RENAME TO `Task`"
    private const val dropTaskTable = "DROP TABLE `Task`"


    private const val tempInboxItemTableName = "tempInboxItem"
    /**
     * The new InboxItem layout adds nullable taskId and ticketId columns to the old ones.
     */
    private val createTempInboxItemTable =
        """
            CREATE TABLE IF NOT EXISTS `$tempInboxItemTableName` (
            `itemId` INTEGER NOT NULL,
            `reservationId` TEXT NOT NULL,
            `body` TEXT,
            `subject` TEXT NOT NULL,
            `type` TEXT NOT NULL,
            `status` TEXT NOT NULL,
            `createdAt` INTEGER NOT NULL,
            `updatedAt` INTEGER NOT NULL,
            `actionStatus` TEXT NOT NULL,
            `supportCaseId` TEXT,
            `taskId` TEXT,
            `ticketId` TEXT,
            PRIMARY KEY(`itemId`))
        """.trimIndent()

    /**
     * Existing inbox items keep all their old values and get NULL taskId and ticketId.
     */
    private val copyValuesFromInboxItemTable =
        """
            INSERT INTO $tempInboxItemTableName (
               itemId,
               reservationId,
               body,
               subject,
               type,
               status,
               createdAt,
               updatedAt,
               actionStatus,
               supportCaseId,
               taskId,
               ticketId
             )
             SELECT
               itemId,
               reservationId,
               body,
               subject,
               type,
               status,
               createdAt,
               updatedAt,
               actionStatus,
               supportCaseId,
               NULL,
               NULL
             FROM `InboxItem`
        """.trimIndent()

    private const val renameTempInboxItemTable =
        "ALTER TABLE `$tempInboxItemTableName` RENAME TO `InboxItem`"
    private const val dropInboxItemTable = "DROP TABLE `InboxItem`"


    /**
     * Lists follow-up tickets per support case, keyed by case and position, so one case can hold
     * several tickets.
     */
    private val createFollowUpTicketTable =
        """
            CREATE TABLE IF NOT EXISTS `FollowUpTicket` (
            `ticketId` TEXT,
            `order` INTEGER NOT NULL,
            `supportCaseId` TEXT NOT NULL,
            PRIMARY KEY(`supportCaseId`, `order`))
        """.trimIndent()

    /**
     * Because the index is unique, two old SupportChat rows sharing a followUpTicketId make the
     * seeding insert fail with a constraint error and abort the migration; NULL ticketIds do not
     * collide.
     */
    private val createFollowUpTicketTicketIdIndex =
        """
         CREATE UNIQUE INDEX IF NOT EXISTS `index_FollowUpTicket_ticketId` ON `FollowUpTicket` (`ticketId`)
      """.trimIndent()

    /**
     * Seeds one row at order 0 for each case that had a follow-up ticket, so a case with
     * followUpTicketId T1 becomes (T1, 0, caseId), while cases with NULL get no row.
     */
    private val initializeDataInFollowUpTicketTable =
        """
            INSERT INTO `FollowUpTicket` (
                 `ticketId`,
                 `order`,
                 `supportCaseId`
             )
             SELECT
                 followUpTicketId,
                 0,
                 supportCaseId
             FROM `SupportChat`
             WHERE followUpTicketId IS NOT NULL
        """.trimIndent()

    /**
     * Deletes chats linked to a guest request while the old column used by this filter still
     * exists.
     */
    private val dropRecordsRelatedToRequest =
        """
            DELETE FROM `SupportChat`
            WHERE guestRequestClientLocalUUID IS NOT NULL
        """.trimIndent()

    private val createCleaningConfigurationTable =
        """
            CREATE TABLE IF NOT EXISTS `CleaningConfiguration` (
            `reservationId` TEXT NOT NULL,
            `enabled` INTEGER NOT NULL,
            `configuration` TEXT,
            PRIMARY KEY(`reservationId`))
        """.trimIndent()

    /**
     * IF EXISTS keeps these drops from failing on a database that lacks the table.
     */
    private const val dropRequestTable =
        "DROP TABLE IF EXISTS `Request`"

    private const val dropRequestConfigurationTable =
        "DROP TABLE IF EXISTS `Configuration`"

    /**
     * The User table starts empty, since no rows are copied into it.
     */
    private val createUserTable =
        """
            CREATE TABLE IF NOT EXISTS `User` (
            `userId` TEXT NOT NULL,
            `firstName` TEXT NOT NULL,
            `lastName` TEXT NOT NULL,
            `code` TEXT NOT NULL,
            `analyticsUserId` TEXT NOT NULL,
            `isUnwelcome` INTEGER NOT NULL,
            PRIMARY KEY(`userId`))
        """.trimIndent()

    /**
     * A plain nullable ADD COLUMN needs no rebuild, and existing messages get NULL inboxItemId.
     */
    private const val addInboxItemIdInSupportChatMessageTable =
        "ALTER TABLE `SupportChatMessage` ADD COLUMN `inboxItemId` INTEGER"

    /**
     * FollowUpTicket seeding and the request-record delete read SupportChat columns that the
     * rebuild removes, so they must run first, and each drop must come before its rename.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(createFollowUpTicketTable)
        database.execSQL(createFollowUpTicketTicketIdIndex)
        database.execSQL(initializeDataInFollowUpTicketTable)

        database.execSQL(dropRecordsRelatedToRequest)

        database.execSQL(createTempSupportChatTable)
        database.execSQL(copyValuesFromSupportChatTable)
        database.execSQL(dropSupportChatTable)
        database.execSQL(renameTempSupportChatTable)

        database.execSQL(createTempTaskTable)
        database.execSQL(copyValuesFromTaskTable)
        database.execSQL(dropTaskTable)
        database.execSQL(renameTempTaskTable)

        database.execSQL(createCleaningConfigurationTable)

        database.execSQL(dropRequestTable)
        database.execSQL(dropRequestConfigurationTable)

        database.execSQL(createUserTable)

        database.execSQL(createTempInboxItemTable)
        database.execSQL(copyValuesFromInboxItemTable)
        database.execSQL(dropInboxItemTable)
        database.execSQL(renameTempInboxItemTable)

        database.execSQL(addInboxItemIdInSupportChatMessageTable)
    }
}
