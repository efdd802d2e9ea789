/*
 * Lets a test put together a fake SupportChatLocalRepo one method at a time. Each repository
 * method has its own private StatefulMock field. The ...Successfully setters store a WithValue.
 * The ...Failure setters store a Fallback carrying an exception, or, for the flow-returning
 * methods, a WithValue holding a flow that throws. build() returns an object whose overrides read
 * those fields through getUnbundled on every call. Setters may run in any order and any number of
 * times, and the last one for a given method decides its behaviour.
 */
package com.soldevik.support.arch.local

import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a fake [SupportChatLocalRepo] whose responses are configured per method through [StatefulMock]s.
 * Unconfigured methods fall back to failing, and unconfigured flows throw a [TestException] when collected.
 */
class FakeSupportChatLocalRepoBuilder {

    /**
     * Each field starts as a Fallback with no exception, or as a throwing flow for the observe
     * methods. A test only has to configure the methods the code under test actually calls.
     */
    private var getAllChats: StatefulMock<List<SupportChatWithFollowUpsEntity>> = StatefulMock.Fallback()
    private var findSupportChatBySupportCaseId: StatefulMock<SupportChatWithFollowUpsEntity?> = StatefulMock.Fallback()
    private var findByTicketId: StatefulMock<SupportChatWithFollowUpsEntity?> = StatefulMock.Fallback()
    /**
     * The flow is cold, so building it here throws nothing. Each collection runs the block again
     * and throws a new TestException, and the observe call itself still returns normally.
     */
    private var observeSupportChatBySupportCaseId: StatefulMock<Flow<SupportChatWithFollowUpsEntity?>> =
        StatefulMock.WithValue(flow<SupportChatWithFollowUpsEntity?> { throw TestException() })
    private var observeChatsByReservationId: StatefulMock<Flow<List<SupportChatWithFollowUpsEntity>>> =
        StatefulMock.WithValue(flow<List<SupportChatWithFollowUpsEntity>> { throw TestException() })
    private var observeUnreadChatsCount: StatefulMock<Flow<Int>> =
        StatefulMock.WithValue(flow<Int> { throw TestException() })
    private var markSupportChatAsRead: StatefulMock<Unit> = StatefulMock.Fallback()
    private var updateSupportChat: StatefulMock<Unit> = StatefulMock.Fallback()
    private var addChat: StatefulMock<Unit> = StatefulMock.Fallback()
    private var addMessages: StatefulMock<Unit> = StatefulMock.Fallback()
    private var addAttachments: StatefulMock<Unit> = StatefulMock.Fallback()
    private var addMessage: StatefulMock<Unit> = StatefulMock.Fallback()
    private var deleteChat: StatefulMock<Unit> = StatefulMock.Fallback()
    private var deleteMessage: StatefulMock<Unit> = StatefulMock.Fallback()
    private var observeComments: StatefulMock<Flow<List<SupportChatCommentWithAttachmentsEntity>>> =
        StatefulMock.WithValue(flow<List<SupportChatCommentWithAttachmentsEntity>> { throw TestException() })
    private var findCommentWithAttachments: StatefulMock<SupportChatCommentWithAttachmentsEntity?> = StatefulMock.Fallback()

    /**
     * apply returns this builder, so setters chain, for example
     * FakeSupportChatLocalRepoBuilder().getAllChatsSuccessfully(emptyList()).addChatSuccessfully().build().
     */
    fun getAllChatsSuccessfully(getAllChats: List<SupportChatWithFollowUpsEntity>) = apply {
        this.getAllChats = StatefulMock.WithValue(getAllChats)
    }

    /**
     * Passing null sets up a successful "nothing found" result. The null is stored inside
     * WithValue rather than selecting the Fallback variant, so a lookup miss and a failure stay
     * distinct.
     */
    fun findSupportChatBySupportCaseIdSuccessfully(findSupportChatBySupportCaseId: SupportChatWithFollowUpsEntity?) = apply {
        this.findSupportChatBySupportCaseId = StatefulMock.WithValue(findSupportChatBySupportCaseId)
    }

    fun findByTicketIdSuccessfully(findByTicketId: SupportChatWithFollowUpsEntity?) = apply {
        this.findByTicketId = StatefulMock.WithValue(findByTicketId)
    }

    /**
     * The caller's flow is stored as given. Whatever it emits, and whether it completes, is up to
     * the test, and each collection of the repo's flow collects this same object.
     */
    fun observeSupportChatBySupportCaseIdSuccessfully(observeSupportChatBySupportCaseId: Flow<SupportChatWithFollowUpsEntity?>) = apply {
        this.observeSupportChatBySupportCaseId = StatefulMock.WithValue(observeSupportChatBySupportCaseId)
    }

