/*
 * Puts the app's local database behind an interface with one DAO accessor per data area, a call
 * that empties every table, and a transaction wrapper. GuestAppDatabaseImp implements it on Room,
 * so code written against this interface needs no RoomDatabase type. DAOs obtained here can be
 * combined inside withTransaction when several writes must succeed or fail together.
 */
package com.soldevik.guestapp.database

import com.soldevik.guestapp.database.amenities.AmenityGroupDao
import com.soldevik.guestapp.database.cleaning.CleaningDao
import com.soldevik.guestapp.database.cxagent.CXAgentDao
import com.soldevik.guestapp.database.feedback.FeedbackDao
import com.soldevik.guestapp.database.inbox.InboxItemDao
import com.soldevik.guestapp.database.invoices.InvoiceDao
import com.soldevik.guestapp.database.movein.MoveInDao
import com.soldevik.guestapp.database.movein.PhotosDao
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackDao
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackTagDao
import com.soldevik.guestapp.database.moveout.MoveOutDao
import com.soldevik.guestapp.database.nps.NPSDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownDao
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionDao
import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import com.soldevik.guestapp.database.property.PropertyAddressComponentDao
import com.soldevik.guestapp.database.property.PropertyDao
import com.soldevik.guestapp.database.property.PropertyDetailDao
import com.soldevik.guestapp.database.property.PropertyPhotoDao
import com.soldevik.guestapp.database.rating.RatingDao
import com.soldevik.guestapp.database.reservation.ReservationDao
import com.soldevik.guestapp.database.sticky.StickyComponentDao
import com.soldevik.guestapp.database.supportcase.FollowUpTicketDao
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentDao
import com.soldevik.guestapp.database.supportcase.SupportChatCommentDao
import com.soldevik.guestapp.database.supportcase.SupportChatDao
import com.soldevik.guestapp.database.task.TaskDao
import com.soldevik.guestapp.database.user.UserDao
import com.soldevik.guestapp.database.video.VideoDao

interface GuestAppDatabase {

    /**
     * Deletes the rows of all tables but keeps the schema. The implementation forwards to Room's
     * clearAllTables on the stored singleton.
     */
    fun clearAllTables()

    /**
     * Each accessor returns the DAO for one group of tables; Room supplies these bodies for
     * GuestAppDatabaseImp.
     */
    fun amenityGroupDao(): AmenityGroupDao

    fun moveOutDao(): MoveOutDao

    fun moveInFeedbackDao(): MoveInFeedbackDao

    fun moveInFeedbackTagDao(): MoveInFeedbackTagDao

    fun moveInDao(): MoveInDao

    fun photosDao(): PhotosDao

    fun followUpTicketDao(): FollowUpTicketDao

    fun invoiceDao(): InvoiceDao

    fun inboxItemsDao(): InboxItemDao

    fun optionsFeedbackDao(): FeedbackDao

    fun propertyDao(): PropertyDao

    fun propertyPhotoDao(): PropertyPhotoDao

    fun propertyAddressComponentDao(): PropertyAddressComponentDao

    fun propertyDetailDao(): PropertyDetailDao

    fun reservationDao(): ReservationDao

    fun stickyComponentDao(): StickyComponentDao

    fun userDao(): UserDao

    fun npsDao(): NPSDao

    fun supportChatDao(): SupportChatDao

    fun supportChatCommentDao(): SupportChatCommentDao

    fun supportChatAttachmentDao(): SupportChatAttachmentDao

    fun ratingDao(): RatingDao

    fun videoDao(): VideoDao

    fun cleaningDao(): CleaningDao

    fun taskDao(): TaskDao

    /**
     * Three DAOs cover the payment timeline, its transactions and their breakdowns, matching three
     * separate entity tables.
     */
    fun paymentTimelineDao(): PaymentTimelineDao

    fun paymentTimelineTransactionDao(): PaymentTimelineTransactionDao

    fun paymentTimelineTransactionBreakdownDao(): PaymentTimelineTransactionBreakdownDao

    fun promoteOptionsDao(): PromoteOptionsDao

    fun cxAgentDao(): CXAgentDao

    /**
     * Runs block inside one database transaction and returns its result. If block throws, the
     * transaction rolls back and the exception propagates. It suspends rather than blocking, so
     * coroutines can call it.
     */
    suspend fun<R> withTransaction(block: suspend () -> R): R
}
