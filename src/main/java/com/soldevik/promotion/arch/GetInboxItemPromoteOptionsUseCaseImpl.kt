/*
 * Loads an inbox item's promote options from the local repository and maps each one to a
 * PromoteOption. Any exception thrown by the repository or the mapper is caught and returned as a
 * Failure, so callers get Success or Failure instead of an exception.
 */
package com.soldevik.promotion.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.promotion.arch.local.PromoteOptionsLocalRepo
import com.soldevik.promotion.models.PromoteOption
import com.soldevik.promotion.models.PromoteOptionMapper
import kotlinx.coroutines.CoroutineDispatcher

class GetInboxItemPromoteOptionsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val promoteOptionsLocalRepo: PromoteOptionsLocalRepo,
    private val mapper: PromoteOptionMapper,
) : BaseResultUseCase<List<PromoteOption>, GetInboxItemPromoteOptionsUseCase.Params>(),
    GetInboxItemPromoteOptionsUseCase {

    /**
     * Declares the IO dispatcher to the base use case; as a getter, it is read from
     * appCoroutineDispatchers on each access.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    @Suppress("TooGenericExceptionCaught")
    override suspend fun run(params: GetInboxItemPromoteOptionsUseCase.Params):
    Result<List<PromoteOption>> {
        return try {
            val options = promoteOptionsLocalRepo.getPromoteOptions(params.itemId)

            // Mapping keeps the repository's order, and an empty list gives Success with an empty
            // list.
            val convertedOptions = options.map { mapper.toOption(it) }

            Success(convertedOptions)
        } catch (exception: Exception) {
            Failure(exception)
        }
    }
}
