package com.soldevik.guestapp.features.home.arch

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class CountUnreadInboxItemsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
) : BaseFlowUseCase<Int, Unit>(), CountUnreadInboxItemsUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<Int> = flow {
        // A failed reservation lookup throws here and ends the flow.
        emit(getReservationUseCase(Unit).getOrThrow().id)
    }.flatMapLatest { reservationId ->
        inboxItemsLocalRepo.countUnreadInboxItems(reservationId)
    }
}
