/*
 * Fetches an NPS item by id from the remote repo first, and saves a successful response locally as
 * a mapped tuple. It then always reads the local repo for that id and maps whatever is stored
 * there into the returned NPS. A Failure is returned only when the remote call did not succeed and
 * nothing is stored locally.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch

import com.soldevik.guestapp.features.home.inbox.items.nps.arch.local.NPSLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPSMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetNPSUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val npsLocalRepo: NPSLocalRepo,
    private val npsRemoteRepo: NPSRemoteRepo,
    private val mapper: NPSMapper,
) : BaseResultUseCase<NPS, GetNPSUseCase.Params>(), GetNPSUseCase {

    /**
     * Both repo calls in run are made from work set to use the io dispatcher.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetNPSUseCase.Params): Result<NPS> {
        val itemId = params.itemId

        val getResult = npsRemoteRepo.get(itemId)
        if (getResult is ApiResult.ApiSuccess) {
            val nps = getResult.data!!
            val tuple = mapper.toTuple(
                itemId = itemId,
                response = nps,
            )
            // Saving before the local read below means a fresh remote result is what that read
            // returns.
            npsLocalRepo.save(tuple)
        }

        // Falls back to the locally stored NPS when the remote fetch fails
        val tuple = npsLocalRepo.getByItemId(itemId)
        // Trace of the cases: a remote error with a stored tuple gives Success with the stored
        // copy, and a remote error with no stored tuple gives FailedToFetchNPSException(itemId).
        return if (getResult !is ApiResult.ApiSuccess && tuple == null) {
            Failure(GetNPSUseCase.FailedToFetchNPSException(itemId))
        } else {
            Success(mapper.toNps(tuple!!))
        }
    }
}