    fun observeChatsByReservationIdSuccessfully(observeChatsByReservationId: Flow<List<SupportChatWithFollowUpsEntity>>) = apply {
        this.observeChatsByReservationId = StatefulMock.WithValue(observeChatsByReservationId)
    }

    fun observeUnreadChatsCountSuccessfully(observeUnreadChatsCount: Flow<Int>) = apply {
        this.observeUnreadChatsCount = StatefulMock.WithValue(observeUnreadChatsCount)
    }

    /**
     * The Unit-returning methods need no argument because their only successful result is Unit.
     */
    fun markSupportChatAsReadSuccessfully() = apply {
        this.markSupportChatAsRead = StatefulMock.WithValue(Unit)
    }

    fun updateSupportChatSuccessfully() = apply {
        this.updateSupportChat = StatefulMock.WithValue(Unit)
    }

    fun addChatSuccessfully() = apply {
        this.addChat = StatefulMock.WithValue(Unit)
    }

    fun addMessagesSuccessfully() = apply {
        this.addMessages = StatefulMock.WithValue(Unit)
    }

    fun addAttachmentsSuccessfully() = apply {
        this.addAttachments = StatefulMock.WithValue(Unit)
    }

    fun addMessageSuccessfully() = apply {
        this.addMessage = StatefulMock.WithValue(Unit)
    }

    fun deleteChatSuccessfully() = apply {
        this.deleteChat = StatefulMock.WithValue(Unit)
    }

    fun deleteMessageSuccessfully() = apply {
        this.deleteMessage = StatefulMock.WithValue(Unit)
    }

    fun observeCommentsSuccessfully(observeComments: Flow<List<SupportChatCommentWithAttachmentsEntity>>) = apply {
        this.observeComments = StatefulMock.WithValue(observeComments)
    }

    fun findCommentWithAttachmentsSuccessfully(findCommentWithAttachments: SupportChatCommentWithAttachmentsEntity?) = apply {
        this.findCommentWithAttachments = StatefulMock.WithValue(findCommentWithAttachments)
    }

    /**
     * The default argument is evaluated on each call, so every ...Failure call without an argument
     * stores its own new TestException. Calling a ...Successfully setter afterwards for the same
     * method replaces it again.
     */
    fun getAllChatsFailure(exception: Exception = TestException()) = apply {
        this.getAllChats = StatefulMock.Fallback(exception)
    }

    fun findSupportChatBySupportCaseIdFailure(exception: Exception = TestException()) = apply {
        this.findSupportChatBySupportCaseId = StatefulMock.Fallback(exception)
    }

    fun findByTicketIdFailure(exception: Exception = TestException()) = apply {
        this.findByTicketId = StatefulMock.Fallback(exception)
    }

    /**
     * A Fallback is not used here because the repository method returns a Flow. Calling
     * observeSupportChatBySupportCaseId still succeeds, and the exception surfaces only when the
     * returned flow is collected. The same exception instance is thrown on every collection.
     */
    fun observeSupportChatBySupportCaseIdFailure(exception: Exception = TestException()) = apply {
        this.observeSupportChatBySupportCaseId =
            StatefulMock.WithValue(flow<SupportChatWithFollowUpsEntity?> { throw exception })
    }

    fun observeChatsByReservationIdFailure(exception: Exception = TestException()) = apply {
        this.observeChatsByReservationId =
            StatefulMock.WithValue(flow<List<SupportChatWithFollowUpsEntity>> { throw exception })
    }

    fun observeUnreadChatsCountFailure(exception: Exception = TestException()) = apply {
        this.observeUnreadChatsCount =
            StatefulMock.WithValue(flow<Int> { throw exception })
    }

    fun markSupportChatAsReadFailure(exception: Exception = TestException()) = apply {
        this.markSupportChatAsRead = StatefulMock.Fallback(exception)
    }

    fun updateSupportChatFailure(exception: Exception = TestException()) = apply {
        this.updateSupportChat = StatefulMock.Fallback(exception)
    }

    fun addChatFailure(exception: Exception = TestException()) = apply {
        this.addChat = StatefulMock.Fallback(exception)
    }

    fun addMessagesFailure(exception: Exception = TestException()) = apply {
        this.addMessages = StatefulMock.Fallback(exception)
    }

    fun addAttachmentsFailure(exception: Exception = TestException()) = apply {
        this.addAttachments = StatefulMock.Fallback(exception)
    }

    fun addMessageFailure(exception: Exception = TestException()) = apply {
        this.addMessage = StatefulMock.Fallback(exception)
    }

    fun deleteChatFailure(exception: Exception = TestException()) = apply {
        this.deleteChat = StatefulMock.Fallback(exception)
    }

