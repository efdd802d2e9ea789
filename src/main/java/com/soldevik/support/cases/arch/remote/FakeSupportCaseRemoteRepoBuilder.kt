/*
 * Supplies a configurable fake SupportCaseRemoteRepo for tests. Each of the five fields holds a
 * StatefulMock for one repo method and starts as an argument-less Fallback. The success setters
 * swap in WithValue, and the failure setters swap in Fallback carrying an exception. build()
 * returns an object whose methods ignore their arguments and return getUnbundled() of the matching
 * field.
 */
package com.soldevik.support.cases.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeSupportCaseRemoteRepoBuilder {

    /**
     * Every field is read when a repo method is called, not when build() runs, so setters called
     * after build() still change what an already-built repo returns.
     */
    private var getSupportCase: StatefulMock<ApiResult<SupportCaseResponse>> = StatefulMock.Fallback()
    private var getSupportCasesByReservationId: StatefulMock<ApiResult<List<SupportCaseResponse>>> = StatefulMock.Fallback()
    private var getSupportCasesByTicketIds: StatefulMock<ApiResult<List<SupportCaseResponse>>> = StatefulMock.Fallback()
    private var createFollowUpTicket: StatefulMock<ApiResult<SupportCaseResponse>> = StatefulMock.Fallback()
    private var cancelTask: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    /**
     * Each setter returns the builder through apply so calls can be chained; calling a setter
     * twice for the same method keeps only the last configuration.
     */
    fun getSupportCaseSuccessfully(getSupportCase: ApiResult<SupportCaseResponse>) = this.apply {
        this.getSupportCase = StatefulMock.WithValue(getSupportCase)
    }

    fun getSupportCasesByReservationIdSuccessfully(getSupportCasesByReservationId: ApiResult<List<SupportCaseResponse>>) = this.apply {
        this.getSupportCasesByReservationId = StatefulMock.WithValue(getSupportCasesByReservationId)
    }

    fun getSupportCasesByTicketIdsSuccessfully(getSupportCasesByTicketIds: ApiResult<List<SupportCaseResponse>>) = this.apply {
        this.getSupportCasesByTicketIds = StatefulMock.WithValue(getSupportCasesByTicketIds)
    }

    fun createFollowUpTicketSuccessfully(createFollowUpTicket: ApiResult<SupportCaseResponse>) = this.apply {
        this.createFollowUpTicket = StatefulMock.WithValue(createFollowUpTicket)
    }

    fun cancelTaskSuccessfully(cancelTask: ApiResult<Unit>) = this.apply {
        this.cancelTask = StatefulMock.WithValue(cancelTask)
    }

    /**
     * Defaults to a fresh TestException when the test does not need a specific error.
     */
    fun getSupportCaseFailure(exception: Exception = TestException()) = this.apply {
        this.getSupportCase = StatefulMock.Fallback(exception)
    }

    fun getSupportCasesByReservationIdFailure(exception: Exception = TestException()) = this.apply {
        this.getSupportCasesByReservationId = StatefulMock.Fallback(exception)
    }

    fun getSupportCasesByTicketIdsFailure(exception: Exception = TestException()) = this.apply {
        this.getSupportCasesByTicketIds = StatefulMock.Fallback(exception)
    }

    fun createFollowUpTicketFailure(exception: Exception = TestException()) = this.apply {
        this.createFollowUpTicket = StatefulMock.Fallback(exception)
    }

    fun cancelTaskFailure(exception: Exception = TestException()) = this.apply {
        this.cancelTask = StatefulMock.Fallback(exception)
    }

    fun build(): SupportCaseRemoteRepo {

        // The anonymous object refers back to this builder's fields, so every repo built from one
        // builder shares the same configuration.
        return object : SupportCaseRemoteRepo {

            override suspend fun getSupportCase(supportCaseId: String) =
                getSupportCase.getUnbundled()

            override suspend fun getSupportCasesByReservationId(reservationId: String) =
                getSupportCasesByReservationId.getUnbundled()

            override suspend fun getSupportCasesByTicketIds(reservationId: String, ticketIds: List<String>) =
                getSupportCasesByTicketIds.getUnbundled()

            override suspend fun createFollowUpTicket(supportCaseId: String, createFollowUpTicketPayload: CreateFollowUpTicketPayload) =
                createFollowUpTicket.getUnbundled()

            override suspend fun cancelTask(supportCaseId: String, taskId: String) =
                cancelTask.getUnbundled()
        }
    }
}
