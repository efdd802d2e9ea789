/*
 * Saves a user's move-in feedback locally and queues its upload in three ordered steps. First, the
 * stored entity for the item is overwritten with the score, comments and tags and marked PROVIDED.
 * Next, the inbox item is marked EXECUTED. Last, a MoveInFeedbackSubmitWorker task is posted with
 * the item id.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase.Params
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepo
import com.soldevik.inbox.movein.feedback.arch.worker.MoveInFeedbackSubmitWorker
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStatus
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.synchronization.BackgroundScheduler
import kotlinx.coroutines.CoroutineDispatcher

class ScheduleMoveInFeedbackSubmissionUseCaseImpl(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
  private val backgroundScheduler: BackgroundScheduler,
  private val inboxItemsLocalRepo: InboxItemsLocalRepo,
) : BaseNoResultUseCase<ScheduleMoveInFeedbackSubmissionUseCase.Params>(),
  ScheduleMoveInFeedbackSubmissionUseCase {

  override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

  override suspend fun run(params: Params) {
    // A missing entity throws before any write, so neither the feedback row nor the inbox item
    // status changes.
    val moveInFeedbackEntity = moveInFeedbackLocalRepo.findByItemId(itemId = params.itemId) ?:
    throw ScheduleMoveInFeedbackSubmissionUseCase.ScheduleMoveInFeedbackSubmissionException(
      message = "Could not find a stored move in feedback with itemId: ${params.itemId}"
    )

    // copy keeps every other field of the stored entity and replaces only these four.
    val updatedMoveFeedbackEntity = moveInFeedbackEntity.copy(
      score = params.score,
      comments = params.comments,
      status = MoveInFeedbackStatus.PROVIDED.value,
      selectedTags = params.selectedTags
    )
    moveInFeedbackLocalRepo.update(entity = updatedMoveFeedbackEntity)
    inboxItemsLocalRepo.updateStatus(itemId = params.itemId, actionStatus = InboxActionStatus.EXECUTED)
    // The task is posted only after both writes succeed. The item id is passed under this exact
    // key string.
    backgroundScheduler.post(
      task = MoveInFeedbackSubmitWorker::class,
      params = mapOf("MoveInFeedbackSubmitWorker:moveInFeedbackItemId" to params.itemId)
    )
  }
}
