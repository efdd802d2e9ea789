/*
 * Creates a new support session for the guest's reservation on the IO dispatcher and caches it
 * locally. run first loads the reservation and passes on any Failure from that lookup. Otherwise
 * createNewSession sends a payload with the reservation id, property id and a UUID to the remote
 * repo. Each ApiResult variant becomes either a mapped SupportSession or a Failure wrapping
 * CreateSupportSessionUseCaseException. A non-null success body is mapped, written to the local
 * repo as a chat plus its comments, and only then returned.
 */
package com.soldevik.support.session.arch

import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.arch.remote.CreateSupportSessionPayload
import com.soldevik.support.session.arch.remote.SupportSessionRemoteRepo
import com.soldevik.support.session.arch.remote.SupportSessionResponse
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportSession
import com.soldevik.support.session.models.SupportSessionMapper
import kotlinx.coroutines.CoroutineDispatcher

class CreateSupportSessionUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val supportSessionRemoteRepo: SupportSessionRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val supportSessionMapper: SupportSessionMapper,
    private val uuidProvider: UUIDProvider,
) : BaseResultUseCase<SupportSession, Unit>(), CreateSupportSessionUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * A Failure from the reservation lookup is retyped to Result<SupportSession> by
     * conformToResultType. Any other result is unwrapped with getOrThrow, so no session is
     * requested without a reservation.
     */
    override suspend fun run(params: Unit): Result<SupportSession> {
        return when (val reservationResult = getReservationUseCase(Unit)) {
            is Failure<*> -> reservationResult.conformToResultType()
            else -> createNewSession(guestReservation = reservationResult.getOrThrow())
        }
    }

    private suspend fun createNewSession(
        guestReservation: Reservation,
    ): Result<SupportSession> {
        val payload = CreateSupportSessionPayload(
            reservationId = guestReservation.id,
            propertyId = guestReservation.property.id,
            mobileClientId = uuidProvider.getUuid().toString(),
        )

        // An API error becomes a message of the form "code -> errors". Network and unknown errors
        // get fixed messages. Only the unknown case keeps the underlying throwable as the cause.
        return when (val apiResult = supportSessionRemoteRepo.createSupportSession(payload)) {
            is ApiResult.ApiSuccess -> {
                apiResult.data.unwrapSuccessfulResponse(reservationId = guestReservation.id)
            }

            is ApiResult.ApiError -> {
                "${apiResult.code} -> ${apiResult.errors}".toFailure()
            }

            is ApiResult.NetworkError -> {
                "Connection error".toFailure()
            }

            is ApiResult.UnknownError -> {
                "Failed while creating new support session.".toFailure(apiResult.error)
            }
        }
    }

    /**
     * A successful call can still carry a null body. That case becomes a Failure here rather than
     * a thrown exception.
     */
    private suspend fun SupportSessionResponse?.unwrapSuccessfulResponse(
        reservationId: String,
    ): Result<SupportSession> {
        return when (val session = this) {
            null -> "No support session response was returned".toFailure()
            else -> {
                val supportSession = supportSessionMapper.toSupportSession(session)
                // Storing runs before Success is built. If the local write throws, that exception
                // propagates and this method returns no session.
                supportSession.store(reservationId = reservationId)
                Success(data = supportSession)
            }
        }
    }

    /**
     * The chat entity is keyed by the reservation id that was sent in the payload, which links the
     * cached chat to that reservation.
     */
    private suspend fun SupportSession.store(reservationId: String) {
        val supportChatEntity = supportChatMapper.toSupportChatEntity(reservationId, this)

        // A newly created session carries no attachments and no event yet.
        val supportChatCommentEntities = supportChatMapper.toSupportChatCommentWithAttachmentsEntity(
            supportSession = this,
            attachmentsEntities = emptyList(),
            event = null,
        )

        // The chat and its comments go to the repo in a single call, so both are updated together
        // from the same session.
        supportChatLocalRepo.updateSupportChat(
            updatedSupportChat = supportChatEntity,
            updatedSupportChatCommentsWithAttachments = supportChatCommentEntities,
        )
    }

    /**
     * Wraps a message string in a typed Failure, so every error path of createNewSession reports
     * the same exception type.
     */
    private fun String.toFailure(cause: Throwable? = null): Failure<SupportSession> {
        return Failure(
            throwable = CreateSupportSessionUseCase.CreateSupportSessionUseCaseException(

                message = this,
                cause = cause,
            )
        )
    }
}
