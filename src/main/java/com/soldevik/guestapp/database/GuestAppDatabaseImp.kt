/*
 * Builds and holds the app's single Room database and implements GuestAppDatabase on top of it.
 * The @Database annotation fixes the entity tables, the schema version and the automatic migration
 * steps. getDatabase adds the one hand-written step and the destructive fallback for old versions.
 * getDatabase must run before clearAllTables or withTransaction, because both act on the stored
 * singleton rather than on the receiver.
 */
package com.soldevik.guestapp.database

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction
import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.amenities.AmenityGroupEntity
import com.soldevik.guestapp.database.cleaning.CleaningConfigurationEntity
import com.soldevik.guestapp.database.cxagent.CXAgentTuple
import com.soldevik.guestapp.database.feedback.FeedbackTuple
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.database.invoices.InvoiceEntity
import com.soldevik.guestapp.database.movein.MoveInEntity
import com.soldevik.guestapp.database.movein.PhotoEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagEntity
import com.soldevik.guestapp.database.moveout.MoveOutEntity
import com.soldevik.guestapp.database.nps.NPSTuple
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionEntity
import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.guestapp.database.property.PropertyPhotoEntity
import com.soldevik.guestapp.database.rating.RatingTuple
import com.soldevik.guestapp.database.reservation.ReservationEntity
import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import com.soldevik.guestapp.database.supportcase.FollowUpTicketEntity
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.task.TaskEntity
import com.soldevik.guestapp.database.user.UserEntity
import com.soldevik.guestapp.database.video.VideoEntity
import com.soldevik.guestapp.database.migrations.AutoMigration33T34
import com.soldevik.guestapp.database.migrations.Migration37To38
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

/**
 * The path from 33 to 45 is a complete chain: automatic steps 33→34 through 36→37, the manual
 * Migration37To38, then automatic steps 38→39 up to 44→45. Before 33 only some steps exist, such
 * as 13→14→15, and a version from 1 to 32 with no path is recreated empty.
 */
@Database(
    entities = [
        CXAgentTuple::class,
        InboxItemTuple::class,
        NPSTuple::class,
        RatingTuple::class,
        FeedbackTuple::class,
        PromoteOptionTuple::class,
        StickyComponentEntity::class,
        MoveOutEntity::class,
        VideoEntity::class,
        MoveInEntity::class,
        PhotoEntity::class,
        MoveInFeedbackEntity::class,
        MoveInFeedbackTagEntity::class,
        SupportChatEntity::class,
        SupportChatMessageEntity::class,
        SupportChatAttachmentsEntity::class,
        TaskEntity::class,
        CleaningConfigurationEntity::class,
        UserEntity::class,
        FollowUpTicketEntity::class,
        AmenityEntity::class,
        AmenityGroupEntity::class,
        PropertyEntity::class,
        PropertyDetailEntity::class,
        PropertyPhotoEntity::class,
        PropertyAddressComponentEntity::class,
        ReservationEntity::class,
        PaymentTimelineEntity::class,
        PaymentTimelineTransactionEntity::class,
        PaymentTimelineTransactionBreakdownEntity::class,
        InvoiceEntity::class,
    ],
    version = LATEST_DB_VERSION,
    autoMigrations = [
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 23, to = 24),
        AutoMigration(from = 24, to = 25),
        AutoMigration(from = 25, to = 26),
        AutoMigration(from = 29, to = 30),
        AutoMigration(from = 30, to = 31),
        AutoMigration(
            from = 33,
            to = 34,
            spec = AutoMigration33T34::class
        ),
        AutoMigration(
            from = 34,
            to = 35
        ),
        AutoMigration(
            from = 35,
            to = 36
        ),
        AutoMigration(
            from = 36,
            to = 37
        ),
        AutoMigration(
            from = 38,
            to = 39
        ),
        AutoMigration(
            from = 39,
            to = 40
        ),
        AutoMigration(
            from = 40,
            to = 41
        ),
        AutoMigration(
            from = 41,
            to = 42
        ),
        AutoMigration(
            from = 42,
            to = 43
        ),
        AutoMigration(
            from = 43,
            to = 44
        ),
        AutoMigration(
            from = 44,
            to = 45
        ),
    ]
)
/**
 * These converters let entity fields of these types be stored in columns; BigDecimalConverter
 * stores decimals as text.
 */
@TypeConverters(
    ZonedDateTimeTypeConverter::class,
    LocalDateTypeConverter::class,
    TimeZoneConverter::class,
    ListTypeConverter::class,
    BigDecimalConverter::class
)
/**
 * Left abstract; Room supplies the DAO accessor bodies, and only the two overrides below are
 * written here.
 */
abstract class GuestAppDatabaseImp: RoomDatabase(), GuestAppDatabase {

    // Acts on the instance stored by getDatabase, so getDatabase must have run first.
    override fun clearAllTables() {
        (INSTANCE as RoomDatabase).clearAllTables()
    }

    // Delegates to Room's suspending withTransaction on the stored singleton, so DAO calls inside
    // block share one transaction. It needs getDatabase to have run first, as clearAllTables does.
    override suspend fun <R> withTransaction(block: suspend () -> R): R =
        (INSTANCE as RoomDatabase).withTransaction { block() }

    companion object {
        /**
         * File name Room opens in the app's database directory; a different name would open a
         * separate, empty database.
         */
        private const val DATABASE_NAME = "GuestAppDatabase"

        // Versions that are recreated destructively instead of migrated.
        private val versionsWithoutMigrations = (1..32).toSet().toIntArray()

        @Volatile
        private var INSTANCE: GuestAppDatabaseImp? = null

        /**
         * Returns the shared database and creates it on the first call. Later calls return that
         * instance whatever dispatcher they pass.
         */
        fun getDatabase(
            context: Context,
            coroutineDispatchers: CoroutineDispatcher,
        ): GuestAppDatabaseImp {

            // One executor from the dispatcher serves both Room's query and transaction work.
            val queryExecutor = coroutineDispatchers.asExecutor()

            // Double-checked locking: a fast unlocked read, then a recheck under the lock, so
            // racing threads build only one database.
            return INSTANCE ?: synchronized(this) {
                // Non-local return out of getDatabase, allowed because synchronized is inline. It
                // is taken when another thread built the instance while this one waited.
                INSTANCE?.let { return it }
                // applicationContext keeps the database from holding a shorter-lived context such
                // as an Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    GuestAppDatabaseImp::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(
                        Migration37To38
                    )
                    .fallbackToDestructiveMigrationFrom(
                        // No migrations have been provided for versions [1-32]
                        *versionsWithoutMigrations
                    )
                    .setQueryExecutor(queryExecutor)
                    .setTransactionExecutor(queryExecutor)
                    .build()
                // Set only after build() completes, so INSTANCE never holds a half-configured
                // database.
                INSTANCE = instance
                return instance
            }
        }
    }
}
