/*
 * Submits a cleaning request for the current reservation and turns the remote outcome into a
 * Result. run first loads the reservation, then builds the payload from its id and the params,
 * sends it, and maps each ApiResult variant to Success or a SubmitCleaningUseCaseException. On a
 * successful response with a ticket id, the returned task and a matching support chat are written
 * to local storage before the ticket id is returned.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.httpclient.ApiResult
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepo
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningFrequencyPayload
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningPayload
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningPeriodPayload
import com.soldevik.support.cleaning.arch.remote.SubmitCleaningResponse
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.cleaning.models.SubmittedCleaning
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskMapper

import kotlinx.coroutines.CoroutineDispatcher

class SubmitCleaningUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val cleaningRemoteRepo: CleaningRemoteRepo,
    private val taskLocalRepo: TaskLocalRepo,
    private val taskMapper: TaskMapper,
    private val supportChatMapper: SupportChatMapper,
    private val supportChatLocalRepo: SupportChatLocalRepo
) : BaseResultUseCase<SubmittedCleaning, SubmitCleaningUseCase.Params>(),
    SubmitCleaningUseCase {

    /**
     * All work of this use case runs on the io dispatcher, so the network call and the local
     * writes happen off the caller's thread.
     */
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    /**
     * When the reservation lookup fails, that failure is returned as is and no cleaning request is
     * sent.
     */
    override suspend fun run(params: SubmitCleaningUseCase.Params): Result<SubmittedCleaning> {
        val reservationResult = getReservationUseCase(Unit)
        if (reservationResult is Failure) {
            return reservationResult.conformToResultType()
        }
        // This line is reached only when the reservation result is not a Failure, so getOrThrow
        // yields the reservation here.
        val payload = createPayload(reservationResult.getOrThrow().id, params)
        // Only ApiError produces the ApiError exception that carries the HTTP code, e.g. code 422
        // gives the message "422 -> " followed by the errors. NetworkError and UnknownError both
        // become UnknownException, and only UnknownError keeps the underlying error as its cause.
        return when (val result = cleaningRemoteRepo.submitCleaning(payload)) {
            is ApiResult.ApiError -> Failure(
                "${result.code} -> ${result.errors}".toApiException(
                    httpErrorCode = result.code
                )
            )
            is ApiResult.ApiSuccess -> result.data.unwrapSuccessfulResponse()
            is ApiResult.NetworkError -> Failure(
                "Connection error".toException()
            )
            is ApiResult.UnknownError -> Failure(
                "Failed while fetching support cases for $params".toException(
                    cause = result.error
                )
            )
        }
    }

    /**
     * A successful HTTP result can still carry a null body, which is treated as a failure rather
     * than an empty success.
     */
    private suspend fun SubmitCleaningResponse?.unwrapSuccessfulResponse(): Result<SubmittedCleaning> {
        val response = this
        return when {
            response == null -> Failure(
                "No submit cleaning response was returned".toException()
            )
            else -> {
                // Only a task with a ticket id is cached locally along with its support chat
                if (response.task.ticketId.isNotBlank()) {
                    // The task entity is built from the ticket id, and the same entity feeds the
                    // chat below, so both share one parent task.
                    val taskEntity = taskMapper.toTaskEntity(response.task.ticketId, response.task)
                    taskLocalRepo.insert(listOf(taskEntity))
                    // The new chat starts as already read and stored in the backend. It has no
                    // follow-ups or tickets, and its update time equals the task's.
                    supportChatLocalRepo.addChat(
                        supportChatEntity = supportChatMapper.toSupportChatEntity(
                            parentTask = taskEntity,
                            hasPendingFollowUp = false,
                            followUpTickets = emptyList(),
                            zendeskTickets = emptyList(),
                            read = true,
                            isStoredInBackend = true,
                            updatedAt = taskEntity.updatedAt
                        )
                    )
                }

                // Success is returned even when the ticket id is blank. In that case nothing was
                // cached and the blank id is passed on.
                return Success(
                    SubmittedCleaning(ticketId = response.task.ticketId)
                )
            }
        }
    }

    private fun createPayload(reservationId: String, params: SubmitCleaningUseCase.Params): SubmitCleaningPayload {
        // The cleaning type follows only from whether a frequency is given: null means AD_HOC, and
        // any frequency means PERIODICAL.
        val cleaningType = when (params.frequency) {
            null -> CleaningType.AD_HOC
            else -> CleaningType.PERIODICAL
        }
        // The frequency payload is null exactly when the type is AD_HOC, so the two fields always
        // agree.
        val frequencyModel = when (val frequency = params.frequency) {
            null -> null
            else -> SubmitCleaningFrequencyPayload(
                type = frequency.type.value,
                occurrences = frequency.occurrences
            )
        }
        val period = SubmitCleaningPeriodPayload(
            from = params.period.from,
            to = params.period.to
        )
        // A null or blank message is sent as null, never as an empty string.
        return SubmitCleaningPayload(
            reservationId = reservationId,
            type = cleaningType.value,
            frequency = frequencyModel,
            days = params.days.map { it.value },
            services = params.services.map { it.rawType },
            period = period,
            message = params.message?.takeIf { it.isNotBlank() }
        )
    }

    /**
     * Wraps the receiver string as the message of an ApiError exception that also keeps the HTTP
     * status code.
     */
    private fun String.toApiException(
        httpErrorCode: Int,
        cause: Throwable? = null
    ): SubmitCleaningUseCase.SubmitCleaningUseCaseException =
        SubmitCleaningUseCase.SubmitCleaningUseCaseException.ApiError(
            httpErrorCode = httpErrorCode,
            message = this,
            cause = cause
        )

    /**
     * Wraps the receiver string as the message of an UnknownException, with an optional cause.
     */
    private fun String.toException(
        cause: Throwable? = null
    ): SubmitCleaningUseCase.SubmitCleaningUseCaseException =
        SubmitCleaningUseCase.SubmitCleaningUseCaseException.UnknownException(
            message = this,
            cause = cause
        )
}
