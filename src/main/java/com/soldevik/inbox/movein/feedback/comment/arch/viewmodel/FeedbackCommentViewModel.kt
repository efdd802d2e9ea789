/*
 * Drives the move-in feedback comment screen. It keeps the loaded PendingRating in a private field
 * and derives the hint and submit enablement from whether that rating requires comments. LoadData
 * has to arrive first: without a rating, submit stays disabled and SubmitFeedback only records
 * analytics. SubmitFeedback schedules the submission in viewModelScope and reports the outcome as
 * a one-off UI event, either NavigateToSuccessScreen or FailedToSubmit.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentIntent.ChangeComment
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentIntent.LoadData
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentIntent.SubmitFeedback
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentUIEvent.FailedToSubmit
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentUIEvent.NavigateToSuccessScreen
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class FeedbackCommentViewModel @Inject constructor(
    private val scheduleMoveInFeedbackSubmissionUseCase: ScheduleMoveInFeedbackSubmissionUseCase,
    private val moveInFeedbackAnalyticsTracker: MoveInFeedbackAnalyticsTracker,
) : BaseViewModel<FeedbackCommentState, FeedbackCommentIntent, FeedbackCommentUIEvent>() {

    /**
     * Set only by LoadData. It is null until then, which keeps submit disabled and makes
     * SubmitFeedback stop early.
     */
    private var pendingRating: PendingRating? = null

    /**
     * This state is used before any rating is loaded; handleLoadData later replaces the hint and
     * recomputes submit enablement.
     */
    override fun initialState(): FeedbackCommentState {
        return FeedbackCommentState(
            MoveInFeedbackStrings.emptyText,
            "",
            false
        )
    }

    override suspend fun handleIntent(intent: FeedbackCommentIntent) {
        when (intent) {
            is ChangeComment -> handleChangeComment(intent.comment)
            is LoadData -> handleLoadData(intent.pendingRating)
            SubmitFeedback -> handleSubmitFeedback()
        }
    }

    private fun handleChangeComment(comment: String) {
        emitStateSafe {
            it.copy(
                comment = comment,
                isSubmitEnabled = shouldEnableSubmit(comment)
            )
        }
    }

    /**
     * The field is assigned before emitting because shouldEnableSubmit reads it, and in the other
     * order it would see null and disable submit. Enablement is computed for an empty comment, so
     * a rating that requires comments starts disabled and an optional one starts enabled.
     */
    private fun handleLoadData(pendingRating: PendingRating) {
        this.pendingRating = pendingRating
        emitStateSafe {
            it.copy(
                hint = if (pendingRating.areCommentsRequired) {
                    MoveInFeedbackStrings.feedbackCommentHintRequired
                } else {
                    MoveInFeedbackStrings.feedbackCommentHintOptional
                },
                isSubmitEnabled = shouldEnableSubmit("")
            )
        }
    }

    /**
     * For example, with comments required, "  " gives false and "ok" gives true; with comments
     * optional, any text, even empty, gives true.
     */
    private fun shouldEnableSubmit(comment: String): Boolean {
        val pendingRating = pendingRating ?: return false
        return !pendingRating.areCommentsRequired || comment.isNotBlank()
    }

    private fun handleSubmitFeedback() {
        moveInFeedbackAnalyticsTracker.trackSubmitFeedbackAction(currentState.comment)
        // The analytics call above runs even when no rating is loaded; in that case nothing is
        // scheduled and no event is emitted.
        val pendingRating = pendingRating ?: return
        val loggingExceptionHandler = loggingExceptionHandler
        // Any exception thrown by the use case surfaces as FailedToSubmit. This handler replaces the
        // logging handler it is combined with, so it logs failures itself.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onException(throwable)
            emitUIEvent(FailedToSubmit)
        }
        // The comment is read from currentState when the coroutine runs, and the success event is
        // emitted only if the use case returns without throwing.
        viewModelScope.launch(loggingExceptionHandler + exceptionHandler) {
            scheduleMoveInFeedbackSubmissionUseCase(
                ScheduleMoveInFeedbackSubmissionUseCase.Params(
                    itemId = pendingRating.itemId,
                    score = pendingRating.selectedRatingIndex,
                    comments = currentState.comment,
                    selectedTags = pendingRating.selectedTags
                )
            )

            emitUIEvent(NavigateToSuccessScreen(pendingRating.itemId))
        }
    }
}
