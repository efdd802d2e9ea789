/*
 * Builds a fake CleaningRemoteRepo for tests, where each remote call returns whatever its
 * StatefulMock field currently holds. Every field starts as StatefulMock.Fallback() with no
 * argument. The "Successfully" setters swap a field to StatefulMock.WithValue, and the "Failure"
 * setters swap it to StatefulMock.Fallback with an exception. build() returns an anonymous object
 * that reads the builder's fields through the enclosing instance on every call, so setter calls
 * made after build() still change what that repo returns.
 */
package com.soldevik.support.cleaning.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ApiResult

class FakeCleaningRemoteRepoBuilder {
    /**
     * One field per repo method; what an untouched Fallback() yields is decided by
     * StatefulMock.unbundled.
     */
    private var getCleaningTasksByReservationId: StatefulMock<ApiResult<CleaningTasksResponse>> =
        StatefulMock.Fallback()
    private var getCleaningTasksByTicketIds: StatefulMock<ApiResult<CleaningTasksResponse>> =
        StatefulMock.Fallback()
    private var getCleaningConfiguration: StatefulMock<ApiResult<CleaningConfigurationResponse>> =
        StatefulMock.Fallback()
    private var getCleaningPreview: StatefulMock<ApiResult<CleaningPreviewResponse>> =
        StatefulMock.Fallback()
    private var submitCleaning: StatefulMock<ApiResult<SubmitCleaningResponse>> =
        StatefulMock.Fallback()
    private var createFollowUpTicket: StatefulMock<ApiResult<CreateCleaningFollowUpTicketResponse>> =
        StatefulMock.Fallback()

    /**
     * Each setter returns the builder via apply so calls can chain; calling a setter twice for one
     * endpoint keeps only the last value.
     */
    fun getCleaningTasksByReservationIdSuccessfully(
        getCleaningTasksByReservationId: ApiResult<CleaningTasksResponse>
    ) = apply {
        this.getCleaningTasksByReservationId = StatefulMock.WithValue(getCleaningTasksByReservationId)
    }

    fun getCleaningTasksByTicketIdsSuccessfully(
        getCleaningTasksByTicketIds: ApiResult<CleaningTasksResponse>
    ) = apply {
        this.getCleaningTasksByTicketIds = StatefulMock.WithValue(getCleaningTasksByTicketIds)
    }

    fun getCleaningConfigurationSuccessfully(
        getCleaningConfiguration: ApiResult<CleaningConfigurationResponse>
    ) = apply {
        this.getCleaningConfiguration = StatefulMock.WithValue(getCleaningConfiguration)
    }

    fun getCleaningPreviewSuccessfully(
        getCleaningPreview: ApiResult<CleaningPreviewResponse>
    ) = apply {
        this.getCleaningPreview = StatefulMock.WithValue(getCleaningPreview)
    }

    fun submitCleaningSuccessfully(
        submitCleaning: ApiResult<SubmitCleaningResponse>
    ) = apply {
        this.submitCleaning = StatefulMock.WithValue(submitCleaning)
    }

    fun createFollowUpTicketSuccessfully(
        createFollowUpTicket: ApiResult<CreateCleaningFollowUpTicketResponse>
    ) = apply {
        this.createFollowUpTicket = StatefulMock.WithValue(createFollowUpTicket)
    }

    /**
     * With no argument a fresh TestException is used, so a test can pass its own exception to
     * check how it is handled.
     */
    fun getCleaningTasksByReservationIdFailure(exception: Exception = TestException()) = apply {
        getCleaningTasksByReservationId = StatefulMock.Fallback(exception)
    }

    fun getCleaningTasksByTicketIdsFailure(exception: Exception = TestException()) = apply {
        getCleaningTasksByTicketIds = StatefulMock.Fallback(exception)
    }

    fun getCleaningConfigurationFailure(exception: Exception = TestException()) = apply {
        getCleaningConfiguration = StatefulMock.Fallback(exception)
    }

    fun getCleaningPreviewFailure(exception: Exception = TestException()) = apply {
        getCleaningPreview = StatefulMock.Fallback(exception)
    }

    fun submitCleaningFailure(exception: Exception = TestException()) = apply {
        submitCleaning = StatefulMock.Fallback(exception)
    }

    fun createFollowUpTicketFailure(exception: Exception = TestException()) = apply {
        createFollowUpTicket = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object holds no copies of the mocks, so a builder shared between tests shares
     * its configured responses too.
     */
    fun build(): CleaningRemoteRepo = object : CleaningRemoteRepo {
        // The reservationId argument is ignored; every call returns the same configured mock
        // regardless of input.
        override suspend fun getCleaningTasksByReservationId(reservationId: String): ApiResult<CleaningTasksResponse> {
            return getCleaningTasksByReservationId.unbundled
        }

        // Both reservationId and ticketIds are ignored, so tests cannot check these arguments
        // through this fake.
        override suspend fun getCleaningTasksByTicketIds(
            reservationId: String,
            ticketIds: List<String>
        ): ApiResult<CleaningTasksResponse> {
            return getCleaningTasksByTicketIds.unbundled
        }

        override suspend fun getCleaningConfiguration(reservationId: String): ApiResult<CleaningConfigurationResponse> {
            return getCleaningConfiguration.unbundled
        }

        override suspend fun getCleaningPreview(cleaningPreviewPayload: CleaningPreviewPayload): ApiResult<CleaningPreviewResponse> {
            return getCleaningPreview.unbundled
        }

        override suspend fun submitCleaning(submitCleaningPayload: SubmitCleaningPayload): ApiResult<SubmitCleaningResponse> {
            return submitCleaning.unbundled
        }

        override suspend fun createFollowUpTicket(createCleaningFollowUpTicketPayload: CreateCleaningFollowUpTicketPayload): ApiResult<CreateCleaningFollowUpTicketResponse> {
            return createFollowUpTicket.unbundled
        }
    }
}
