/*
 * Builds a test double of InboxItemsRemoteRepo whose five endpoints each answer from their own
 * StatefulMock field. Every field starts as a Fallback with no argument. The Successfully methods
 * replace a field with WithValue holding the given result, and the Failure methods replace it with
 * a Fallback holding an exception. Each method returns the builder, so setups chain before
 * build(). The built object reads the builder's fields on every call, not when it is built, so
 * configuring the builder after build() still changes the answers. Every endpoint ignores its
 * request arguments and answers through getUnbundled on its field.
 */
package com.soldevik.inbox.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeInboxItemsRemoteRepoBuilder {

    /**
     * Each field stays a no-argument Fallback until a setup method for that endpoint is called,
     * and the last call wins.
     */
    private var get: StatefulMock<ApiResult<List<InboxItemResponse>>> =
        StatefulMock.Fallback()
    private var getSingleInboxItem: StatefulMock<ApiResult<InboxItemResponse>> =
        StatefulMock.Fallback()
    private var update: StatefulMock<ApiResult<Unit>> =
        StatefulMock.Fallback()
    private var getBySupportCaseId: StatefulMock<ApiResult<List<InboxItemResponse>>> =
        StatefulMock.Fallback()
    private var getByTicketId: StatefulMock<ApiResult<List<InboxItemResponse>>> =
        StatefulMock.Fallback()

    /**
     * Any ApiResult is stored as given, error results included, and is returned on every later get
     * call.
     */
    fun getSuccessfully(get: ApiResult<List<InboxItemResponse>>): FakeInboxItemsRemoteRepoBuilder = apply {
        this.get = StatefulMock.WithValue(get)
    }

    fun getSingleInboxItemSuccessfully(getSingleInboxItem: ApiResult<InboxItemResponse>): FakeInboxItemsRemoteRepoBuilder = apply {
        this.getSingleInboxItem = StatefulMock.WithValue(getSingleInboxItem)
    }

    fun updateSuccessfully(update: ApiResult<Unit>): FakeInboxItemsRemoteRepoBuilder = apply {
        this.update = StatefulMock.WithValue(update)
    }

    fun getBySupportCaseIdSuccessfully(getBySupportCaseId: ApiResult<List<InboxItemResponse>>): FakeInboxItemsRemoteRepoBuilder = apply {
        this.getBySupportCaseId = StatefulMock.WithValue(getBySupportCaseId)
    }

    fun getByTicketIdSuccessfully(getByTicketId: ApiResult<List<InboxItemResponse>>): FakeInboxItemsRemoteRepoBuilder = apply {
        this.getByTicketId = StatefulMock.WithValue(getByTicketId)
    }

    /**
     * With no argument, a new TestException is created for the fallback.
     */
    fun getFailure(exception: Exception = TestException()): FakeInboxItemsRemoteRepoBuilder = apply {
        get = StatefulMock.Fallback(exception)
    }

    fun getSingleInboxItemFailure(exception: Exception = TestException()): FakeInboxItemsRemoteRepoBuilder = apply {
        getSingleInboxItem = StatefulMock.Fallback(exception)
    }

    fun updateFailure(exception: Exception = TestException()): FakeInboxItemsRemoteRepoBuilder = apply {
        update = StatefulMock.Fallback(exception)
    }

    fun getBySupportCaseIdFailure(exception: Exception = TestException()): FakeInboxItemsRemoteRepoBuilder = apply {
        getBySupportCaseId = StatefulMock.Fallback(exception)
    }

    fun getByTicketIdFailure(exception: Exception = TestException()): FakeInboxItemsRemoteRepoBuilder = apply {
        getByTicketId = StatefulMock.Fallback(exception)
    }

    fun build(): InboxItemsRemoteRepo {
        // Inside this object the names get, update and the others resolve to the builder's private
        // vars, so each call sees their current state.
        return object : InboxItemsRemoteRepo {
            /**
             * reservationId, maxId, count and order play no part in the answer, so paging or
             * ordering cannot be checked through this fake.
             */
            override suspend fun get(
                reservationId: String,
                maxId: Int?,
                count: Int,
                order: String
            ): ApiResult<List<InboxItemResponse>> {
                return get.getUnbundled()
            }

            override suspend fun getSingleInboxItem(inboxItemId: String): ApiResult<InboxItemResponse> {
                return getSingleInboxItem.getUnbundled()
            }

            override suspend fun update(params: Set<UpdateParams>): ApiResult<Unit> {
                return update.getUnbundled()
            }

            override suspend fun getBySupportCaseId(
                reservationId: String,
                supportCaseIds: List<String>
            ): ApiResult<List<InboxItemResponse>> {
                return getBySupportCaseId.getUnbundled()
            }

            override suspend fun getByTicketId(
                reservationId: String,
                ticketIds: List<String>
            ): ApiResult<List<InboxItemResponse>> {
                return getByTicketId.getUnbundled()
            }
        }
    }
}