    fun deleteMessageFailure(exception: Exception = TestException()) = apply {
        this.deleteMessage = StatefulMock.Fallback(exception)
    }

    /**
     * The same pattern as the other observe failures applies: the configured exception reaches the
     * test only through collection of the comments flow, not through the call to observeComments.
     */
    fun observeCommentsFailure(exception: Exception = TestException()) = apply {
        this.observeComments =
            StatefulMock.WithValue(flow<List<SupportChatCommentWithAttachmentsEntity>> { throw exception })
    }

    fun findCommentWithAttachmentsFailure(exception: Exception = TestException()) = apply {
        this.findCommentWithAttachments = StatefulMock.Fallback(exception)
    }

    /**
     * The anonymous object reads the builder's var fields through
     * this@FakeSupportChatLocalRepoBuilder each time a method runs, rather than copying them when
     * build() is called. A setter called after build() therefore changes how an already built repo
     * behaves. Two repos built from one builder also share the same configuration.
     */
    fun build(): SupportChatLocalRepo = object : SupportChatLocalRepo {

        override suspend fun getAllChats() =
            this@FakeSupportChatLocalRepoBuilder.getAllChats.getUnbundled()

        // The supportCaseId argument is ignored, so findSupportChatBySupportCaseId("a") and
        // findSupportChatBySupportCaseId("b") return the same configured result. Tests cannot
        // check which id was requested through this fake.
        override suspend fun findSupportChatBySupportCaseId(supportCaseId: String) =
            this@FakeSupportChatLocalRepoBuilder.findSupportChatBySupportCaseId.getUnbundled()

        override suspend fun findByTicketId(ticketId: String) =
            this@FakeSupportChatLocalRepoBuilder.findByTicketId.getUnbundled()

        // This is not a suspend function: it hands back the stored flow, and any configured
        // failure appears only once the caller collects it.
        override fun observeSupportChatBySupportCaseId(supportCaseId: String) =
            this@FakeSupportChatLocalRepoBuilder.observeSupportChatBySupportCaseId.getUnbundled()

        override fun observeChatsByReservationId(reservationId: String) =
            this@FakeSupportChatLocalRepoBuilder.observeChatsByReservationId.getUnbundled()

        override fun observeUnreadChatsCount(reservationId: String) =
            this@FakeSupportChatLocalRepoBuilder.observeUnreadChatsCount.getUnbundled()

        override suspend fun markSupportChatAsRead(supportCaseId: String) =
            this@FakeSupportChatLocalRepoBuilder.markSupportChatAsRead.getUnbundled()

        // Both the updated chat and its comment list are ignored. Only the updateSupportChat
        // configuration decides whether this call returns Unit.
        override suspend fun updateSupportChat(
            updatedSupportChat: SupportChatWithFollowUpsEntity,
            updatedSupportChatCommentsWithAttachments: List<SupportChatCommentWithAttachmentsEntity>
        ) = this@FakeSupportChatLocalRepoBuilder.updateSupportChat.getUnbundled()

        // Nothing passed to addChat is stored, so a later getAllChats or find call does not see
        // the added chat. Those results come only from their own configured values.
        override suspend fun addChat(supportChatEntity: SupportChatWithFollowUpsEntity) =
            this@FakeSupportChatLocalRepoBuilder.addChat.getUnbundled()

        override suspend fun addMessages(supportChatMessageEntities: List<SupportChatMessageEntity>) =
            this@FakeSupportChatLocalRepoBuilder.addMessages.getUnbundled()

        override suspend fun addAttachments(supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>) =
            this@FakeSupportChatLocalRepoBuilder.addAttachments.getUnbundled()

        // The result depends only on the addMessage configuration.

        override suspend fun addMessage(
            supportChatMessageEntity: SupportChatMessageEntity,
            supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>
        ) = this@FakeSupportChatLocalRepoBuilder.addMessage.getUnbundled()

        override suspend fun deleteChat(supportCaseId: String) =
            this@FakeSupportChatLocalRepoBuilder.deleteChat.getUnbundled()

        // The messageId is ignored, and deleting has no effect on what observeComments or
        // findCommentWithAttachments later return.
        override suspend fun deleteMessage(messageId: String) =
            this@FakeSupportChatLocalRepoBuilder.deleteMessage.getUnbundled()

        override fun observeComments(supportCaseId: String) =
            this@FakeSupportChatLocalRepoBuilder.observeComments.getUnbundled()

        // The result here depends only on the findCommentWithAttachments configuration, whatever
        // messageId is passed, so a null configured through the ...Successfully setter is returned
        // for every id.
        override suspend fun findCommentWithAttachments(messageId: String) =
            this@FakeSupportChatLocalRepoBuilder.findCommentWithAttachments.getUnbundled()
    }
}
