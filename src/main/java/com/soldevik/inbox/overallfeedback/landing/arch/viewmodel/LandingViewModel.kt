/*
 * Drives a feedback landing screen for one item through intents, turning a single observed
 * OverallFeedback flow into Loading, FailedToLoad, AlreadySubmitted or PendingRating states.
 * LoadData must come first: it starts the observation, which triggers a fetch and then caches each
 * emitted feedback. Rating, tag and continue intents read that cached feedback and do nothing
 * until it exists. Rating and continue changes go through the update use case, while tag clicks
 * change only the locally held selectedCategories and emit a new state directly.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackPageViewTitle
import com.soldevik.inbox.overallfeedback.arch.FetchOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackLandingMapper
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItemMapper
import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackCategoryType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSelectedCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackStatus
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.logger.GALegacyLogger
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class LandingViewModel @Inject constructor(
    private val fetchOverallFeedbackUseCase: FetchOverallFeedbackUseCase,
    private val updateOverallFeedbackUseCase: UpdateOverallFeedbackUseCase,
    private val observeOverallFeedbackUseCase: ObserveOverallFeedbackUseCase,
    private val overallFeedbackSubmittedItemMapper: OverallFeedbackSubmittedItemMapper,
    private val overallFeedbackAnalyticsTracker: OverallFeedbackAnalyticsTracker,
    private val overallFeedbackLandingMapper: OverallFeedbackLandingMapper,
) : BaseViewModel<LandingState, LandingIntent, LandingUIEvent>() {

    /**
     * Replaced on every flow emission; SelectRating, ClickTag and ContinueToCategories return
     * early while it is null.
     */
    private var overallFeedback: OverallFeedback? = null
    /**
     * Category type strings toggled by tag clicks; held here rather than in overallFeedback, so
     * they persist across flow emissions and feed every PendingRating mapping.
     */
    private val selectedCategories = mutableListOf<String>()
    /**
     * Never reset, so a view model collects the flow at most once even if LoadData arrives
     * repeatedly.
     */
    private var isObserving = false

    override suspend fun handleIntent(intent: LandingIntent) {
        when (intent) {
            is LandingIntent.LoadData -> handleLoadData(intent)
            is LandingIntent.SelectRating -> handleSelectRating(intent.selectedRatingIndex)
            is LandingIntent.ClickTag -> handleClickTag(intent.categoryType)
            is LandingIntent.ContinueToCategories -> handleContinueToCategories()
        }
    }

    private fun handleLoadData(intent: LandingIntent.LoadData) {
        // Tracked on every LoadData, including ones ignored by the guard below.
        overallFeedbackAnalyticsTracker.pageView(OverallFeedbackPageViewTitle.OVERALL_FEEDBACK_LANDING)
        // Observation starts only from the initial Loading state and only once; a retry after
        // FailedToLoad is ignored because the state is no longer Loading.
        if (currentState != LandingState.Loading || isObserving) {
            return
        }
        isObserving = true
        startObservingOverallFeedback(intent.itemId, intent.selectedRatingIndex)
    }

    private fun startObservingOverallFeedback(itemId: Int, selectedRatingIndex: Int) {
        // Clamped once before collecting, so every emission falls back to the same index.
        val clampedIndex = clampRating(selectedRatingIndex)
        val params = ObserveOverallFeedbackUseCase.Params(itemId)
        observeOverallFeedbackUseCase.produce(params)
            .onStart {
                // Runs as collection begins, before any upstream element; an exception here also
                // reaches the catch below.
                fetchOverallFeedback(itemId)
            }
            .mapLatest { overallFeedback ->
                onRetrieveOverallFeedback(overallFeedback, clampedIndex)
            }
            .catch {
                // Exceptions from observing, fetching or mapping end the collection, so no later
                // emissions update the screen.
                GALegacyLogger.e(it)
                emitStateSafe { LandingState.FailedToLoad }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun fetchOverallFeedback(itemId: Int) {
        val params = FetchOverallFeedbackUseCase.Params(itemId)
        fetchOverallFeedbackUseCase(params)
    }

    private fun onRetrieveOverallFeedback(overallFeedback: OverallFeedback, selectedRatingIndex: Int) {
        emitStateSafe {
            // The cache is updated for every status, including UNDEFINED.
            this.overallFeedback = overallFeedback

            when (overallFeedback.status) {
                OverallFeedbackStatus.UNDEFINED ->
                    LandingState.FailedToLoad
                OverallFeedbackStatus.PROVIDED -> {
                    // Submitted feedback without a score is shown with -1.
                    val score = overallFeedback.score ?: SCORE_NOT_PROVIDED
                    val mappedSelectedCategories = overallFeedbackSubmittedItemMapper.mapSelectedCategories(
                        categories = overallFeedback.overall.categories,
                        selectedCategories = overallFeedback.overall.selectedCategories
                    )
                    val mappedQuestions = overallFeedbackSubmittedItemMapper.mapAnsweredQuestions(
                        questions = overallFeedback.overall.questions
                    )
                    LandingState.AlreadySubmitted(score, mappedSelectedCategories, mappedQuestions)
                }
                OverallFeedbackStatus.PENDING -> {
                    // A stored score wins over the navigation index; with score null and index 3
                    // the screen shows 3, and -1 results only when both are absent.
                    val score = overallFeedback.score ?: selectedRatingIndex
                    val isScoreProvided = score != SCORE_NOT_PROVIDED
                    // With threshold 4 only a score of 5 sets isDetractor here: score 5 enables
                    // continue with no tags, score 3 with no tags disables it and shows help text,
                    // and score -1 makes both false.
                    val isDetractor = score > detractorScoreThreshold
                    val mappedCategories = overallFeedbackLandingMapper.mapCategoryTags(
                        isScoreProvided = isScoreProvided,
                        categories = overallFeedback.overall.categories,
                        selectedCategories = selectedCategories
                    )
                    LandingState.PendingRating(
                        selectedRatingIndex = score,
                        tags = mappedCategories,
                        isContinueEnabled = isScoreProvided && (isDetractor || selectedCategories.isNotEmpty()),
                        isHelpTextVisible = isScoreProvided && !isDetractor && selectedCategories.isEmpty()
                    )
                }
            }
        }
    }

    /**
     * Toggles one category; a duplicate click removes it again.
     */
    private fun handleClickTag(categoryType: String) {
        val state = currentState

        if (state !is LandingState.PendingRating) return

        val overallFeedback = overallFeedback ?: return

        if (selectedCategories.contains(categoryType)) {
            selectedCategories.remove(categoryType)
        } else {
            selectedCategories.add(categoryType)
        }

        // Always maps with isScoreProvided true, whatever rating the state holds.
        val mappedCategories = overallFeedbackLandingMapper.mapCategoryTags(
            isScoreProvided = true,
            categories = overallFeedback.overall.categories,
            selectedCategories = selectedCategories
        )

        // This uses the state's selectedRatingIndex, the same rating that ContinueToCategories checks.
        val isDetractor = state.selectedRatingIndex > detractorScoreThreshold

        emitStateSafe { currentState ->
            (currentState as LandingState.PendingRating).copy(
                tags = mappedCategories,
                isContinueEnabled = isDetractor || selectedCategories.isNotEmpty(),
                isHelpTextVisible = !isDetractor && selectedCategories.isEmpty()
            )
        }
    }

    /**
     * Emits no state itself; the new score is persisted through the update use case.
     */
    private suspend fun handleSelectRating(selectedRatingIndex: Int) {
        overallFeedbackAnalyticsTracker.trackRateInLandingScreenAction(selectedRatingIndex)

        val overallFeedback = overallFeedback ?: return
        // A missing stored score counts as -1, which is on the at-or-below-4 side of the
        // threshold.
        val previousRating = overallFeedback.score ?: SCORE_NOT_PROVIDED

        // Example: previous 3, new 5 crosses the threshold, so local and stored selections are
        // cleared; previous 2, new 4 changes only the score.
        val updatedOverallFeedback = if (checkIfPromoterDetractorStatusChanged(previousRating, selectedRatingIndex)) {
            selectedCategories.clear()
            val updatedOverall = overallFeedback.overall.copy(
                selectedCategories = emptySet()
            )
            overallFeedback.copy(
                score = selectedRatingIndex,
                overall = updatedOverall
            )
        } else {
            overallFeedback.copy(score = selectedRatingIndex)
        }

        updateOverallFeedback(updatedOverallFeedback)
    }

    private suspend fun handleContinueToCategories() {
        // Tracked before any guard, so ignored clicks are still counted.
        overallFeedbackAnalyticsTracker.trackContinueInLandingScreenAction()

        val overallFeedback = overallFeedback ?: return

        when (val state = currentState) {
            LandingState.FailedToLoad,
            is LandingState.AlreadySubmitted,
            LandingState.Loading -> return
            is LandingState.PendingRating -> {
                // Here the flag means rating at most 4: rating 3 with no tags returns, and rating
                // 5 with no tags proceeds as POSITIVE.
                val isDetractor = state.selectedRatingIndex <= detractorScoreThreshold

                if (isDetractor && selectedCategories.isEmpty()) {
                    return
                }

                val feedbackType = if (isDetractor) {
                    OverallFeedbackType.NEGATIVE
                } else {
                    OverallFeedbackType.POSITIVE
                }

                val overallSelectedCategories = buildOverallFeedbackSelectedCategories(
                    feedbackType = feedbackType,
                    storedSelectedCategories = overallFeedback.overall.selectedCategories
                )
                val updatedOverall = overallFeedback.overall.copy(
                    selectedCategories = overallSelectedCategories
                )
                val updatedOverallFeedback = overallFeedback.copy(
                    score = state.selectedRatingIndex,
                    overall = updatedOverall
                )
                // Navigation is emitted only after the update call returns; an exception from the
                // update skips it.
                updateOverallFeedback(updatedOverallFeedback)
                emitUIEvent(LandingUIEvent.NavigateToCategories(overallFeedback.itemId))
            }
        }
    }

    /**
     * Keeps stored entries whose type is still selected, with their subcategories and comments,
     * and creates bare entries for newly selected types except OTHER. Example: stored {A with
     * comments, B} and selected [A, C, OTHER] give {A with comments, C with the given feedback}; B
     * is dropped and OTHER is added only if it was already stored.
     */
    private fun buildOverallFeedbackSelectedCategories(
        feedbackType: OverallFeedbackType,
        storedSelectedCategories: Set<OverallFeedbackSelectedCategory>
    ): Set<OverallFeedbackSelectedCategory> {
        val categoriesAvailableInLandingScreen = storedSelectedCategories
            .filter { selectedCategories.contains(it.type) }
            .toSet()

        val storedSelectedCategoriesTypes = categoriesAvailableInLandingScreen.map { c -> c.type }
        val notStoredSelectedCategories = selectedCategories
            .filter { storedSelectedCategoriesTypes.contains(it).not() }

        val notStoredSelectedCategoriesExceptOther = notStoredSelectedCategories
            .filter { it != OverallFeedbackCategoryType.OTHER.value }
            .map {
                OverallFeedbackSelectedCategory(
                    type = it,
                    feedback = feedbackType,
                    subcategories = emptySet(),
                    comments = null
                )
            }
            .toSet()

        return categoriesAvailableInLandingScreen + notStoredSelectedCategoriesExceptOther
    }

    override fun initialState(): LandingState {
        // Starting in Loading is what lets the first LoadData begin observing.
        return LandingState.Loading
    }

    private suspend fun updateOverallFeedback(updatedOverallFeedback: OverallFeedback) {
        val params = UpdateOverallFeedbackUseCase.Params(updatedOverallFeedback)
        updateOverallFeedbackUseCase(params)
    }

    private fun checkIfPromoterDetractorStatusChanged(previousRating: Int, currentRating: Int): Boolean {
        // True only when the two ratings lie on opposite sides of 4: 4 to 5 is true, 5 to 5 is
        // false, -1 to 3 is false.
        return if (previousRating > detractorScoreThreshold) {
            currentRating <= detractorScoreThreshold
        } else {
            currentRating > detractorScoreThreshold
        }
    }

    // Indices below -1 fall back to 1, indices above 5 are capped at 5.
    private fun clampRating(selectedRatingIndex: Int): Int {
        // Values from -1 to 5 pass unchanged, so -1 still means no score; -3 becomes 1 and 7
        // becomes 5.
        return when {
            selectedRatingIndex < -1 -> 1
            selectedRatingIndex > 5 -> 5
            else -> selectedRatingIndex
        }
    }

    companion object {
        /**
         * A score equal to 4 falls on the lower side in every comparison above.
         */
        const val detractorScoreThreshold = 4
        /**
         * Sentinel for a missing score; also the value clampRating leaves untouched.
         */
        const val SCORE_NOT_PROVIDED = -1
    }
}
