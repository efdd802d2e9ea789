/*
 * Emits the live unread-chat count for the current reservation. Each collection first loads the
 * reservation once, then forwards every count the local repo emits for that reservation's id, so a
 * later change of reservation is not followed within the same collection.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Counts the unread chats of the current reservation.
 */
class ObserveUnreadChatsCountUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val supportChatLocalRepo: SupportChatLocalRepo
) : BaseFlowUseCase<Int, Unit>(), ObserveUnreadChatsCountUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<Int> = flow {
        // getOrThrow makes a failed reservation load fail the flow, so collectors get the error
        // instead of a count.
        val reservation = getReservationUseCase(Unit).getOrThrow()
        emitAll(supportChatLocalRepo.observeUnreadChatsCount(reservation.id))
    }
}
