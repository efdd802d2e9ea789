/*
 * Fetches the current reservation's move-in details from the remote repo on the IO dispatcher and
 * stores them locally. run resolves the reservation id and then branches on the ApiResult. A
 * success with data goes to handleMoveInDetails, which maps the response to an entity, deletes
 * this reservation's local data except files named in the new photos, and then saves. Missing
 * data, API errors and unknown errors throw FetchMoveInDetailsException.
 */
package com.soldevik.movein.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase.FetchMoveInDetailsException
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.movein.arch.local.MoveInLocalRepo
import com.soldevik.movein.arch.remote.MoveInRemoteRepo
import com.soldevik.movein.arch.remote.MoveInResponse
import com.soldevik.movein.models.MoveInMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class FetchMoveInDetailsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val moveInRemoteRepo: MoveInRemoteRepo,
    private val moveInLocalRepo: MoveInLocalRepo,
    private val moveInMapper: MoveInMapper,
) : BaseNoResultUseCase<Unit>(),
    FetchMoveInDetailsUseCase {
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // The reservation lookup must succeed before any network call, and a failed lookup ends
        // run here.
        val reservationId = getReservationUseCase(Unit).getOrThrow().id

        when (val apiResult = moveInRemoteRepo.fetchMoveInDetails(reservationId)) {
            is ApiResult.ApiSuccess -> apiResult.data?.let { handleMoveInDetails(it) }
                ?: throw FetchMoveInDetailsException(message = "No move-in details returned")

            is ApiResult.ApiError -> throw FetchMoveInDetailsException(
                message = "${apiResult.code} -> ${apiResult.errors}",
            )

            is ApiResult.NetworkError -> return
            is ApiResult.UnknownError -> throw FetchMoveInDetailsException(
                message = "Failed while processing fetchMoveInDetails() response",
                cause = apiResult.error,
            )
        }
    }

    private suspend fun handleMoveInDetails(moveInResponse: MoveInResponse) {
        val moveIn = moveInMapper.toMoveInEntity(moveInResponse)
        // The new photo filenames are kept, so those files survive the delete that comes before
        // the save.
        val keepPhotoFilenames = moveIn.photos.map { it.filename }
        moveInLocalRepo.deleteByReservationIdExcludingFiles(
            reservationId = moveInResponse.reservationId,
            filenamesToExclude = keepPhotoFilenames,
        )
        moveInLocalRepo.saveMoveIn(moveIn)
    }
}
