/*
 * Looks up one stored inbox item by its id on the IO dispatcher and wraps the outcome as Found
 * with the mapped item or as NotFound. Both outcomes are returned as Success, so a missing row is
 * not reported as a failure.
 */
package com.soldevik.inbox.arch

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetInboxItemUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val inboxItemMapper: InboxItemMapper,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
) : BaseResultUseCase<GetInboxItemAvailability, GetInboxItemUseCase.Params>(), GetInboxItemUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetInboxItemUseCase.Params): Result<GetInboxItemAvailability> {
        // The let block always yields a non-null Success, so the elvis branch runs only when the
        // repo finds no row for the id.
        return inboxItemsLocalRepo.getByItemId(params.itemId)?.let {
            val itemMap = inboxItemMapper.toInboxItem(it)
            Success(GetInboxItemAvailability.Found(itemMap))
        } ?: Success(GetInboxItemAvailability.NotFound)
    }

    data class Params(val itemId: Int)
}
