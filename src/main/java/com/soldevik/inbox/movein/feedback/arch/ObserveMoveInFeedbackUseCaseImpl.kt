/*
 * Streams one inbox item's stored move-in feedback as domain models. The local repository's
 * observation for the item id has its null emissions removed, and each remaining entity goes
 * through the mapper. The dispatcher property gives the base class the IO dispatcher from
 * AppCoroutineDispatchers.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCase.Params
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepo
import com.soldevik.inbox.movein.feedback.models.MoveInFeedback
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ObserveMoveInFeedbackUseCaseImpl(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
  private val moveInFeedbackMapper: MoveInFeedbackMapper,
) : BaseFlowUseCase<MoveInFeedback, ObserveMoveInFeedbackUseCase.Params>(),
  ObserveMoveInFeedbackUseCase {

  override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

  override fun doWork(params: Params): Flow<MoveInFeedback> {
    // Null emissions, such as while no row exists for the item id, are dropped, so collectors
    // receive nothing rather than null until a row appears.
    return moveInFeedbackLocalRepo.observeByItemId(itemId = params.itemId)
      .filterNotNull()
      .map { entity -> moveInFeedbackMapper.toMoveInFeedback(entity = entity) }
  }
}
