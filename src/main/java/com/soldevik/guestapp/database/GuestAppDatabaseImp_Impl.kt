/*
 * Sets up the SQLite schema behind a Room database, checks it, and hands out one data-access
 * object per area of the schema. When Room opens the file, the delegate from createOpenDelegate
 * builds every table and index on a fresh file, applies the listed auto-migrations to an older
 * stored version, turns on foreign-key enforcement at each open, and then compares the live schema
 * with the expected columns, keys, indices and foreign keys, one table at a time. The invalidation
 * tracker, clearAllTables, dropAllTables and the validation each name the same tables, so a table
 * added to createAllTables has to be added to all four. Each DAO is built lazily on its first
 * request and is bound to this database instance.
 */
package com.soldevik.guestapp.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.soldevik.guestapp.database.amenities.AmenityGroupDao
import com.soldevik.guestapp.database.amenities.AmenityGroupDao_Impl
import com.soldevik.guestapp.database.cleaning.CleaningDao
import com.soldevik.guestapp.database.cleaning.CleaningDao_Impl
import com.soldevik.guestapp.database.cxagent.CXAgentDao
import com.soldevik.guestapp.database.cxagent.CXAgentDao_Impl
import com.soldevik.guestapp.database.feedback.FeedbackDao
import com.soldevik.guestapp.database.feedback.FeedbackDao_Impl
import com.soldevik.guestapp.database.inbox.InboxItemDao
import com.soldevik.guestapp.database.inbox.InboxItemDao_Impl
import com.soldevik.guestapp.database.invoices.InvoiceDao
import com.soldevik.guestapp.database.invoices.InvoiceDao_Impl
import com.soldevik.guestapp.database.movein.MoveInDao
import com.soldevik.guestapp.database.movein.MoveInDao_Impl
import com.soldevik.guestapp.database.movein.PhotosDao
import com.soldevik.guestapp.database.movein.PhotosDao_Impl
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackDao
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackDao_Impl
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagDao
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagDao_Impl
import com.soldevik.guestapp.database.moveout.MoveOutDao
import com.soldevik.guestapp.database.moveout.MoveOutDao_Impl
import com.soldevik.guestapp.database.nps.NPSDao
import com.soldevik.guestapp.database.nps.NPSDao_Impl
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineDao_Impl
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownDao_Impl
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionDao_Impl
import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import com.soldevik.guestapp.database.promote.PromoteOptionsDao_Impl
import com.soldevik.guestapp.database.property.PropertyAddressComponentDao
import com.soldevik.guestapp.database.property.PropertyAddressComponentDao_Impl
import com.soldevik.guestapp.database.property.PropertyDao
import com.soldevik.guestapp.database.property.PropertyDao_Impl
import com.soldevik.guestapp.database.property.PropertyDetailDao
import com.soldevik.guestapp.database.property.PropertyDetailDao_Impl
import com.soldevik.guestapp.database.property.PropertyPhotoDao
import com.soldevik.guestapp.database.property.PropertyPhotoDao_Impl
import com.soldevik.guestapp.database.rating.RatingDao
import com.soldevik.guestapp.database.rating.RatingDao_Impl
import com.soldevik.guestapp.database.reservation.ReservationDao
import com.soldevik.guestapp.database.reservation.ReservationDao_Impl
import com.soldevik.guestapp.database.sticky.StickyComponentDao
import com.soldevik.guestapp.database.sticky.StickyComponentDao_Impl
import com.soldevik.guestapp.database.supportcase.FollowUpTicketDao
import com.soldevik.guestapp.database.supportcase.FollowUpTicketDao_Impl
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentDao
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentDao_Impl
import com.soldevik.guestapp.database.supportcase.SupportChatCommentDao
import com.soldevik.guestapp.database.supportcase.SupportChatCommentDao_Impl
import com.soldevik.guestapp.database.supportcase.SupportChatDao
import com.soldevik.guestapp.database.supportcase.SupportChatDao_Impl
import com.soldevik.guestapp.database.task.TaskDao
import com.soldevik.guestapp.database.task.TaskDao_Impl
import com.soldevik.guestapp.database.user.UserDao
import com.soldevik.guestapp.database.user.UserDao_Impl
import com.soldevik.guestapp.database.video.VideoDao
import com.soldevik.guestapp.database.video.VideoDao_Impl

import kotlin.reflect.KClass

/**
 * Subclass of GuestAppDatabaseImp that fills in the hooks its base class calls while opening and
 * running the database. The base class supplies the connections and passes them into each delegate
 * callback. This class adds the schema text, the expected table shapes, the tracked table list and
 * the DAO instances.
 */
public class GuestAppDatabaseImp_Impl : GuestAppDatabaseImp() {
  /**
   * Kotlin's lazy uses a synchronized initializer by default, so even simultaneous first calls to
   * cxAgentDao() build exactly one CXAgentDao_Impl, and every later call returns that same object.
   * Passing this binds the DAO to this database object, and each database instance keeps its own
   * separate set of DAOs.
   */
  private val _cXAgentDao: Lazy<CXAgentDao> = lazy {
    CXAgentDao_Impl(this)
  }

  /**
   * Returned by inboxItemsDao(). The getter name is plural while the field and the type are
   * singular, so search by the type when tracing callers. Nothing is built until that first call,
   * so a session that never asks for it never creates the object.
   */
  private val _inboxItemDao: Lazy<InboxItemDao> = lazy {
    InboxItemDao_Impl(this)
  }

  /**
   * Returned by npsDao(). Like every DAO field here it is private and is read only through its
   * getter, so this lazy block is the one place that picks the implementation class.
   */
  private val _nPSDao: Lazy<NPSDao> = lazy {
    NPSDao_Impl(this)
  }

  /**
   * Returned by ratingDao(). The Rating table has the same six columns as NPS, so the two are told
   * apart only by table name and by which DAO is used.
   */
  private val _ratingDao: Lazy<RatingDao> = lazy {
    RatingDao_Impl(this)
  }

  /**
   * Returned by optionsFeedbackDao() and not by a getter named after FeedbackDao, which is easy to
   * miss when looking for where this DAO is obtained.
   */
  private val _feedbackDao: Lazy<FeedbackDao> = lazy {
    FeedbackDao_Impl(this)
  }

  /**
   * Returned by promoteOptionsDao(). The DAO name is plural, while the table created below is
   * PromoteOption and is keyed by name instead of itemId.
   */
  private val _promoteOptionsDao: Lazy<PromoteOptionsDao> = lazy {
    PromoteOptionsDao_Impl(this)
  }

  /**
   * Returned by supportChatDao(). There is one instance per database object, built on the first
   * call.
   */
  private val _supportChatDao: Lazy<SupportChatDao> = lazy {
    SupportChatDao_Impl(this)
  }

  /**
   * Returned by followUpTicketDao(). The FollowUpTicket table is keyed by supportCaseId and order,
   * and a non-null ticketId must be unique across the whole table.
   */
  private val _followUpTicketDao: Lazy<FollowUpTicketDao> = lazy {
    FollowUpTicketDao_Impl(this)
  }

  /**
   * Returned by supportChatCommentDao(). No table in createAllTables is named after comments, so
   * this DAO's name does not tell you which table it reads.
   */
  private val _supportChatCommentDao: Lazy<SupportChatCommentDao> = lazy {
    SupportChatCommentDao_Impl(this)
  }

  /**
   * Returned by supportChatAttachmentDao(). The type name is singular, while the table created
   * below is SupportChatAttachments.
   */
  private val _supportChatAttachmentDao: Lazy<SupportChatAttachmentDao> = lazy {
    SupportChatAttachmentDao_Impl(this)
  }

  /**
   * Returned by taskDao(). The Task table quotes its from and to columns in backticks because both
   * are SQL keywords.
   */
  private val _taskDao: Lazy<TaskDao> = lazy {
    TaskDao_Impl(this)
  }

  /**
   * Returned by stickyComponentDao(). Its table is StickyComponents, whose unique index allows
   * only one row per reservation and component type.
   */
  private val _stickyComponentDao: Lazy<StickyComponentDao> = lazy {
    StickyComponentDao_Impl(this)
  }

  /**
   * Returned by moveOutDao(). The MoveOut table holds at most one row per reservationId.
   */
  private val _moveOutDao: Lazy<MoveOutDao> = lazy {
    MoveOutDao_Impl(this)
  }

