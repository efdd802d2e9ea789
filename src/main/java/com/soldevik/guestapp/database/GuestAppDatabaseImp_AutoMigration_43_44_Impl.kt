/*
 * Adds the payment timeline tables and an isCorporateSale flag on Reservation for the step from
 * version 43 to 44, then runs the AutoMigration43To44 callback. PaymentTimeline holds one row per
 * reservation. PaymentTimelineTransaction rows point to it by reservationId, and breakdown rows
 * point to a transaction by its id. Invoice rows reach both the transaction and the reservation
 * through indexed columns with no foreign keys.
 */
package com.soldevik.guestapp.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.soldevik.guestapp.database.migrations.AutoMigration43To44

class GuestAppDatabaseImp_AutoMigration_43_44_Impl : Migration(43, 44) {
  private val callback: AutoMigrationSpec = AutoMigration43To44()

  override fun migrate(connection: SQLiteConnection) {
    // Existing reservations read as not corporate sales, stored as 0.
    connection.execSQL("ALTER TABLE `Reservation` ADD COLUMN `isCorporateSale` INTEGER NOT NULL DEFAULT false")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTimeline` (`reservationId` TEXT NOT NULL, `mode` TEXT NOT NULL, `paid` TEXT, `remaining` TEXT, `total` TEXT, `currency` TEXT, `paidTransactions` INTEGER NOT NULL, `totalTransactions` INTEGER NOT NULL, PRIMARY KEY(`reservationId`))")
    // ON DELETE CASCADE chains downward when SQLite foreign key enforcement is on: deleting the
    // PaymentTimeline row for reservation r1 removes its transactions, and that removes their
    // breakdown rows.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTimelineTransaction` (`reservationId` TEXT NOT NULL, `id` TEXT NOT NULL, `dueDate` INTEGER NOT NULL, `statusUpdatedAt` INTEGER, `status` TEXT NOT NULL, `processingFeeAmount` TEXT, `order` INTEGER NOT NULL, `currency` TEXT NOT NULL, `amount` TEXT NOT NULL, `paymentMethod` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`reservationId`) REFERENCES `PaymentTimeline`(`reservationId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentTimelineTransaction_reservationId` ON `PaymentTimelineTransaction` (`reservationId`)")
    // Each charge appears once per transaction. The column named paymentTimelineId holds a
    // transaction id, not a reservation id.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTimelineTransactionBreakdown` (`paymentTimelineId` TEXT NOT NULL, `chargeId` TEXT NOT NULL, `amount` TEXT NOT NULL, `order` INTEGER NOT NULL, `currency` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`paymentTimelineId`, `chargeId`), FOREIGN KEY(`paymentTimelineId`) REFERENCES `PaymentTimelineTransaction`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentTimelineTransactionBreakdown_paymentTimelineId` ON `PaymentTimelineTransactionBreakdown` (`paymentTimelineId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`transactionId` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_transactionId` ON `invoice` (`transactionId`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_reservationId` ON `invoice` (`reservationId`)")
    callback.onPostMigrate(connection)
  }
}
