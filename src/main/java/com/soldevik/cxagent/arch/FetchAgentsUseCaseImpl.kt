/*
 * Refreshes the locally stored CX agents from the remote source on the IO dispatcher, gated by a
 * Unit-keyed rate limiter. run optionally purges the limiter, returns early while the data is not
 * stale, then fetches. A non-null success list is mapped to tuples and saved, and only then is the
 * limiter touched. Null data and error results leave the limiter untouched, so a later call tries
 * the network again.
 */
package com.soldevik.cxagent.arch

import com.soldevik.cxagent.arch.local.CXAgentLocalRepo
import com.soldevik.cxagent.arch.remote.CXAgentRemoteRepo
import com.soldevik.cxagent.arch.remote.CXAgentResponse
import com.soldevik.cxagent.models.CXAgentMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

class FetchAgentsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val cxAgentRemoteRepo: CXAgentRemoteRepo,
    private val cxAgentLocalRepo: CXAgentLocalRepo,
    private val cxAgentMapper: CXAgentMapper,
    private val fetchCXAgentsInMemoryRateLimiter: FetchCXAgentsInMemoryRateLimiter,
    private val logger: Logger
) : BaseNoResultUseCase<FetchAgentsUseCase.Params>(), FetchAgentsUseCase {

    private val tag = javaClass.simpleName

    private val mutex = Mutex()

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: FetchAgentsUseCase.Params) {
        if (params.forceRefresh) {
            // Clearing the limiter's entry before the staleness check is what lets a forced
            // refresh get past it.
            fetchCXAgentsInMemoryRateLimiter.purge(Unit)
        }

        if (fetchCXAgentsInMemoryRateLimiter.isStale(Unit).not()) {
            return
        }

        val result = cxAgentRemoteRepo.getAll()
        when(result) {
            is ApiResult.ApiSuccess -> {
                val response = result.data
                if (response == null) {
                    logger.warning(
                        tag,
                        "Failed to fetch cx agents. Reason: API returned null reservations"
                    )
                    return
                }
                // Touching only after save completes means that if save throws, the limiter stays
                // stale and the next call refetches.
                saveData(response)
                // touch the rate limiter
                fetchCXAgentsInMemoryRateLimiter.touch(Unit)
            }

            is ApiResult.ApiError -> {
                logger.warning(
                    tag,
                    "Failed to fetch cx agents. Reason: ${result.code} -> ${result.errors}"
                )
            }

            is ApiResult.NetworkError -> {
                // network errors are not logged here
            }

            is ApiResult.UnknownError -> {
                logger.warning(
                    tag,
                    "Failed to fetch cx agents. Reason: ${result.error}"
                )
            }
        }
    }

    private suspend fun saveData(response: List<CXAgentResponse>) {
        // Each response is mapped to a tuple, and the whole list is saved in one call.
        cxAgentLocalRepo.save(response.map { cxAgentMapper.toTuple(it) })
    }
}