  /**
   * Returned by videoDao(). The table is named Videos and is keyed by link, not by reservation.
   */
  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDao_Impl(this)
  }

  /**
   * Returned by moveInDao(). The MoveIn table holds at most one row per reservationId.
   */
  private val _moveInDao: Lazy<MoveInDao> = lazy {
    MoveInDao_Impl(this)
  }

  /**
   * Returned by photosDao(). The DAO lives in the movein package. The only photo tables created
   * here are MoveInPhotos and PropertyPhoto.
   */
  private val _photosDao: Lazy<PhotosDao> = lazy {
    PhotosDao_Impl(this)
  }

  /**
   * Returned by moveInFeedbackDao(). The matching table has the NPS columns plus a required
   * selectedTags column.
   */
  private val _moveInFeedbackDao: Lazy<MoveInFeedbackDao> = lazy {
    MoveInFeedbackDao_Impl(this)
  }

  /**
   * Returned by moveInFeedbackTagDao(). The tag table is keyed by itemId and type together.
   */
  private val _moveInFeedbackTagDao: Lazy<MoveInFeedbackTagDao> = lazy {
    MoveInFeedbackTagDao_Impl(this)
  }

  /**
   * Returned by cleaningDao(). No table is named Cleaning. CleaningConfiguration is keyed by
   * reservationId, and Task carries nullable columns whose names start with cleaning.
   */
  private val _cleaningDao: Lazy<CleaningDao> = lazy {
    CleaningDao_Impl(this)
  }

  /**
   * Returned by userDao(). The User table is keyed by userId.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  /**
   * Returned by amenityGroupDao(). It is the only amenity DAO held here, although both the Amenity
   * and AmenityGroup tables are created and tracked.
   */
  private val _amenityGroupDao: Lazy<AmenityGroupDao> = lazy {
    AmenityGroupDao_Impl(this)
  }

  /**
   * Returned by propertyAddressComponentDao(). Its table allows one row per propertyId and type.
   */
  private val _propertyAddressComponentDao: Lazy<PropertyAddressComponentDao> = lazy {
    PropertyAddressComponentDao_Impl(this)
  }

  /**
   * Returned by propertyDao(). The Property table is keyed by id.
   */
  private val _propertyDao: Lazy<PropertyDao> = lazy {
    PropertyDao_Impl(this)
  }

  /**
   * Returned by propertyDetailDao(). Its table allows one row per propertyId and type.
   */
  private val _propertyDetailDao: Lazy<PropertyDetailDao> = lazy {
    PropertyDetailDao_Impl(this)
  }

  /**
   * Returned by propertyPhotoDao(). Photos are keyed by imageId alone and indexed by propertyId.
   */
  private val _propertyPhotoDao: Lazy<PropertyPhotoDao> = lazy {
    PropertyPhotoDao_Impl(this)
  }

  /**
   * Returned by reservationDao(). The Reservation table is keyed by id, and its propertyId carries
   * no foreign key to Property.
   */
  private val _reservationDao: Lazy<ReservationDao> = lazy {
    ReservationDao_Impl(this)
  }

  /**
   * Returned by paymentTimelineDao(). PaymentTimeline rows are the parent end of a two-level
   * cascade: with foreign keys on, deleting one also deletes the transactions that carry its
   * reservationId.
   */
  private val _paymentTimelineDao: Lazy<PaymentTimelineDao> = lazy {
    PaymentTimelineDao_Impl(this)
  }

  /**
   * Returned by paymentTimelineTransactionDao(). Transaction rows are the middle of the cascade: a
   * transaction needs an existing PaymentTimeline row, and deleting it removes its breakdown rows.
   */
  private val _paymentTimelineTransactionDao: Lazy<PaymentTimelineTransactionDao> = lazy {
    PaymentTimelineTransactionDao_Impl(this)
  }

  /**
   * Returned by paymentTimelineTransactionBreakdownDao(). Breakdown rows are the bottom of the
   * cascade. Each one must reference an existing transaction id and is deleted along with that
   * transaction.
   */
  private val _paymentTimelineTransactionBreakdownDao: Lazy<PaymentTimelineTransactionBreakdownDao>
      = lazy {
    PaymentTimelineTransactionBreakdownDao_Impl(this)
  }

  /**
   * Returned by invoiceDao(). The invoice table name is all lowercase, unlike every other table
   * here, and that spelling must match wherever it is listed.
   */
  private val _invoiceDao: Lazy<InvoiceDao> = lazy {
    InvoiceDao_Impl(this)
  }


  /**
   * Builds a new delegate that carries the schema version and two identity hashes. Room compares
   * the first hash with the value stored in room_master_table to decide whether the file already
   * holds this exact schema. The second is a legacy identity hash that the delegate also carries.
   * Room calls the overridden callbacks with the connection it is opening or migrating at that
   * moment.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version, 45, has to equal the highest target version among the auto-migrations (the
    // 44-to-45 step), or no upgrade path ends at it. The first hash string has to stay identical
    // to the one inserted into room_master_table in createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(45,
        "698d9c56784e356d86d5caefaebd4c6c", "f99f80cca1059940c512247852f269b5") {
      // Builds the full current schema in one pass instead of replaying migrations. Room uses it
      // for a brand-new file and after dropAllTables when the schema is reset. IF NOT EXISTS turns
      // each statement into a no-op for objects already present. The last two statements record
      // the identity hash that later opens compare against.
      public override fun createAllTables(connection: SQLiteConnection) {
        // One agent row per reservation: reservationId is the sole primary key, so a second agent
        // for the same reservation collides with the first. Only photoUrl may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CXAgent` (`reservationId` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `photoUrl` TEXT, `workingHours` TEXT NOT NULL, PRIMARY KEY(`reservationId`))")
        // A single INTEGER primary key makes itemId an alias of SQLite's rowid. supportCaseId,
        // taskId and ticketId are nullable TEXT columns with no foreign-key constraint, so the
        // database does not check that matching SupportChat or Task rows exist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InboxItem` (`itemId` INTEGER NOT NULL, `reservationId` TEXT NOT NULL, `body` TEXT, `subject` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `actionStatus` TEXT NOT NULL, `supportCaseId` TEXT, `taskId` TEXT, `ticketId` TEXT, PRIMARY KEY(`itemId`))")
        // score and comments may be NULL while status and both score thresholds are required, so a
        // row can exist before any score has been entered.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NPS` (`itemId` INTEGER NOT NULL, `score` INTEGER, `comments` TEXT, `maxScoreCommentsRequired` INTEGER NOT NULL, `minScoreAllowRedirect` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`itemId`))")
        // Same six columns and keys as NPS, kept as a separate table, so a change made to one
        // definition is not carried over to the other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Rating` (`itemId` INTEGER NOT NULL, `score` INTEGER, `comments` TEXT, `maxScoreCommentsRequired` INTEGER NOT NULL, `minScoreAllowRedirect` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`itemId`))")
        // options is required and selectedOptions is optional. Both are plain TEXT, so any
        // structured value has to be turned into a string before it is stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Feedback` (`itemId` INTEGER NOT NULL, `options` TEXT NOT NULL, `selectedOptions` TEXT, `comments` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`itemId`))")
        // The primary key is name, not itemId, so two options with the same name collide even
        // under different itemIds. message has a fixed text default that applies only when an
        // INSERT leaves that column out. weight is REAL, so fractional weights are kept as they
        // are.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PromoteOption` (`itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `message` TEXT NOT NULL DEFAULT 'Share your experience with Acme Homes by reviewing us', `weight` REAL NOT NULL, PRIMARY KEY(`name`))")
        // itemId is the primary key, and the unique index created next adds a second uniqueness
        // rule on other columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StickyComponents` (`itemId` INTEGER NOT NULL, `reservationId` TEXT NOT NULL, `componentType` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`itemId`))")
        // Allows at most one row per (reservationId, componentType) pair, regardless of itemId.
        // Inserting a row with a new itemId but an existing pair violates this index even though
        // the primary key is free.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StickyComponents_reservationId_componentType` ON `StickyComponents` (`reservationId`, `componentType`)")
        // At most one move-out row per reservation. inboxItemId may be NULL, and no foreign key
        // ties it to InboxItem.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoveOut` (`reservationId` TEXT NOT NULL, `inboxItemId` INTEGER, `checkoutDate` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`reservationId`))")
        // link is the whole primary key, so one link cannot be stored under two reservations: a
        // row for reservation B whose link already exists under reservation A collides with it.
        // order is quoted because ORDER is a keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Videos` (`reservationId` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `category` TEXT NOT NULL, `tags` TEXT NOT NULL, `thumbnailLink` TEXT NOT NULL, `link` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`link`))")
        // Non-unique index that lets lookups by reservationId avoid a full scan, since
        // reservationId is not part of this table's key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Videos_reservationId` ON `Videos` (`reservationId`)")
        // isSelfCheckIn defaults to the literal false when an insert omits it. The building_ and
        // apartment_ columns form two parallel groups of the same five fields, and only the _code
        // column of each group may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoveIn` (`reservationId` TEXT NOT NULL, `minDate` INTEGER NOT NULL, `maxDate` INTEGER NOT NULL, `selectedDateStart` INTEGER NOT NULL, `selectedDateEnd` INTEGER, `state` TEXT NOT NULL, `isSelfCheckIn` INTEGER NOT NULL DEFAULT false, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `id` TEXT NOT NULL, `building_showSensitiveData` INTEGER NOT NULL, `building_code` TEXT, `building_html` TEXT NOT NULL, `building_markdown` TEXT NOT NULL, `building_type` TEXT NOT NULL, `apartment_showSensitiveData` INTEGER NOT NULL, `apartment_code` TEXT, `apartment_html` TEXT NOT NULL, `apartment_markdown` TEXT NOT NULL, `apartment_type` TEXT NOT NULL, PRIMARY KEY(`reservationId`))")
        // The key is (reservationId, filename), so one filename may appear once under each
        // reservation but not twice under the same reservation. position is required, which gives
        // a stable display order within a reservation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoveInPhotos` (`reservationId` TEXT NOT NULL, `type` TEXT NOT NULL, `baseURL` TEXT NOT NULL, `filename` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`reservationId`, `filename`))")
        // reservationId already leads the composite primary key, but this separately named index
        // is still declared, and validation expects it to exist under exactly this name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MoveInPhotos_reservationId` ON `MoveInPhotos` (`reservationId`)")
        // Same score columns as NPS plus a required selectedTags text column, keyed by itemId
        // alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFeedback` (`itemId` INTEGER NOT NULL, `score` INTEGER, `comments` TEXT, `maxScoreCommentsRequired` INTEGER NOT NULL, `minScoreAllowRedirect` INTEGER NOT NULL, `status` TEXT NOT NULL, `selectedTags` TEXT NOT NULL, PRIMARY KEY(`itemId`))")
        // The key (itemId, type) allows one row per tag type within an item. order is
        // backtick-quoted because ORDER is a keyword. scores is required text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFeedbackTag` (`itemId` INTEGER NOT NULL, `type` TEXT NOT NULL, `order` INTEGER NOT NULL, `scores` TEXT NOT NULL, PRIMARY KEY(`itemId`, `type`))")
        // Three columns carry DEFAULT clauses, which only take effect for inserts that omit those
        // columns. read has no default, so every insert must supply it. ticketId is optional and,
        // unlike FollowUpTicket.ticketId, has no uniqueness rule.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportChat` (`supportCaseId` TEXT NOT NULL, `title` TEXT, `supportCaseStatus` TEXT, `supportSessionStatus` TEXT NOT NULL, `supportChatType` TEXT NOT NULL DEFAULT '', `isStoredInBackend` INTEGER NOT NULL DEFAULT false, `reservationId` TEXT NOT NULL, `ticketId` TEXT, `hasPendingFollowUp` INTEGER NOT NULL DEFAULT false, `read` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`supportCaseId`))")
        // Keyed by message id alone. supportCaseId is required but has no foreign key to
        // SupportChat, so removing a chat row does not remove its messages. relativeOrder and
        // timestamp are both required, which gives two sort keys for messages.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportChatMessage` (`id` TEXT NOT NULL, `supportCaseId` TEXT NOT NULL, `origin` TEXT NOT NULL, `agentName` TEXT, `message` TEXT NOT NULL, `format` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `relativeOrder` INTEGER NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `event` TEXT, `commentId` TEXT, `inboxItemId` INTEGER, PRIMARY KEY(`id`))")
        // Three-part key: the same filename may appear on different messages or cases, but only
        // once per (filename, messageId, supportCaseId). fileSize is required; thumbnailUrl may be
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportChatAttachments` (`filename` TEXT NOT NULL, `messageId` TEXT NOT NULL, `supportCaseId` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `contentUrl` TEXT NOT NULL, `thumbnailUrl` TEXT, `contentType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`filename`, `messageId`, `supportCaseId`))")
        // from and to are quoted because both are SQL keywords, and both may be NULL. The five
        // cleaning-prefixed columns are optional, so rows without cleaning data leave them NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `supportCaseId` TEXT NOT NULL, `status` TEXT NOT NULL, `from` INTEGER, `to` INTEGER, `groupType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `cleaningDays` TEXT, `cleaningInstances` TEXT, `cleaningServices` TEXT, `cleaningFrequencyType` TEXT, `cleaningOccurrences` INTEGER, PRIMARY KEY(`id`))")
        // One configuration row per reservation. configuration is nullable TEXT, so a row can
        // record enabled without any configuration body.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CleaningConfiguration` (`reservationId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `configuration` TEXT, PRIMARY KEY(`reservationId`))")
        // Keyed by userId. All six columns are required, so a user row cannot be stored with a
        // missing name, code or analyticsUserId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `code` TEXT NOT NULL, `analyticsUserId` TEXT NOT NULL, `isUnwelcome` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // The primary key lists supportCaseId before order, which is the reverse of their column
        // order. ticketId is the only column that may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FollowUpTicket` (`ticketId` TEXT, `order` INTEGER NOT NULL, `supportCaseId` TEXT NOT NULL, PRIMARY KEY(`supportCaseId`, `order`))")
        // SQLite treats NULLs as distinct in a unique index, so any number of rows may have a NULL
        // ticketId, while a non-null ticketId may appear only once across all support cases.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FollowUpTicket_ticketId` ON `FollowUpTicket` (`ticketId`)")
        // Keyed by (reservationId, type): one amenity of each type per reservation. groupType is a
        // required TEXT column with no foreign key to AmenityGroup.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Amenity` (`reservationId` TEXT NOT NULL, `weight` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `type` TEXT NOT NULL, `groupType` TEXT NOT NULL, `description` TEXT, `available` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`reservationId`, `type`))")
        // Separate non-unique index on the leading key column, which validation expects by this
        // exact name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Amenity_reservationId` ON `Amenity` (`reservationId`)")
        // Groups use the same (reservationId, type) key shape as amenities, so one group of each
        // type can exist per reservation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AmenityGroup` (`reservationId` TEXT NOT NULL, `weight` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`reservationId`, `type`))")
        // Non-unique index on reservationId, mirroring the Amenity table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AmenityGroup_reservationId` ON `AmenityGroup` (`reservationId`)")
        // Keyed by id. floors is required TEXT, so any list of floors has to be stored as a
        // string. Latitude and longitude are required REAL columns; the coordinates_ prefix groups
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Property` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `cityId` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `timezone` TEXT NOT NULL, `phone` TEXT, `apartmentCode` TEXT, `floors` TEXT NOT NULL, `coordinates_latitude` REAL NOT NULL, `coordinates_longitude` REAL NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by (propertyId, type), so each detail type appears at most once per property.
        // markdown, link and data may all be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyDetail` (`propertyId` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `markdown` TEXT, `link` TEXT, `data` TEXT, PRIMARY KEY(`propertyId`, `type`))")
        // Non-unique index on propertyId, which also leads the primary key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyDetail_propertyId` ON `PropertyDetail` (`propertyId`)")
        // Keyed by imageId alone, so the same image id cannot be attached to two properties.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyPhoto` (`imageId` TEXT NOT NULL, `propertyId` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, PRIMARY KEY(`imageId`))")
        // Index for fetching photos by propertyId, which is not part of this table's key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyPhoto_propertyId` ON `PropertyPhoto` (`propertyId`)")
        // One component per (propertyId, type). The quoted order column gives the display order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyAddressComponent` (`propertyId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`propertyId`, `type`))")
        // Non-unique index on propertyId, the leading key column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PropertyAddressComponent_propertyId` ON `PropertyAddressComponent` (`propertyId`)")
        // start and end are required INTEGER columns. The pending extension pair and both check-in
        // and check-out dates may be NULL. isCorporateSale defaults to the literal false.
        // propertyId has no foreign key to Property.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Reservation` (`id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `pendingExtensionEnd` INTEGER, `pendingExtensionReason` TEXT, `propertyId` TEXT NOT NULL, `bookingCode` TEXT NOT NULL, `showSensitiveData` INTEGER NOT NULL, `isCorporateSale` INTEGER NOT NULL DEFAULT false, `checkIn_date` INTEGER, `checkOut_date` INTEGER, PRIMARY KEY(`id`))")
        // One timeline per reservation. paid, remaining and total are TEXT, so SQL ordering on
        // them compares strings: '9' sorts after '10'. Arithmetic on them has to happen outside
        // SQL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTimeline` (`reservationId` TEXT NOT NULL, `mode` TEXT NOT NULL, `paid` TEXT, `remaining` TEXT, `total` TEXT, `currency` TEXT, `paidTransactions` INTEGER NOT NULL, `totalTransactions` INTEGER NOT NULL, PRIMARY KEY(`reservationId`))")
        // Each transaction must point at an existing PaymentTimeline.reservationId once foreign
        // keys are on, so inserting a transaction before its timeline fails. Deleting the timeline
        // deletes its transactions. Money columns are TEXT, as in the parent table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTimelineTransaction` (`reservationId` TEXT NOT NULL, `id` TEXT NOT NULL, `dueDate` INTEGER NOT NULL, `statusUpdatedAt` INTEGER, `status` TEXT NOT NULL, `processingFeeAmount` TEXT, `order` INTEGER NOT NULL, `currency` TEXT NOT NULL, `amount` TEXT NOT NULL, `paymentMethod` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`reservationId`) REFERENCES `PaymentTimeline`(`reservationId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the child column of the foreign key, so cascade deletes and lookups by
        // reservationId can find child rows without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentTimelineTransaction_reservationId` ON `PaymentTimelineTransaction` (`reservationId`)")
        // Keyed by (paymentTimelineId, chargeId), where paymentTimelineId refers to
        // PaymentTimelineTransaction.id, not to a timeline. Example: deleting the timeline for
        // reservation R removes R's transactions, and each removed transaction then removes its
        // breakdown rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTimelineTransactionBreakdown` (`paymentTimelineId` TEXT NOT NULL, `chargeId` TEXT NOT NULL, `amount` TEXT NOT NULL, `order` INTEGER NOT NULL, `currency` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`paymentTimelineId`, `chargeId`), FOREIGN KEY(`paymentTimelineId`) REFERENCES `PaymentTimelineTransaction`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the foreign-key child column, which serves the same purpose as the one on the
        // transaction table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentTimelineTransactionBreakdown_paymentTimelineId` ON `PaymentTimelineTransactionBreakdown` (`paymentTimelineId`)")
        // Table name is lowercase invoice. Keyed by id; transactionId and reservationId are
        // required but carry no foreign keys, so invoices outlive deleted transactions.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`transactionId` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Non-unique lookup index by transactionId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_transactionId` ON `invoice` (`transactionId`)")
        // Non-unique lookup index by reservationId. Validation expects both invoice indices.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_reservationId` ON `invoice` (`reservationId`)")
        // Room's own bookkeeping table, created here with the rest of the schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id keeps this table to a single row, so INSERT OR REPLACE overwrites the
        // stored hash instead of adding rows. The hash must be the same string passed to the
        // delegate, or the next open would see a schema mismatch.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '698d9c56784e356d86d5caefaebd4c6c')")
      }

      // Drops every entity table so createAllTables can rebuild them, for example when Room resets
      // the schema. room_master_table is left in place, and createAllTables then overwrites its
      // single row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `CXAgent`")
        connection.execSQL("DROP TABLE IF EXISTS `InboxItem`")
        connection.execSQL("DROP TABLE IF EXISTS `NPS`")
        connection.execSQL("DROP TABLE IF EXISTS `Rating`")
        connection.execSQL("DROP TABLE IF EXISTS `Feedback`")
        connection.execSQL("DROP TABLE IF EXISTS `PromoteOption`")
        connection.execSQL("DROP TABLE IF EXISTS `StickyComponents`")
        connection.execSQL("DROP TABLE IF EXISTS `MoveOut`")
        connection.execSQL("DROP TABLE IF EXISTS `Videos`")
        connection.execSQL("DROP TABLE IF EXISTS `MoveIn`")
        connection.execSQL("DROP TABLE IF EXISTS `MoveInPhotos`")
        connection.execSQL("DROP TABLE IF EXISTS `MoveInFeedback`")
        connection.execSQL("DROP TABLE IF EXISTS `MoveInFeedbackTag`")
        connection.execSQL("DROP TABLE IF EXISTS `SupportChat`")
        connection.execSQL("DROP TABLE IF EXISTS `SupportChatMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `SupportChatAttachments`")
        connection.execSQL("DROP TABLE IF EXISTS `Task`")
        connection.execSQL("DROP TABLE IF EXISTS `CleaningConfiguration`")
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `FollowUpTicket`")
        connection.execSQL("DROP TABLE IF EXISTS `Amenity`")
        connection.execSQL("DROP TABLE IF EXISTS `AmenityGroup`")
        connection.execSQL("DROP TABLE IF EXISTS `Property`")
        connection.execSQL("DROP TABLE IF EXISTS `PropertyDetail`")
        connection.execSQL("DROP TABLE IF EXISTS `PropertyPhoto`")
        connection.execSQL("DROP TABLE IF EXISTS `PropertyAddressComponent`")
        connection.execSQL("DROP TABLE IF EXISTS `Reservation`")
        connection.execSQL("DROP TABLE IF EXISTS `PaymentTimeline`")
        connection.execSQL("DROP TABLE IF EXISTS `PaymentTimelineTransaction`")
        connection.execSQL("DROP TABLE IF EXISTS `PaymentTimelineTransactionBreakdown`")
        connection.execSQL("DROP TABLE IF EXISTS `invoice`")
      }

      // Left empty: no rows are inserted after first creation, so every table starts empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs each time a connection to the database is opened, after any creation or migration
      // work.
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign-key enforcement off unless a connection turns it on, so this line
        // runs on every open. Without it the two ON DELETE CASCADE clauses would not fire, and
        // transactions without a parent timeline could be inserted.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares change tracking on this connection so writes to the tracked tables can be
        // reported to observers.
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS content-sync triggers before migrations run. No table created here is
      // an FTS table, and the shadow-table map in createInvalidationTracker is empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Left empty: nothing extra runs once migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one with read and
      // compares the two. The first mismatch returns a failure naming the table, its entity class
      // and both shapes, and Room refuses to open a file whose schema was shaped wrongly. The
      // method returns success only after the last table matches.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (0
        // means not in the key; 1 and up give the order within it), default SQL text and origin.
        // Here reservationId alone sits at key position 1.
        val _columnsCXAgent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCXAgent.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCXAgent.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCXAgent.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCXAgent.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCXAgent.put("workingHours", TableInfo.Column("workingHours", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the live table must also have no foreign keys and no indices. An extra
        // index created by hand or by a migration would make the comparison fail.
        val _foreignKeysCXAgent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCXAgent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCXAgent: TableInfo = TableInfo("CXAgent", _columnsCXAgent, _foreignKeysCXAgent,
            _indicesCXAgent)
        val _existingCXAgent: TableInfo = read(connection, "CXAgent")
        // Failing here returns at once, so later tables are not checked and one bad table hides
        // any others.
        if (!_infoCXAgent.equals(_existingCXAgent)) {
          // trimMargin strips the indentation up to each pipe, so the message reads: table and
          // entity class, the expected description, a blank line, then what was found.
          return RoomOpenDelegate.ValidationResult(false, """
            |CXAgent(com.soldevik.guestapp.database.cxagent.CXAgentTuple).
            | Expected:
            |""".trimMargin() + _infoCXAgent + """
            |
            | Found:
            |""".trimMargin() + _existingCXAgent)
        }
        // Mirrors the InboxItem statement: itemId alone at key position 1, seven of the other
        // eleven columns NOT NULL, and body plus the three link ids nullable.
        val _columnsInboxItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInboxItem.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("actionStatus", TableInfo.Column("actionStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("supportCaseId", TableInfo.Column("supportCaseId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxItem.put("ticketId", TableInfo.Column("ticketId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected, so the three nullable link columns must stay unconstrained
        // in the live table too.
        val _foreignKeysInboxItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInboxItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInboxItem: TableInfo = TableInfo("InboxItem", _columnsInboxItem,
            _foreignKeysInboxItem, _indicesInboxItem)
        val _existingInboxItem: TableInfo = read(connection, "InboxItem")
        if (!_infoInboxItem.equals(_existingInboxItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |InboxItem(com.soldevik.guestapp.database.inbox.InboxItemTuple).
            | Expected:
            |""".trimMargin() + _infoInboxItem + """
            |
            | Found:
            |""".trimMargin() + _existingInboxItem)
        }
        // NPS expects score and comments nullable and the other four columns required, matching
        // the CREATE statement exactly.
        val _columnsNPS: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNPS.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNPS.put("score", TableInfo.Column("score", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNPS.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNPS.put("maxScoreCommentsRequired", TableInfo.Column("maxScoreCommentsRequired",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNPS.put("minScoreAllowRedirect", TableInfo.Column("minScoreAllowRedirect", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNPS.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNPS: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNPS: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNPS: TableInfo = TableInfo("NPS", _columnsNPS, _foreignKeysNPS, _indicesNPS)
        val _existingNPS: TableInfo = read(connection, "NPS")
        if (!_infoNPS.equals(_existingNPS)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |NPS(com.soldevik.guestapp.database.nps.NPSTuple).
            | Expected:
            |""".trimMargin() + _infoNPS + """
            |
            | Found:
            |""".trimMargin() + _existingNPS)
        }
        // Identical expectations to NPS; only the table name and the entity class in the message
        // differ.
        val _columnsRating: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRating.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRating.put("score", TableInfo.Column("score", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRating.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRating.put("maxScoreCommentsRequired", TableInfo.Column("maxScoreCommentsRequired",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRating.put("minScoreAllowRedirect", TableInfo.Column("minScoreAllowRedirect",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRating.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRating: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRating: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRating: TableInfo = TableInfo("Rating", _columnsRating, _foreignKeysRating,
            _indicesRating)
        val _existingRating: TableInfo = read(connection, "Rating")
        if (!_infoRating.equals(_existingRating)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Rating(com.soldevik.guestapp.database.rating.RatingTuple).
            | Expected:
            |""".trimMargin() + _infoRating + """
            |
            | Found:
            |""".trimMargin() + _existingRating)
        }
        // Feedback expects options required and selectedOptions nullable, keyed by itemId.
        val _columnsFeedback: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFeedback.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedback.put("options", TableInfo.Column("options", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedback.put("selectedOptions", TableInfo.Column("selectedOptions", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedback.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedback.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeedback: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeedback: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeedback: TableInfo = TableInfo("Feedback", _columnsFeedback, _foreignKeysFeedback,
            _indicesFeedback)
        val _existingFeedback: TableInfo = read(connection, "Feedback")
        if (!_infoFeedback.equals(_existingFeedback)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Feedback(com.soldevik.guestapp.database.feedback.FeedbackTuple).
            | Expected:
            |""".trimMargin() + _infoFeedback + """
            |
            | Found:
            |""".trimMargin() + _existingFeedback)
        }
        // itemId is given key position 0 and name position 1, matching a primary key on name
        // alone. Making itemId a key column would require changing both this block and the CREATE
        // statement.
        val _columnsPromoteOption: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPromoteOption.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoteOption.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoteOption.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the SQL literal with its single quotes, character for character
        // as in the CREATE statement, because a reworded default there would no longer match.
        _columnsPromoteOption.put("message", TableInfo.Column("message", "TEXT", true, 0,
            "'Share your experience with Acme Homes by reviewing us'",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoteOption.put("weight", TableInfo.Column("weight", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPromoteOption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPromoteOption: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPromoteOption: TableInfo = TableInfo("PromoteOption", _columnsPromoteOption,
            _foreignKeysPromoteOption, _indicesPromoteOption)
        val _existingPromoteOption: TableInfo = read(connection, "PromoteOption")
        if (!_infoPromoteOption.equals(_existingPromoteOption)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PromoteOption(com.soldevik.guestapp.database.promote.PromoteOptionTuple).
            | Expected:
            |""".trimMargin() + _infoPromoteOption + """
            |
            | Found:
            |""".trimMargin() + _existingPromoteOption)
        }
        // itemId is the key. The unique pair index is added to the expected index set below.
        val _columnsStickyComponents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStickyComponents.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStickyComponents.put("reservationId", TableInfo.Column("reservationId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickyComponents.put("componentType", TableInfo.Column("componentType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickyComponents.put("isVisible", TableInfo.Column("isVisible", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStickyComponents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStickyComponents: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, column list and sort orders. A live index on
        // (componentType, reservationId), or a non-unique one, does not match this entry.
        _indicesStickyComponents.add(TableInfo.Index("index_StickyComponents_reservationId_componentType",
            true, listOf("reservationId", "componentType"), listOf("ASC", "ASC")))
        val _infoStickyComponents: TableInfo = TableInfo("StickyComponents",
            _columnsStickyComponents, _foreignKeysStickyComponents, _indicesStickyComponents)
        val _existingStickyComponents: TableInfo = read(connection, "StickyComponents")
        if (!_infoStickyComponents.equals(_existingStickyComponents)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |StickyComponents(com.soldevik.guestapp.database.sticky.StickyComponentEntity).
            | Expected:
            |""".trimMargin() + _infoStickyComponents + """
            |
            | Found:
            |""".trimMargin() + _existingStickyComponents)
        }
        // reservationId is the only key column, and inboxItemId is the only nullable one.
        val _columnsMoveOut: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMoveOut.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOut.put("inboxItemId", TableInfo.Column("inboxItemId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOut.put("checkoutDate", TableInfo.Column("checkoutDate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOut.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveOut: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMoveOut: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMoveOut: TableInfo = TableInfo("MoveOut", _columnsMoveOut, _foreignKeysMoveOut,
            _indicesMoveOut)
        val _existingMoveOut: TableInfo = read(connection, "MoveOut")
        if (!_infoMoveOut.equals(_existingMoveOut)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |MoveOut(com.soldevik.guestapp.database.moveout.MoveOutEntity).
            | Expected:
            |""".trimMargin() + _infoMoveOut + """
            |
            | Found:
            |""".trimMargin() + _existingMoveOut)
        }
        // link is at key position 1 even though it is the seventh column: key position follows the
        // PRIMARY KEY clause, not the order of the columns.
        val _columnsVideos: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideos.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("thumbnailLink", TableInfo.Column("thumbnailLink", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("link", TableInfo.Column("link", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideos: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique single-column index. The ascending order must match what SQLite reports for
        // the live index.
        _indicesVideos.add(TableInfo.Index("index_Videos_reservationId", false,
            listOf("reservationId"), listOf("ASC")))
        val _infoVideos: TableInfo = TableInfo("Videos", _columnsVideos, _foreignKeysVideos,
            _indicesVideos)
        val _existingVideos: TableInfo = read(connection, "Videos")
        if (!_infoVideos.equals(_existingVideos)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Videos(com.soldevik.guestapp.database.video.VideoEntity).
            | Expected:
            |""".trimMargin() + _infoVideos + """
            |
            | Found:
            |""".trimMargin() + _existingVideos)
        }
        // All 21 MoveIn columns are listed, with reservationId as the sole key.
        val _columnsMoveIn: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMoveIn.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("minDate", TableInfo.Column("minDate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("maxDate", TableInfo.Column("maxDate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("selectedDateStart", TableInfo.Column("selectedDateStart", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("selectedDateEnd", TableInfo.Column("selectedDateEnd", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the text false, matching the DEFAULT clause in the CREATE
        // statement.
        _columnsMoveIn.put("isSelfCheckIn", TableInfo.Column("isSelfCheckIn", "INTEGER", true, 0,
            "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Start of the building_ group. The apartment_ group later repeats the same five columns
        // with the same nullability, so changes to one group usually need the same change in the
        // other.
        _columnsMoveIn.put("building_showSensitiveData",
            TableInfo.Column("building_showSensitiveData", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("building_code", TableInfo.Column("building_code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("building_html", TableInfo.Column("building_html", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("building_markdown", TableInfo.Column("building_markdown", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("building_type", TableInfo.Column("building_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("apartment_showSensitiveData",
            TableInfo.Column("apartment_showSensitiveData", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("apartment_code", TableInfo.Column("apartment_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("apartment_html", TableInfo.Column("apartment_html", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("apartment_markdown", TableInfo.Column("apartment_markdown", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveIn.put("apartment_type", TableInfo.Column("apartment_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveIn: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMoveIn: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMoveIn: TableInfo = TableInfo("MoveIn", _columnsMoveIn, _foreignKeysMoveIn,
            _indicesMoveIn)
        val _existingMoveIn: TableInfo = read(connection, "MoveIn")
        if (!_infoMoveIn.equals(_existingMoveIn)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |MoveIn(com.soldevik.guestapp.database.movein.MoveInEntity).
            | Expected:
            |""".trimMargin() + _infoMoveIn + """
            |
            | Found:
            |""".trimMargin() + _existingMoveIn)
        }
        // reservationId takes key position 1 and filename position 2, matching PRIMARY
        // KEY(reservationId, filename).
        val _columnsMoveInPhotos: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMoveInPhotos.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInPhotos.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInPhotos.put("baseURL", TableInfo.Column("baseURL", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInPhotos.put("filename", TableInfo.Column("filename", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInPhotos.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveInPhotos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMoveInPhotos: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index expected alongside the composite key, as in the CREATE statement.
        _indicesMoveInPhotos.add(TableInfo.Index("index_MoveInPhotos_reservationId", false,
            listOf("reservationId"), listOf("ASC")))
        val _infoMoveInPhotos: TableInfo = TableInfo("MoveInPhotos", _columnsMoveInPhotos,
            _foreignKeysMoveInPhotos, _indicesMoveInPhotos)
        val _existingMoveInPhotos: TableInfo = read(connection, "MoveInPhotos")
        if (!_infoMoveInPhotos.equals(_existingMoveInPhotos)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |MoveInPhotos(com.soldevik.guestapp.database.movein.PhotoEntity).
            | Expected:
            |""".trimMargin() + _infoMoveInPhotos + """
            |
            | Found:
            |""".trimMargin() + _existingMoveInPhotos)
        }
        // Same as the NPS expectations plus a required selectedTags column.
        val _columnsMoveInFeedback: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMoveInFeedback.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedback.put("score", TableInfo.Column("score", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedback.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedback.put("maxScoreCommentsRequired",
            TableInfo.Column("maxScoreCommentsRequired", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedback.put("minScoreAllowRedirect", TableInfo.Column("minScoreAllowRedirect",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedback.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedback.put("selectedTags", TableInfo.Column("selectedTags", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveInFeedback: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMoveInFeedback: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMoveInFeedback: TableInfo = TableInfo("MoveInFeedback", _columnsMoveInFeedback,
            _foreignKeysMoveInFeedback, _indicesMoveInFeedback)
        val _existingMoveInFeedback: TableInfo = read(connection, "MoveInFeedback")
        if (!_infoMoveInFeedback.equals(_existingMoveInFeedback)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |MoveInFeedback(com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity).
            | Expected:
            |""".trimMargin() + _infoMoveInFeedback + """
            |
            | Found:
            |""".trimMargin() + _existingMoveInFeedback)
        }
        // itemId at key position 1 and type at 2, a composite key.
        val _columnsMoveInFeedbackTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMoveInFeedbackTag.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedbackTag.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedbackTag.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFeedbackTag.put("scores", TableInfo.Column("scores", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveInFeedbackTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMoveInFeedbackTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMoveInFeedbackTag: TableInfo = TableInfo("MoveInFeedbackTag",
            _columnsMoveInFeedbackTag, _foreignKeysMoveInFeedbackTag, _indicesMoveInFeedbackTag)
        val _existingMoveInFeedbackTag: TableInfo = read(connection, "MoveInFeedbackTag")
        if (!_infoMoveInFeedbackTag.equals(_existingMoveInFeedbackTag)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |MoveInFeedbackTag(com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagEntity).
            | Expected:
            |""".trimMargin() + _infoMoveInFeedbackTag + """
            |
            | Found:
            |""".trimMargin() + _existingMoveInFeedbackTag)
        }
        // supportCaseId is the key. Three columns declare defaults, and each expected default
        // string matches the CREATE statement text exactly.
        val _columnsSupportChat: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSupportChat.put("supportCaseId", TableInfo.Column("supportCaseId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("supportCaseStatus", TableInfo.Column("supportCaseStatus", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("supportSessionStatus", TableInfo.Column("supportSessionStatus",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the quoted SQL literal exactly as written in the CREATE
        // statement.
        _columnsSupportChat.put("supportChatType", TableInfo.Column("supportChatType", "TEXT", true,
            0, "''", TableInfo.CREATED_FROM_ENTITY))
        // The expected default false matches the DEFAULT clause on isStoredInBackend;
        // hasPendingFollowUp below uses the same default.
        _columnsSupportChat.put("isStoredInBackend", TableInfo.Column("isStoredInBackend",
            "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("ticketId", TableInfo.Column("ticketId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("hasPendingFollowUp", TableInfo.Column("hasPendingFollowUp",
            "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("read", TableInfo.Column("read", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChat.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSupportChat: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSupportChat: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSupportChat: TableInfo = TableInfo("SupportChat", _columnsSupportChat,
            _foreignKeysSupportChat, _indicesSupportChat)
        val _existingSupportChat: TableInfo = read(connection, "SupportChat")
        if (!_infoSupportChat.equals(_existingSupportChat)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |SupportChat(com.soldevik.guestapp.database.supportcase.SupportChatEntity).
            | Expected:
            |""".trimMargin() + _infoSupportChat + """
            |
            | Found:
            |""".trimMargin() + _existingSupportChat)
        }
        // Message id is the only key column. Four columns are nullable: agentName, event,
        // commentId and inboxItemId.
        val _columnsSupportChatMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSupportChatMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("supportCaseId", TableInfo.Column("supportCaseId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("agentName", TableInfo.Column("agentName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("format", TableInfo.Column("format", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("relativeOrder", TableInfo.Column("relativeOrder", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("event", TableInfo.Column("event", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("commentId", TableInfo.Column("commentId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatMessage.put("inboxItemId", TableInfo.Column("inboxItemId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSupportChatMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSupportChatMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSupportChatMessage: TableInfo = TableInfo("SupportChatMessage",
            _columnsSupportChatMessage, _foreignKeysSupportChatMessage, _indicesSupportChatMessage)
        val _existingSupportChatMessage: TableInfo = read(connection, "SupportChatMessage")
        if (!_infoSupportChatMessage.equals(_existingSupportChatMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |SupportChatMessage(com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity).
            | Expected:
            |""".trimMargin() + _infoSupportChatMessage + """
            |
            | Found:
            |""".trimMargin() + _existingSupportChatMessage)
        }
        // Key positions 1, 2 and 3 for filename, messageId and supportCaseId, in that order, as in
        // the PRIMARY KEY clause.
        val _columnsSupportChatAttachments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSupportChatAttachments.put("filename", TableInfo.Column("filename", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("messageId", TableInfo.Column("messageId", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("supportCaseId", TableInfo.Column("supportCaseId", "TEXT",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("contentUrl", TableInfo.Column("contentUrl", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("contentType", TableInfo.Column("contentType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportChatAttachments.put("status", TableInfo.Column("status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSupportChatAttachments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSupportChatAttachments: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSupportChatAttachments: TableInfo = TableInfo("SupportChatAttachments",
            _columnsSupportChatAttachments, _foreignKeysSupportChatAttachments,
            _indicesSupportChatAttachments)
        val _existingSupportChatAttachments: TableInfo = read(connection, "SupportChatAttachments")
        if (!_infoSupportChatAttachments.equals(_existingSupportChatAttachments)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |SupportChatAttachments(com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity).
            | Expected:
            |""".trimMargin() + _infoSupportChatAttachments + """
            |
            | Found:
            |""".trimMargin() + _existingSupportChatAttachments)
        }
        // Task expects from, to and all five cleaning columns nullable, id as the key, and no
        // indices.
        val _columnsTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("ticketId", TableInfo.Column("ticketId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("supportCaseId", TableInfo.Column("supportCaseId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("from", TableInfo.Column("from", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("to", TableInfo.Column("to", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("groupType", TableInfo.Column("groupType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("cleaningDays", TableInfo.Column("cleaningDays", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("cleaningInstances", TableInfo.Column("cleaningInstances", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("cleaningServices", TableInfo.Column("cleaningServices", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("cleaningFrequencyType", TableInfo.Column("cleaningFrequencyType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("cleaningOccurrences", TableInfo.Column("cleaningOccurrences", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTask: TableInfo = TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask)
        val _existingTask: TableInfo = read(connection, "Task")
        if (!_infoTask.equals(_existingTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Task(com.soldevik.guestapp.database.task.TaskEntity).
            | Expected:
            |""".trimMargin() + _infoTask + """
            |
            | Found:
            |""".trimMargin() + _existingTask)
        }
        // reservationId is the key; configuration is the only nullable column.
        val _columnsCleaningConfiguration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCleaningConfiguration.put("reservationId", TableInfo.Column("reservationId", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleaningConfiguration.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleaningConfiguration.put("configuration", TableInfo.Column("configuration", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCleaningConfiguration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCleaningConfiguration: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCleaningConfiguration: TableInfo = TableInfo("CleaningConfiguration",
            _columnsCleaningConfiguration, _foreignKeysCleaningConfiguration,
            _indicesCleaningConfiguration)
        val _existingCleaningConfiguration: TableInfo = read(connection, "CleaningConfiguration")
        if (!_infoCleaningConfiguration.equals(_existingCleaningConfiguration)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |CleaningConfiguration(com.soldevik.guestapp.database.cleaning.CleaningConfigurationEntity).
            | Expected:
            |""".trimMargin() + _infoCleaningConfiguration + """
            |
            | Found:
            |""".trimMargin() + _existingCleaningConfiguration)
        }
        // All six User columns are required, with userId as the key.
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("code", TableInfo.Column("code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("analyticsUserId", TableInfo.Column("analyticsUserId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isUnwelcome", TableInfo.Column("isUnwelcome", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "User")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |User(com.soldevik.guestapp.database.user.UserEntity).
            | Expected:
            |""".trimMargin() + _infoUser + """
            |
            | Found:
            |""".trimMargin() + _existingUser)
        }
        // ticketId is nullable and outside the key. supportCaseId is at key position 1 and order
        // at 2, the reverse of their column order.
        val _columnsFollowUpTicket: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFollowUpTicket.put("ticketId", TableInfo.Column("ticketId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowUpTicket.put("order", TableInfo.Column("order", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowUpTicket.put("supportCaseId", TableInfo.Column("supportCaseId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFollowUpTicket: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFollowUpTicket: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique flag is true here. A live non-unique index on ticketId would fail validation.
        _indicesFollowUpTicket.add(TableInfo.Index("index_FollowUpTicket_ticketId", true,
            listOf("ticketId"), listOf("ASC")))
        val _infoFollowUpTicket: TableInfo = TableInfo("FollowUpTicket", _columnsFollowUpTicket,
            _foreignKeysFollowUpTicket, _indicesFollowUpTicket)
        val _existingFollowUpTicket: TableInfo = read(connection, "FollowUpTicket")
        if (!_infoFollowUpTicket.equals(_existingFollowUpTicket)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |FollowUpTicket(com.soldevik.guestapp.database.supportcase.FollowUpTicketEntity).
            | Expected:
            |""".trimMargin() + _infoFollowUpTicket + """
            |
            | Found:
            |""".trimMargin() + _existingFollowUpTicket)
        }
        // Key positions: reservationId 1, type 2. subtitle, description and data are nullable.
        val _columnsAmenity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAmenity.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("groupType", TableInfo.Column("groupType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("available", TableInfo.Column("available", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenity.put("data", TableInfo.Column("data", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAmenity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAmenity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique index expected alongside the composite key.
        _indicesAmenity.add(TableInfo.Index("index_Amenity_reservationId", false,
            listOf("reservationId"), listOf("ASC")))
        val _infoAmenity: TableInfo = TableInfo("Amenity", _columnsAmenity, _foreignKeysAmenity,
            _indicesAmenity)
        val _existingAmenity: TableInfo = read(connection, "Amenity")
        if (!_infoAmenity.equals(_existingAmenity)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Amenity(com.soldevik.guestapp.database.amenities.AmenityEntity).
            | Expected:
            |""".trimMargin() + _infoAmenity + """
            |
            | Found:
            |""".trimMargin() + _existingAmenity)
        }
        // AmenityGroup uses the same key layout as Amenity: reservationId 1, type 2.
        val _columnsAmenityGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAmenityGroup.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenityGroup.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenityGroup.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAmenityGroup.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAmenityGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAmenityGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAmenityGroup.add(TableInfo.Index("index_AmenityGroup_reservationId", false,
            listOf("reservationId"), listOf("ASC")))
        val _infoAmenityGroup: TableInfo = TableInfo("AmenityGroup", _columnsAmenityGroup,
            _foreignKeysAmenityGroup, _indicesAmenityGroup)
        val _existingAmenityGroup: TableInfo = read(connection, "AmenityGroup")
        if (!_infoAmenityGroup.equals(_existingAmenityGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |AmenityGroup(com.soldevik.guestapp.database.amenities.AmenityGroupEntity).
            | Expected:
            |""".trimMargin() + _infoAmenityGroup + """
            |
            | Found:
            |""".trimMargin() + _existingAmenityGroup)
        }
        // Property expects id as the key, phone and apartmentCode nullable, and two required REAL
        // coordinate columns.
        val _columnsProperty: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProperty.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("code", TableInfo.Column("code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("cityId", TableInfo.Column("cityId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("cityCode", TableInfo.Column("cityCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("apartmentCode", TableInfo.Column("apartmentCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("floors", TableInfo.Column("floors", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("coordinates_latitude", TableInfo.Column("coordinates_latitude", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProperty.put("coordinates_longitude", TableInfo.Column("coordinates_longitude",
            "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProperty: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProperty: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProperty: TableInfo = TableInfo("Property", _columnsProperty, _foreignKeysProperty,
            _indicesProperty)
        val _existingProperty: TableInfo = read(connection, "Property")
        if (!_infoProperty.equals(_existingProperty)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Property(com.soldevik.guestapp.database.property.PropertyEntity).
            | Expected:
            |""".trimMargin() + _infoProperty + """
            |
            | Found:
            |""".trimMargin() + _existingProperty)
        }
        // Key positions: propertyId 1, type 2. markdown, link and data are nullable.
        val _columnsPropertyDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPropertyDetail.put("propertyId", TableInfo.Column("propertyId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyDetail.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyDetail.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyDetail.put("markdown", TableInfo.Column("markdown", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyDetail.put("link", TableInfo.Column("link", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyDetail.put("data", TableInfo.Column("data", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPropertyDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPropertyDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPropertyDetail.add(TableInfo.Index("index_PropertyDetail_propertyId", false,
            listOf("propertyId"), listOf("ASC")))
        val _infoPropertyDetail: TableInfo = TableInfo("PropertyDetail", _columnsPropertyDetail,
            _foreignKeysPropertyDetail, _indicesPropertyDetail)
        val _existingPropertyDetail: TableInfo = read(connection, "PropertyDetail")
        if (!_infoPropertyDetail.equals(_existingPropertyDetail)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PropertyDetail(com.soldevik.guestapp.database.property.PropertyDetailEntity).
            | Expected:
            |""".trimMargin() + _infoPropertyDetail + """
            |
            | Found:
            |""".trimMargin() + _existingPropertyDetail)
        }
        // imageId is the sole key; propertyId is required and indexed.
        val _columnsPropertyPhoto: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPropertyPhoto.put("imageId", TableInfo.Column("imageId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyPhoto.put("propertyId", TableInfo.Column("propertyId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyPhoto.put("baseUrl", TableInfo.Column("baseUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPropertyPhoto: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPropertyPhoto: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPropertyPhoto.add(TableInfo.Index("index_PropertyPhoto_propertyId", false,
            listOf("propertyId"), listOf("ASC")))
        val _infoPropertyPhoto: TableInfo = TableInfo("PropertyPhoto", _columnsPropertyPhoto,
            _foreignKeysPropertyPhoto, _indicesPropertyPhoto)
        val _existingPropertyPhoto: TableInfo = read(connection, "PropertyPhoto")
        if (!_infoPropertyPhoto.equals(_existingPropertyPhoto)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PropertyPhoto(com.soldevik.guestapp.database.property.PropertyPhotoEntity).
            | Expected:
            |""".trimMargin() + _infoPropertyPhoto + """
            |
            | Found:
            |""".trimMargin() + _existingPropertyPhoto)
        }
        // Key positions: propertyId 1, type 2. The quoted order column is expected as a required
        // INTEGER.
        val _columnsPropertyAddressComponent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPropertyAddressComponent.put("propertyId", TableInfo.Column("propertyId", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyAddressComponent.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyAddressComponent.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyAddressComponent.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropertyAddressComponent.put("order", TableInfo.Column("order", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPropertyAddressComponent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPropertyAddressComponent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPropertyAddressComponent.add(TableInfo.Index("index_PropertyAddressComponent_propertyId",
            false, listOf("propertyId"), listOf("ASC")))
        val _infoPropertyAddressComponent: TableInfo = TableInfo("PropertyAddressComponent",
            _columnsPropertyAddressComponent, _foreignKeysPropertyAddressComponent,
            _indicesPropertyAddressComponent)
        val _existingPropertyAddressComponent: TableInfo = read(connection, "PropertyAddressComponent")
        if (!_infoPropertyAddressComponent.equals(_existingPropertyAddressComponent)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PropertyAddressComponent(com.soldevik.guestapp.database.property.PropertyAddressComponentEntity).
            | Expected:
            |""".trimMargin() + _infoPropertyAddressComponent + """
            |
            | Found:
            |""".trimMargin() + _existingPropertyAddressComponent)
        }
        // Reservation expects isCorporateSale with default false, and the pending extension and
        // check-in/out dates nullable.
        val _columnsReservation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReservation.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("start", TableInfo.Column("start", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("end", TableInfo.Column("end", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("pendingExtensionEnd", TableInfo.Column("pendingExtensionEnd",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("pendingExtensionReason", TableInfo.Column("pendingExtensionReason",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("propertyId", TableInfo.Column("propertyId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("bookingCode", TableInfo.Column("bookingCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("showSensitiveData", TableInfo.Column("showSensitiveData", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("isCorporateSale", TableInfo.Column("isCorporateSale", "INTEGER",
            true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("checkIn_date", TableInfo.Column("checkIn_date", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReservation.put("checkOut_date", TableInfo.Column("checkOut_date", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReservation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReservation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReservation: TableInfo = TableInfo("Reservation", _columnsReservation,
            _foreignKeysReservation, _indicesReservation)
        val _existingReservation: TableInfo = read(connection, "Reservation")
        if (!_infoReservation.equals(_existingReservation)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |Reservation(com.soldevik.guestapp.database.reservation.ReservationEntity).
            | Expected:
            |""".trimMargin() + _infoReservation + """
            |
            | Found:
            |""".trimMargin() + _existingReservation)
        }
        // One row per reservationId. The three money columns and currency are expected as nullable
        // TEXT.
        val _columnsPaymentTimeline: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentTimeline.put("reservationId", TableInfo.Column("reservationId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("mode", TableInfo.Column("mode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("paid", TableInfo.Column("paid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("remaining", TableInfo.Column("remaining", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("total", TableInfo.Column("total", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("paidTransactions", TableInfo.Column("paidTransactions",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimeline.put("totalTransactions", TableInfo.Column("totalTransactions",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentTimeline: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaymentTimeline: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaymentTimeline: TableInfo = TableInfo("PaymentTimeline",
            _columnsPaymentTimeline, _foreignKeysPaymentTimeline, _indicesPaymentTimeline)
        val _existingPaymentTimeline: TableInfo = read(connection, "PaymentTimeline")
        if (!_infoPaymentTimeline.equals(_existingPaymentTimeline)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PaymentTimeline(com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineEntity).
            | Expected:
            |""".trimMargin() + _infoPaymentTimeline + """
            |
            | Found:
            |""".trimMargin() + _existingPaymentTimeline)
        }
        // id is the key (position 1) while reservationId, listed first, is an ordinary required
        // column at position 0.
        val _columnsPaymentTimelineTransaction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentTimelineTransaction.put("reservationId", TableInfo.Column("reservationId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("dueDate", TableInfo.Column("dueDate", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("statusUpdatedAt",
            TableInfo.Column("statusUpdatedAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("status", TableInfo.Column("status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("processingFeeAmount",
            TableInfo.Column("processingFeeAmount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("order", TableInfo.Column("order", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("currency", TableInfo.Column("currency", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("amount", TableInfo.Column("amount", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("paymentMethod", TableInfo.Column("paymentMethod",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransaction.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentTimelineTransaction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, local columns and referenced columns. CASCADE is the delete rule here, NO ACTION
        // the update rule.
        _foreignKeysPaymentTimelineTransaction.add(TableInfo.ForeignKey("PaymentTimeline", "CASCADE",
            "NO ACTION", listOf("reservationId"), listOf("reservationId")))
        val _indicesPaymentTimelineTransaction: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPaymentTimelineTransaction.add(TableInfo.Index("index_PaymentTimelineTransaction_reservationId",
            false, listOf("reservationId"), listOf("ASC")))
        val _infoPaymentTimelineTransaction: TableInfo = TableInfo("PaymentTimelineTransaction",
            _columnsPaymentTimelineTransaction, _foreignKeysPaymentTimelineTransaction,
            _indicesPaymentTimelineTransaction)
        val _existingPaymentTimelineTransaction: TableInfo = read(connection,
            "PaymentTimelineTransaction")
        if (!_infoPaymentTimelineTransaction.equals(_existingPaymentTimelineTransaction)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PaymentTimelineTransaction(com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionEntity).
            | Expected:
            |""".trimMargin() + _infoPaymentTimelineTransaction + """
            |
            | Found:
            |""".trimMargin() + _existingPaymentTimelineTransaction)
        }
        // Key positions: paymentTimelineId 1, chargeId 2. All six columns are required.
        val _columnsPaymentTimelineTransactionBreakdown: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsPaymentTimelineTransactionBreakdown.put("paymentTimelineId",
            TableInfo.Column("paymentTimelineId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransactionBreakdown.put("chargeId", TableInfo.Column("chargeId",
            "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransactionBreakdown.put("amount", TableInfo.Column("amount", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransactionBreakdown.put("order", TableInfo.Column("order", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransactionBreakdown.put("currency", TableInfo.Column("currency",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTimelineTransactionBreakdown.put("title", TableInfo.Column("title", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentTimelineTransactionBreakdown: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        // Points paymentTimelineId at PaymentTimelineTransaction.id with the same CASCADE on
        // delete and NO ACTION on update as the CREATE statement.
        _foreignKeysPaymentTimelineTransactionBreakdown.add(TableInfo.ForeignKey("PaymentTimelineTransaction",
            "CASCADE", "NO ACTION", listOf("paymentTimelineId"), listOf("id")))
        val _indicesPaymentTimelineTransactionBreakdown: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPaymentTimelineTransactionBreakdown.add(TableInfo.Index("index_PaymentTimelineTransactionBreakdown_paymentTimelineId",
            false, listOf("paymentTimelineId"), listOf("ASC")))
        val _infoPaymentTimelineTransactionBreakdown: TableInfo =
            TableInfo("PaymentTimelineTransactionBreakdown",
            _columnsPaymentTimelineTransactionBreakdown,
            _foreignKeysPaymentTimelineTransactionBreakdown,
            _indicesPaymentTimelineTransactionBreakdown)
        val _existingPaymentTimelineTransactionBreakdown: TableInfo =
            read(connection, "PaymentTimelineTransactionBreakdown")
        if (!_infoPaymentTimelineTransactionBreakdown.equals(_existingPaymentTimelineTransactionBreakdown)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |PaymentTimelineTransactionBreakdown(com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownEntity).
            | Expected:
            |""".trimMargin() + _infoPaymentTimelineTransactionBreakdown + """
            |
            | Found:
            |""".trimMargin() + _existingPaymentTimelineTransactionBreakdown)
        }
        // Looked up under the lowercase name invoice. A table spelled Invoice would not be the one
        // read below.
        val _columnsInvoice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInvoice.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("number", TableInfo.Column("number", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("cancelled", TableInfo.Column("cancelled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvoice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInvoice: MutableSet<TableInfo.Index> = mutableSetOf()
        // The two invoice indices form a set, so the order in which they are added does not matter
        // to the comparison.
        _indicesInvoice.add(TableInfo.Index("index_invoice_transactionId", false,
            listOf("transactionId"), listOf("ASC")))
        _indicesInvoice.add(TableInfo.Index("index_invoice_reservationId", false,
            listOf("reservationId"), listOf("ASC")))
        val _infoInvoice: TableInfo = TableInfo("invoice", _columnsInvoice, _foreignKeysInvoice,
            _indicesInvoice)
        val _existingInvoice: TableInfo = read(connection, "invoice")
        if (!_infoInvoice.equals(_existingInvoice)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |invoice(com.soldevik.guestapp.database.invoices.InvoiceEntity).
            | Expected:
            |""".trimMargin() + _infoInvoice + """
            |
            | Found:
            |""".trimMargin() + _existingInvoice)
        }
        // Reached only after all 31 tables matched, so there is no message to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that tells observers which tables a write touched. The shadow-table map is
   * empty because no FTS tables exist, and the view map is empty because no views are declared. A
   * table left out of this name list would not trigger a refresh of queries over it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CXAgent", "InboxItem", "NPS", "Rating", "Feedback", "PromoteOption", "StickyComponents", "MoveOut", "Videos", "MoveIn", "MoveInPhotos", "MoveInFeedback", "MoveInFeedbackTag", "SupportChat", "SupportChatMessage", "SupportChatAttachments", "Task", "CleaningConfiguration", "User", "FollowUpTicket", "Amenity", "AmenityGroup", "Property", "PropertyDetail", "PropertyPhoto", "PropertyAddressComponent", "Reservation", "PaymentTimeline", "PaymentTimelineTransaction", "PaymentTimelineTransactionBreakdown", "invoice")
  }

  /**
   * Empties every listed table while keeping the schema. The true flag tells the base class that
   * the schema has foreign-key constraints, so it can relax their checks while the tables are
   * cleared. The name list must match the tracker's list so observers of every emptied table are
   * notified.
   */
  public override fun clearAllTables() {
    super.performClear(true, "CXAgent", "InboxItem", "NPS", "Rating", "Feedback", "PromoteOption",
        "StickyComponents", "MoveOut", "Videos", "MoveIn", "MoveInPhotos", "MoveInFeedback",
        "MoveInFeedbackTag", "SupportChat", "SupportChatMessage", "SupportChatAttachments", "Task",
        "CleaningConfiguration", "User", "FollowUpTicket", "Amenity", "AmenityGroup", "Property",
        "PropertyDetail", "PropertyPhoto", "PropertyAddressComponent", "Reservation",
        "PaymentTimeline", "PaymentTimelineTransaction", "PaymentTimelineTransactionBreakdown",
        "invoice")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so the base class
   * can check that the type converters supplied when the database is built cover them. A DAO added
   * to this class needs an entry here as well.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CXAgentDao::class, CXAgentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InboxItemDao::class, InboxItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NPSDao::class, NPSDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RatingDao::class, RatingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeedbackDao::class, FeedbackDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PromoteOptionsDao::class, PromoteOptionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SupportChatDao::class, SupportChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FollowUpTicketDao::class, FollowUpTicketDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SupportChatCommentDao::class,
        SupportChatCommentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SupportChatAttachmentDao::class,
        SupportChatAttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskDao::class, TaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StickyComponentDao::class, StickyComponentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MoveOutDao::class, MoveOutDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoDao::class, VideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MoveInDao::class, MoveInDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotosDao::class, PhotosDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MoveInFeedbackDao::class, MoveInFeedbackDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MoveInFeedbackTagDao::class,
        MoveInFeedbackTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CleaningDao::class, CleaningDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AmenityGroupDao::class, AmenityGroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PropertyAddressComponentDao::class,
        PropertyAddressComponentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PropertyDao::class, PropertyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PropertyDetailDao::class, PropertyDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PropertyPhotoDao::class, PropertyPhotoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReservationDao::class, ReservationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentTimelineDao::class, PaymentTimelineDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentTimelineTransactionDao::class,
        PaymentTimelineTransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentTimelineTransactionBreakdownDao::class,
        PaymentTimelineTransactionBreakdownDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvoiceDao::class, InvoiceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: none of the auto-migrations below takes an AutoMigrationSpec, so no spec
   * instance has to be supplied when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Lists the auto-migration steps. Each one upgrades by one version, named by its from and to
   * numbers, and Room chains the steps whose versions link the stored version to 45. The
   * autoMigrationSpecs argument is not read because no step takes a spec.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_33_34_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_34_35_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_35_36_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_36_37_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_38_39_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_39_40_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_40_41_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_41_42_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_42_43_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_43_44_Impl())
    _autoMigrations.add(GuestAppDatabaseImp_AutoMigration_44_45_Impl())
    return _autoMigrations
  }

  /**
   * Each getter below just reads its lazy field, so the first call builds the DAO and later calls,
   * from any thread, get the same object.
   */
  public override fun cxAgentDao(): CXAgentDao = _cXAgentDao.value

  /**
   * The getter name is plural while the InboxItemDao type is singular.
   */
  public override fun inboxItemsDao(): InboxItemDao = _inboxItemDao.value

  public override fun npsDao(): NPSDao = _nPSDao.value

  public override fun ratingDao(): RatingDao = _ratingDao.value

  /**
   * Named for options feedback, but returns the FeedbackDao held in _feedbackDao.
   */
  public override fun optionsFeedbackDao(): FeedbackDao = _feedbackDao.value

  public override fun promoteOptionsDao(): PromoteOptionsDao = _promoteOptionsDao.value

  public override fun supportChatDao(): SupportChatDao = _supportChatDao.value

  public override fun followUpTicketDao(): FollowUpTicketDao = _followUpTicketDao.value

  public override fun supportChatCommentDao(): SupportChatCommentDao = _supportChatCommentDao.value

  public override fun supportChatAttachmentDao(): SupportChatAttachmentDao =
      _supportChatAttachmentDao.value

  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun stickyComponentDao(): StickyComponentDao = _stickyComponentDao.value

  public override fun moveOutDao(): MoveOutDao = _moveOutDao.value

  public override fun videoDao(): VideoDao = _videoDao.value

  public override fun moveInDao(): MoveInDao = _moveInDao.value

  public override fun photosDao(): PhotosDao = _photosDao.value

  public override fun moveInFeedbackDao(): MoveInFeedbackDao = _moveInFeedbackDao.value

  public override fun moveInFeedbackTagDao(): MoveInFeedbackTagDao = _moveInFeedbackTagDao.value

  public override fun cleaningDao(): CleaningDao = _cleaningDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun amenityGroupDao(): AmenityGroupDao = _amenityGroupDao.value

  public override fun propertyAddressComponentDao(): PropertyAddressComponentDao =
      _propertyAddressComponentDao.value

  public override fun propertyDao(): PropertyDao = _propertyDao.value

  public override fun propertyDetailDao(): PropertyDetailDao = _propertyDetailDao.value

  public override fun propertyPhotoDao(): PropertyPhotoDao = _propertyPhotoDao.value

  public override fun reservationDao(): ReservationDao = _reservationDao.value

  public override fun paymentTimelineDao(): PaymentTimelineDao = _paymentTimelineDao.value

  public override fun paymentTimelineTransactionDao(): PaymentTimelineTransactionDao =
      _paymentTimelineTransactionDao.value

  public override fun paymentTimelineTransactionBreakdownDao():
      PaymentTimelineTransactionBreakdownDao = _paymentTimelineTransactionBreakdownDao.value

  public override fun invoiceDao(): InvoiceDao = _invoiceDao.value
}
