/*
 * Streams the inbox items of the current reservation as mapped lists, running on the IO
 * dispatcher. It fetches the reservation once, then switches to the local repo's observation for
 * that reservation's id and maps each emitted list of rows.
 */
package com.soldevik.inbox.arch

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItem
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObserveInboxItemUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val mapper: InboxItemMapper,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
) : BaseFlowUseCase<List<InboxItem>, Unit>(), ObserveInboxItemUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<List<InboxItem>> {
        return flow {
            // getOrThrow makes a failed reservation lookup end the flow with an exception instead
            // of emitting anything.
            val reservation = getReservationUseCase(Unit).getOrThrow()
            // Only one id is emitted, so flatMapLatest subscribes to a single repo flow.
            emit(reservation.id)
        }.flatMapLatest { id: String ->
            inboxItemsLocalRepo.observeByReservationId(id)
                .map { itemsList -> itemsList.map { mapper.toInboxItem(it) } }
        }
    }
}
