/*
 * Streams the move-in record for the current reservation, running on the io dispatcher. It looks
 * up the reservation once, then follows the local repository's updates for that reservation's id.
 * Each stored entry is mapped to a MoveIn, and null is emitted while nothing is stored.
 */
package com.soldevik.movein.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.movein.arch.local.MoveInLocalRepo
import com.soldevik.movein.models.MoveIn
import com.soldevik.movein.models.MoveInMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class ObserveMoveInUseCaseImpl(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val getReservationUseCase: GetReservationUseCase,
  private val moveInLocalRepo: MoveInLocalRepo,
  private val moveInMapper: MoveInMapper,
) : BaseFlowUseCase<MoveIn?, Unit>(), ObserveMoveInUseCase {

  override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

  override fun doWork(params: Unit): Flow<MoveIn?> {
    return flow {
      // getOrThrow makes a failed reservation lookup end the flow with that exception before
      // anything is emitted.
      val reservationId = getReservationUseCase(Unit).getOrThrow().id
      emit(reservationId)
    }
      .transformLatest {
        // transformLatest would cancel an earlier repository observation if another id arrived,
        // but the upstream here emits only once.
        emitAll(moveInLocalRepo.observeByReservationId(it))
      }
      .mapLatest {
        // A null entry passes through as null instead of reaching the mapper.
        it?.let { moveInMapper.toMoveIn(it) }
      }
  }
}
