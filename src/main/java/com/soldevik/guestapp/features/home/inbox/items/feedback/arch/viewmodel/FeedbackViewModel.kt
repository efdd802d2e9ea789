/*
 * Drives a feedback form for one inbox item: it resolves the item, fetches its feedback,
 * configures a selection manager from each option's sub-options and multi-selection flag, and
 * keeps UI state in step with what the user selects, types and submits. Each selection or comment
 * change updates the selection manager or the comments first, then rebuilds the mapped items and
 * reruns the validator, so items and errors are always derived from the manager and the current
 * comments. The cached feedback and inbox item gate later work: until the load finishes, comment
 * typing, item mapping, validation and submission return early.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.enums.FeedbackStatus
import com.soldevik.enums.inbox.MultiSelectionType
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItemMapper
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.GetFeedbackUseCase
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.PostFeedbackUseCase
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.FeedbackItemSelectionManager
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.FeedbackOptionSelectionConfig
import com.soldevik.guestapp.features.home.inbox.items.feedback.validator.FeedbackValidator
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.list.ui.getResources
import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.Failure
import com.soldevik.models.Feedback
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val postFeedbackUseCase: PostFeedbackUseCase,
    private val validator: FeedbackValidator,
    private val feedbackItemMapper: FeedbackItemMapper,
    private val feedbackItemSelectionManager: FeedbackItemSelectionManager,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker,
) : BaseViewModel<FeedbackUIState, FeedbackIntent, FeedbackUIEvent>() {

    /**
     * Assigned only inside the launched load coroutine; while null, most handlers return without
     * emitting state.
     */
    private var feedback: Feedback? = null
    private var inboxItem: InboxItem? = null

    override fun initialState() = FeedbackUIState(null, emptyList(), "", emptyList(), false, false)

    override suspend fun handleIntent(intent: FeedbackIntent) {
        when (intent) {
            is FeedbackIntent.LoadData -> handLoadData(inboxItemId = intent.inboxItemId)
            is FeedbackIntent.TypeComments -> handleCommentTyping(feedbackIntent = intent)
            is FeedbackIntent.SelectOption -> handleOptionSelection(feedbackIntent = intent)
            is FeedbackIntent.UnselectOption -> handleOptionUnselection(feedbackIntent = intent)
            FeedbackIntent.Submit -> handleSubmission()
        }
    }

    private suspend fun handLoadData(inboxItemId: Int) {
        // A failed lookup is thrown out of handleIntent by getOrThrow, while a missing item emits
        // a persisted NavigateBack event and returns before any state changes.
        val availability = getInboxItemUseCase.invoke(
            params = GetInboxItemUseCase.Params(itemId = inboxItemId)
        ).getOrThrow()

        val inboxItem = when (availability) {
            is GetInboxItemAvailability.NotFound -> {
                emitPersistedUIEvent(uiEvent = FeedbackUIEvent.NavigateBack)
                return
            }

            is GetInboxItemAvailability.Found -> availability.inboxItem
        }
        // Cached for handleSubmission, which returns early without it.
        this@FeedbackViewModel.inboxItem = inboxItem

        setUpToolbar(inboxItem = inboxItem)

        // The feedback fetch runs in its own coroutine under loggingExceptionHandler, so
        // handleIntent returns once the toolbar title is set and a fetch failure goes to that
        // handler rather than to the caller.
        viewModelScope.launch(context = loggingExceptionHandler) {
            val feedback = getFeedbackUseCase.invoke(
                params = GetFeedbackUseCase.Params(itemId = inboxItem.itemId)
            ).getOrThrow()
            this@FeedbackViewModel.feedback = feedback

            // For example, option "a" with sub-options s1 and s2 and multiSelection ENABLED
            // becomes "a" to a config of {s1, s2} with multi-selection true; if two options share
            // an id, the later put replaces the earlier one.
            val feedbackOptionConfig: Map<String, FeedbackOptionSelectionConfig> = buildMap {
                feedback.options.forEach { option ->
                    put(
                        option.id,
                        FeedbackOptionSelectionConfig(
                            subOptions = option.subOptions
                                .map { subOption -> subOption.id }
                                .toSet(),
                            isMultiSelectionEnabled = option.multiSelection == MultiSelectionType.ENABLED
                        )
                    )
                }
            }
            // Configuration has to come before the select calls below, so the restored ids are
            // applied under these rules.
            feedbackItemSelectionManager.configure(configurations = feedbackOptionConfig)

            feedback.selectedOptions.forEach { id -> feedbackItemSelectionManager.select(id) }

            // updateComments also validates; null comments leave the initial comments unchanged.
            feedback.comments?.let { updateComments(comments = it) }

            // The status has to be set before updateItems, because the mapper reads
            // currentState.isEditable.
            checkFeedbackStatus(feedback = feedback)

            updateItems()
            validate()
        }
    }

    private fun setUpToolbar(inboxItem: InboxItem) {
        emitStateSafe {
            currentState.copy(titleId = inboxItem.getResources().titleId)
        }
    }

    private fun checkFeedbackStatus(feedback: Feedback?) {
        // A null feedback has no status in the list, so it counts as editable; only PROVIDED locks
        // the form.
        val isEditable = feedback?.status !in NON_EDITABLE_FEEDBACK_STATUSES

        emitState(newState = currentState.copy(isEditable = isEditable))
    }

    private fun handleOptionSelection(feedbackIntent: FeedbackIntent.SelectOption) {
        feedbackItemSelectionManager.select(id = feedbackIntent.id)
        updateItems()
        validate()
    }

    private fun handleOptionUnselection(feedbackIntent: FeedbackIntent.UnselectOption) {
        feedbackItemSelectionManager.unselect(id = feedbackIntent.id)
        updateItems()
        validate()
    }

    private suspend fun handleSubmission() {
        val feedback = feedback ?: return
        // Submission is blocked while the latest validation reported any error; a null list counts
        // as no errors.
        if (!currentState.validationErrors.isNullOrEmpty()) return

        // The tap is tracked before the inbox item check, so it is recorded even if the post is
        // then skipped.
        inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.SUBMIT_TASK_FEEDBACK_TAPPED)

        val inboxItem = inboxItem ?: return
        // Only ids are sent, in the order the manager returns them.
        val selectedOptions = feedbackItemSelectionManager.getSelectedItems().map { it.id }

        val updatedFeedback: Feedback = feedback.copy(
            selectedOptions = selectedOptions,
            comments = currentState.comments
        )

        val result = postFeedbackUseCase.invoke(
            params = PostFeedbackUseCase.Params(
                feedback = updatedFeedback,
                inboxItem = inboxItem
            )
        )

        // Only a Failure result counts as failed; any other result sets isSubmitted and emits
        // PostSuccess.
        if (result is Failure) {
            onFailedPost()
        } else {
            onSuccessfulPost()
        }
    }

    private fun onFailedPost() {
        emitState(newState = currentState.copy(isSubmitted = false))
        emitUIEvent(uiEvent = FeedbackUIEvent.PostFailure)
    }

    private fun onSuccessfulPost() {
        emitState(newState = currentState.copy(isSubmitted = true))
        emitUIEvent(uiEvent = FeedbackUIEvent.PostSuccess)
    }

    private fun validate() {
        // Selection changes that arrive before the load finishes still reach the manager, but they
        // only show up in items and errors after the load.
        val feedback = feedback ?: return
        val validationErrors = validator.validate(
            feedback = feedback,
            selected = feedbackItemSelectionManager.getSelectedItems(),
            comments = currentState.comments
        )
        emitState(newState = currentState.copy(validationErrors = validationErrors))
    }

    private fun handleCommentTyping(feedbackIntent: FeedbackIntent.TypeComments) {
        // Typing before the feedback loads is dropped, so it never reaches state and can't be
        // validated against a missing feedback.
        feedback ?: return

        updateComments(comments = feedbackIntent.comments)
    }

    private fun updateItems() {
        val feedback = feedback ?: return

        // Rebuilt from the full option list every time, so any selection change remaps every item.
        val items: List<FeedbackItem> = feedbackItemMapper.map(
            options = feedback.options,
            selectedItems = feedbackItemSelectionManager.getSelectedItems(),
            isEditable = currentState.isEditable
        )
        emitState(newState = currentState.copy(feedbackItems = items))
    }

    private fun updateComments(comments: String) {
        emitState(newState = currentState.copy(comments = comments))
        validate()
    }

    companion object {
        /**
         * Any status in this list makes the form read-only on load.
         */
        private val NON_EDITABLE_FEEDBACK_STATUSES = listOf(FeedbackStatus.PROVIDED)
    }
}
