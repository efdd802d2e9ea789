/*
 * Streams the move-out for the current reservation. The reservation is fetched once, the chain
 * switches to the local repository's flow for that id, and each stored entity is mapped to a
 * MoveOut, with null passed through. The class supplies the io dispatcher from
 * AppCoroutineDispatchers as its dispatcher.
 */
package com.soldevik.myplace.moveout.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepo
import com.soldevik.myplace.moveout.models.MoveOut
import com.soldevik.myplace.moveout.models.MoveOutMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

class ObserveMoveOutUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val moveOutLocalRepo: MoveOutLocalRepo,
    private val moveOutMapper: MoveOutMapper
) : BaseFlowUseCase<MoveOut?, Unit>(),
    ObserveMoveOutUseCase {

    /**
     * The getter is read on each access, so it reflects whatever io currently returns.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<MoveOut?> {
        // Resolve the current reservation id, then follow its move-out entry
        return flow { emit(getReservationUseCase(Unit).getOrThrow().id) }
            .flatMapLatest { moveOutLocalRepo.observeByReservationId(it) }
            .mapLatest { entity -> entity?.let { moveOutMapper.toMoveOut(it) } }
    }
}
