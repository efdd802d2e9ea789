/*
 * Drives the move-in feedback rating screen: intents arrive through handleIntent, but the feedback
 * record itself reaches the state only from a stream collected in init. onRetrieveMoveInFeedback
 * turns each record into the screen type, the rating, the tag list and the already-submitted
 * summary. LoadData sets up observation and then fetches for one item, and it runs only while the
 * state is still LOADING. The last record and its tags grouped by rating are kept in two fields
 * that later intents read, so continuing to comments and submitting again do nothing until a
 * record has arrived.
 */
package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.coroutines.timeout
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackPageViewTitle
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCase
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCase
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase
import com.soldevik.inbox.movein.feedback.models.MoveInFeedback
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStatus
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTag
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagClassifier
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagType
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagTypeMapper
import com.soldevik.inbox.movein.feedback.models.resources
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType
import com.soldevik.logger.GALegacyLogger
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

internal class MoveInFeedbackViewModel @Inject constructor(
    private val fetchMoveInFeedbackUseCase: FetchMoveInFeedbackUseCase,
    private val observeMoveInFeedbackUseCase: ObserveMoveInFeedbackUseCase,
    private val scheduleMoveInFeedbackSubmissionUseCase: ScheduleMoveInFeedbackSubmissionUseCase,
    private val moveInFeedbackTagClassifier: MoveInFeedbackTagClassifier,
    private val moveInFeedbackAnalyticsTracker: MoveInFeedbackAnalyticsTracker
) : BaseViewModel<MoveInFeedbackState, MoveInFeedbackIntent, MoveInFeedbackUIEvent>() {

    /**
     * Last record received from the stream; null until the first emission, which makes
     * handleContinueToComment and handleSubmitAgain return early.
     */
    private var moveInFeedback: MoveInFeedback? = null

    /**
     * Record tags grouped by the classifier and looked up by the selected rating index; replaced
     * on every emission.
     */
    private var tags: Map<Int, List<MoveInFeedbackTag>> = emptyMap()

    /**
     * Starts on LOADING with SCORE_NOT_PROVIDED, so the first LoadData is accepted and the PENDING
     * branch picks LANDING unless LoadData supplied a rating.
     */
    override fun initialState(): MoveInFeedbackState {
        return MoveInFeedbackState(
            screenType = ScreenType.LOADING,
            selectedRatingIndex = SCORE_NOT_PROVIDED,
            moveInFeedbackTags = emptyList(),
            comment = null,
            alreadySubmittedTags = TextResource.fromText("")
        )
    }

    override suspend fun handleIntent(intent: MoveInFeedbackIntent) {
        when (intent) {
            is MoveInFeedbackIntent.LoadData -> handleLoadData(
                itemId = intent.itemId,
                selectedRatingIndex = intent.selectedRatingIndex
            )
            is MoveInFeedbackIntent.SelectRating -> handleSelectRating(
                selectedRatingIndex = intent.selectedRatingIndex
            )
            is MoveInFeedbackIntent.ToggleTagSelection -> handleToggleTagSelection(
                tagType = intent.tagType
            )
            MoveInFeedbackIntent.ContinueToComment -> handleContinueToComment()
            MoveInFeedbackIntent.SubmitAgain -> handleSubmitAgain()
        }
    }

    private suspend fun handleLoadData(itemId: Int, selectedRatingIndex: Int) {
        // The page view is tracked on every LoadData, before the guard below, so repeated intents
        // after the first load are still counted.
        moveInFeedbackAnalyticsTracker.pageView(pageViewTitle = MoveInFeedbackPageViewTitle.MOVE_IN_FEEDBACK)

        // Data is only loaded while the screen is still in its loading state
        if (currentState.screenType != ScreenType.LOADING) return

        // The rating passed in is stored before any data arrives so that the PENDING branch can
        // choose between LANDING and RATING from it.
        emitStateSafe { currentState ->
            currentState.copy(selectedRatingIndex = selectedRatingIndex)
        }
        // Observation is set up for the item before the fetch; the state is updated only from the
        // stream collected in init, not from either call's result.
        startObservingMoveInFeedback(itemId)
        fetchMoveInFeedback(itemId)
    }

    private fun startObservingMoveInFeedback(itemId: Int) {
        val params = ObserveMoveInFeedbackUseCase.Params(itemId)
        observeMoveInFeedbackUseCase(params)
    }

    private suspend fun fetchMoveInFeedback(itemId: Int) {
        fetchMoveInFeedbackUseCase(FetchMoveInFeedbackUseCase.Params(itemId))
    }

    private fun handleSelectRating(selectedRatingIndex: Int) {
        emitStateSafe { currentState ->
            trackRating(selectedRatingIndex = selectedRatingIndex, screenType = currentState.screenType)
            // Selections carry over by value: a tag in the new rating's group stays selected if
            // its value was selected before, and selected tags missing from the new group are
            // dropped.
            val selectedTags = currentState.moveInFeedbackTags.filter { it.isSelected }.map { it.tagType.value }
            // The right-hand side still reads the tags property, since a local is not visible in
            // its own initializer; a rating with no group yields no tags.
            val tags = tags[selectedRatingIndex] ?: emptyList()
            currentState.copy(
                screenType = ScreenType.RATING,
                selectedRatingIndex = selectedRatingIndex,
                moveInFeedbackTags = mapSelectedTags(tags = tags, selectedTags = selectedTags)
            )
        }
    }

    private fun trackRating(
        selectedRatingIndex: Int,
        screenType: ScreenType
    ) {
        // Receives the screen type from before the rating changes the state, so the first rating
        // on LANDING is logged as a landing action and later changes as main-screen actions.
        when (screenType) {
            ScreenType.RATING -> moveInFeedbackAnalyticsTracker.trackRateInMainScreenAction(
                rating = selectedRatingIndex
            )
            ScreenType.LANDING -> moveInFeedbackAnalyticsTracker.trackRateInLandingScreenAction(
                rating = selectedRatingIndex
            )
            ScreenType.LOADING,
            ScreenType.ALREADY_SUBMITTED,
            ScreenType.FAILED_TO_SUBMIT -> {
                // Ratings are not tracked on these screens
            }
        }
    }

    private fun handleToggleTagSelection(tagType: MoveInFeedbackTagType) {
        emitStateSafe { currentState ->
            val updatedMoveInFeedbackTags = currentState.moveInFeedbackTags.toMutableList()
            // If no tag has this type, the list is copied unchanged; otherwise the matching tag is
            // flipped at the same position and the new selection is tracked.
            currentState.moveInFeedbackTags.firstOrNull { it.tagType == tagType }?.let { targetTag ->
                val targetTagIndex = currentState.moveInFeedbackTags.indexOf(targetTag)
                val newTag = targetTag.copy(isSelected = !targetTag.isSelected).also { newTag ->
                    moveInFeedbackAnalyticsTracker.trackSelectTagAction(
                        isSelected = newTag.isSelected,
                        tagType = newTag.tagType
                    )
                }
                updatedMoveInFeedbackTags[targetTagIndex] = newTag
            }
            currentState.copy(moveInFeedbackTags = updatedMoveInFeedbackTags)
        }
    }

    private fun onRetrieveMoveInFeedback(moveInFeedback: MoveInFeedback) {
        emitStateSafe {
            // The record and its grouped tags are stored before the status is checked.
            this@MoveInFeedbackViewModel.moveInFeedback = moveInFeedback
            tags = moveInFeedbackTagClassifier.classify(moveInFeedback.tags)
            when (moveInFeedback.status) {
                MoveInFeedbackStatus.UNDEFINED -> error("Move-in feedback with undefined status is loaded")
                MoveInFeedbackStatus.FAILED,
                MoveInFeedbackStatus.PROVIDED -> {
                    // A submitted or failed record shows its stored score, comment and tags
                    // read-only: the editable tag list is emptied and the score must be non-null.
                    val screenType = if (moveInFeedback.status == MoveInFeedbackStatus.PROVIDED) {
                        ScreenType.ALREADY_SUBMITTED
                    } else {
                        ScreenType.FAILED_TO_SUBMIT
                    }
                    // alreadySubmittedTags maps each selected tag value through
                    // MoveInFeedbackTagTypeMapper to its title resource and appends it to a
                    // builder created with ", ".
                    it.copy(
                        screenType = screenType,
                        selectedRatingIndex = moveInFeedback.score!!,
                        moveInFeedbackTags = emptyList(),
                        comment = moveInFeedback.comments,
                        alreadySubmittedTags = moveInFeedback.selectedTags
                            .fold(TextResource.builder(", ")) { builder, selectedTag ->
                                builder.append(
                                    MoveInFeedbackTagTypeMapper.fromValue(selectedTag).resources.titleResId
                                )
                            }
                    )
                }

                MoveInFeedbackStatus.PENDING -> {
                    // With no rating from LoadData the landing screen is shown; with one, the
                    // rating screen opens with that rating's tags, marked selected when the
                    // record's selectedTags contain their value.
                    val screenType = if (it.selectedRatingIndex == SCORE_NOT_PROVIDED) {
                        ScreenType.LANDING
                    } else {
                        ScreenType.RATING
                    }
                    it.copy(
                        screenType = screenType,
                        moveInFeedbackTags = mapSelectedTags(
                            tags = tags[currentState.selectedRatingIndex] ?: emptyList(),
                            selectedTags = moveInFeedback.selectedTags
                        )
                    )
                }
            }
        }
    }

    private fun mapSelectedTags(
        tags: List<MoveInFeedbackTag>,
        selectedTags: List<String>
    ): List<MoveInFeedbackState.MoveInFeedbackTag> {
        // Order follows the given tags, and selection compares the tag type's value string: tags A
        // and B with selectedTags [B] give A unselected and B selected.
        return tags.map {
            MoveInFeedbackState.MoveInFeedbackTag(
                tagType = it.type,
                isSelected = selectedTags.contains(it.type.value)
            )
        }
    }

    private fun handleContinueToComment() {
        // Tracked before the checks, so the action is logged even when nothing happens because no
        // record is loaded or no rating is chosen.
        moveInFeedbackAnalyticsTracker.trackContinueToCommentsAction()
        val moveInFeedback = moveInFeedback ?: return
        if (currentState.selectedRatingIndex == SCORE_NOT_PROVIDED) return
        val selectedClientTags = currentState.moveInFeedbackTags
            .filter { it.isSelected }
            .map { it.tagType.value }

        val selectedRatingIndex = currentState.selectedRatingIndex
        // Comments are required when the rating is at or below maxScoreCommentsRequired: with a
        // limit of 2, rating 2 requires them and rating 3 does not.
        val rating = PendingRating(
            itemId = moveInFeedback.itemId,
            selectedRatingIndex = selectedRatingIndex,
            selectedTags = selectedClientTags,
            areCommentsRequired = moveInFeedback.maxScoreCommentsRequired >= selectedRatingIndex
        )
        emitUIEvent(MoveInFeedbackUIEvent.NavigateToCommentScreen(rating))
    }

    private fun handleSubmitAgain() {
        val moveInFeedback = moveInFeedback ?: return
        // Failures in the submission coroutine go to the logging handler and to this one, which
        // reports the exception and tells the UI the resubmission failed.
        val coroutineExceptionHandler = loggingExceptionHandler + CoroutineExceptionHandler { _, throwable ->
            onException(throwable)
            emitUIEvent(MoveInFeedbackUIEvent.FailedToSubmitAgain)
        }

        // Tags are read when the intent is handled, while score and comment are read from the
        // state once the coroutine runs; a null comment is sent as an empty string.
        val selectedClientTags = currentState.moveInFeedbackTags
            .filter { it.isSelected }
            .map { it.tagType.value }

        viewModelScope.launch(coroutineExceptionHandler) {
            scheduleMoveInFeedbackSubmissionUseCase(
                ScheduleMoveInFeedbackSubmissionUseCase.Params(
                    itemId = moveInFeedback.itemId,
                    score = currentState.selectedRatingIndex,
                    comments = currentState.comment ?: "",
                    selectedTags = selectedClientTags
                )
            )

            // Reached only if scheduling returns without throwing.
            emitUIEvent(MoveInFeedbackUIEvent.NavigateToSuccessScreen(moveInFeedback.itemId))
        }
    }

    companion object {

        /**
         * Marks that no rating has been chosen; checked by load, continue and the PENDING branch.
         */
        const val SCORE_NOT_PROVIDED = -1
    }

    init {
        // Collected from construction for the ViewModel's lifetime, before any LoadData arrives;
        // each record goes through onRetrieveMoveInFeedback, and mapLatest cancels unfinished
        // handling of an older record when a newer one arrives.
        observeMoveInFeedbackUseCase.observe()
            .timeout(15_000L)
            .mapLatest { onRetrieveMoveInFeedback(it) }
            .catch {
                // Once catch runs the collection has ended, so after any upstream exception the
                // screen gets no further updates and the UI is told loading failed.
                GALegacyLogger.e(t = it)
                emitUIEvent(MoveInFeedbackUIEvent.FailedToLoadData)
            }
            .launchIn(viewModelScope)
    }
}
