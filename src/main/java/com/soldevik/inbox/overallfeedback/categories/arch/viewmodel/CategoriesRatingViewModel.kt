/*
 * Drives a paged categories rating flow. It observes the stored OverallFeedback for one item, maps
 * it into rating pages followed by question pages, and keeps the index of the shown page in state.
 * Each intent edits a copy of the latest feedback and passes it to the update use case, but the
 * screen changes only when the observed flow delivers a new feedback, which is rebuilt into items
 * while the current page is kept. Comments typed on a page are cached per thumb direction until
 * the page is left, and page views are reported from the state flow. On the last page, Continue
 * submits and emits a navigation or error event.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.coroutines.onFirst
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackPageViewTitle
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.SubmitOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItemMapper
import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestionType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSelectedCategory
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackSubCategoryType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class CategoriesRatingViewModel @Inject constructor(
    private val updateOverallFeedbackUseCase: UpdateOverallFeedbackUseCase,
    private val observeOverallFeedbackUseCase: ObserveOverallFeedbackUseCase,
    private val submitOverallFeedbackUseCase: SubmitOverallFeedbackUseCase,
    private val categoriesItemMapper: CategoriesItemMapper,
    private val overallFeedbackAnalyticsTracker: OverallFeedbackAnalyticsTracker
) : BaseViewModel<CategoriesRatingState, CategoriesRatingIntent, CategoriesRatingUIEvent>() {

    /**
     * Latest feedback delivered by the observed flow; edits start from it, and the editing
     * handlers return early while it is null.
     */
    private var overallFeedback: OverallFeedback? = null
    /**
     * Comment last typed while the category's thumb was positive, with negativeComment as its
     * negative counterpart; it is restored when the user switches the thumb back and cleared when
     * the page is left.
     */
    private var positiveComment: String? = null
    private var negativeComment: String? = null
    /**
     * Last page reported to analytics; it starts at -1 so that the first tracked page, 0, differs
     * from it.
     */
    private var previousPage: Int = -1
    /**
     * Selected categories from the first emitted feedback, used to restore a category on skip;
     * LoadData must have set it before a skip reads it.
     */
    private lateinit var preselectedCategories: Set<OverallFeedbackSelectedCategory>

    /**
     * Page views are derived from the state flow, so every path that changes currentPage gets
     * tracked without calling trackPage itself.
     */
    init {
        state.onEach { trackPage(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Items stay empty and continue stays disabled until the first emission after LoadData fills
     * them.
     */
    override fun initialState(): CategoriesRatingState {
        return CategoriesRatingState(
            currentPage = 0,
            items = emptyList(),
            isContinueButtonEnabled = false,
            continueButtonTitle = TextResource.fromText(""),
            toolbarActionTitle = null
        )
    }

    override suspend fun handleIntent(intent: CategoriesRatingIntent) {
        when (intent) {
            is CategoriesRatingIntent.LoadData -> handleLoadData(intent.itemId)
            is CategoriesRatingIntent.GiveFeedback -> handleFeedback(intent.type)
            is CategoriesRatingIntent.ToggleTagSelection -> handleToggleTagSelection(intent.type)
            is CategoriesRatingIntent.GoToPreviousCategory -> handleGoToPreviousCategory()
            is CategoriesRatingIntent.AddComment -> handleAddComment(intent.comment)
            is CategoriesRatingIntent.AddAnswer -> handleAddAnswer(intent.type, intent.comment)
            is CategoriesRatingIntent.SkipCategory -> handleSkipCategory()
            is CategoriesRatingIntent.Continue -> handleContinue()
        }
    }

    /**
     * Collection lives in viewModelScope; if the flow fails, catch logs the error and this flow
     * stops delivering further updates.
     */
    private fun handleLoadData(itemId: Int) {
        val params = ObserveOverallFeedbackUseCase.Params(itemId)
        observeOverallFeedbackUseCase.produce(params)
            .onFirst { preselectedCategories = it.overall.selectedCategories }
            .mapLatest(::onRetrieveOverallFeedback)
            .catch { GALegacyLogger.e(it) }
            .launchIn(viewModelScope)
    }

    private fun onRetrieveOverallFeedback(overallFeedback: OverallFeedback) {
        this.overallFeedback = overallFeedback
        val ratingItems = categoriesItemMapper.mapRatingPageItems(overallFeedback)
        val questionItems = categoriesItemMapper.mapQuestionsItems(overallFeedback)
        // Calling updatePage with the same index re-derives the button state from the fresh items,
        // so choosing a thumb enables continue without changing the page.
        emitStateSafe {
            val newItems = ratingItems + questionItems
            it.copy(items = newItems).updatePage(it.currentPage)
        }
    }

    private suspend fun handleFeedback(type: OverallFeedbackType) {
        // Tracking runs before the guards, so a repeated tap on the already chosen thumb is still
        // reported.
        trackFeedback(type)
        val overallFeedback = overallFeedback ?: return
        val currentItem = currentState.items.getOrNull(currentState.currentPage) as? CategoriesItem.RatingPageItem
            ?: return
        // Re-selecting the current thumb does nothing, which keeps the chosen tags and the comment
        // intact.
        if (currentItem.selectedFeedbackType == type) return
        // Changing the thumb clears the tags and swaps in the comment cached for the new
        // direction. Example: type "slow" under NEGATIVE and switch to POSITIVE, and the comment
        // becomes positiveComment (null if none was typed); switch back to NEGATIVE and "slow"
        // returns.
        val selectedCategory = overallFeedback
            .findSelectedCategory(currentItem.categoryType)
            .copy(
                feedback = type,
                subcategories = emptySet(),
                comments = getCommentForCategory(type)
            )
        val updatedOverallFeedback = overallFeedback.updateSelectedCategory(selectedCategory)
        saveOverallFeedback(updatedOverallFeedback)
    }

    private fun trackFeedback(type: OverallFeedbackType) {
        // Only rating pages are reported, because question pages carry no category.
        when (val categoryItem = currentState.items[currentState.currentPage]) {
            is CategoriesItem.RatingPageItem -> {
                overallFeedbackAnalyticsTracker.trackCategoryThumbAction(type, categoryItem.categoryType)
            }
            is CategoriesItem.QuestionsItem -> return
        }
    }

    private suspend fun handleToggleTagSelection(type: String) {
        trackTagSelection(type)
        val overallFeedback = overallFeedback ?: return
        val currentItem = currentState.items.getOrNull(currentState.currentPage)
        if (currentItem !is CategoriesItem.RatingPageItem) return
        val selectedCategory = overallFeedback.findSelectedCategory(currentItem.categoryType)
        // Toggle example: {"x"} toggled with "x" becomes {}, and toggled with "y" becomes
        // {"x","y"}.
        val updatedSubcategories = if (type in selectedCategory.subcategories) {
            selectedCategory.subcategories.filter { it != type }.toSet()
        } else {
            selectedCategory.subcategories + type
        }
        // The comment survives only while the OTHER tag stays selected; deselecting it clears the
        // comment.
        val updatedCategory = selectedCategory
            .copy(subcategories = updatedSubcategories)
            .resetCommentsIfNeeded()
        val updatedFeedback = overallFeedback.updateSelectedCategory(updatedCategory)
        saveOverallFeedback(updatedFeedback)
    }

    private fun trackTagSelection(type: String) {
        val currentItem = currentState.items[currentState.currentPage]
        if (currentItem !is CategoriesItem.RatingPageItem) return
        // Reports the state after the toggle, which is the inverse of what the page shows now; a
        // tag missing from the page counts as unselected, so it is reported as selected.
        val isTagSelected = currentItem.overallFeedbackTags.find { it.tagType == type }?.isSelected ?: false
        overallFeedbackAnalyticsTracker.trackCategoryChipAction(
            isSelected = !isTagSelected,
            categoryType = currentItem.categoryType,
            subcategoryType = type
        )
    }

    private suspend fun handleAddComment(comment: String) {
        val overallFeedback = overallFeedback ?: return
        val currentItem = currentState.items.getOrNull(currentState.currentPage)
        if (currentItem !is CategoriesItem.RatingPageItem) return
        val selectedCategory = overallFeedback.findSelectedCategory(currentItem.categoryType)
        val updatedCategory = selectedCategory.copy(comments = comment)
        val updatedOverallFeedback = overallFeedback.updateSelectedCategory(updatedCategory)
        saveOverallFeedback(updatedOverallFeedback)
        // Cached under the thumb the category already had; with UNDEFINED nothing is cached.
        cacheCommentForCategory(comment, selectedCategory.feedback)
    }

    private suspend fun handleContinue() {
        when {
            hasMorePages -> {
                trackContinueAction()
                emitStateSafe { it.updatePage(it.currentPage + 1) }
            }
            else -> {
                trackSubmitAction()
                submitOverallFeedback()
            }
        }
        // Cached comments are cleared after both advancing and submitting, so they never carry
        // over to another category.
        resetCachedComments()
    }

    private fun trackContinueAction() {
        // Only rating pages report a continue, with the comment and thumb as the UI item currently
        // shows them.
        when (val categoryItem = currentState.items[currentState.currentPage]) {
            is CategoriesItem.QuestionsItem -> return
            is CategoriesItem.RatingPageItem -> {
                overallFeedbackAnalyticsTracker.trackCategoryContinueAction(
                    comments = categoryItem.comments,
                    feedbackType = categoryItem.selectedFeedbackType,
                    categoryType = categoryItem.categoryType
                )
            }
        }
    }

    private fun trackSubmitAction() {
        // Submission is only tracked from a question page, with its questions.
        when (val categoryItem = currentState.items[currentState.currentPage]) {
            is CategoriesItem.QuestionsItem -> {
                overallFeedbackAnalyticsTracker.trackSubmitFeedbackAction(categoryItem.questions)
            }
            is CategoriesItem.RatingPageItem -> return
        }
    }

    private suspend fun submitOverallFeedback() {
        // Nothing is sent before feedback has loaded; success leads to the success screen for the
        // same item id, and any failure becomes an error event.
        val feedback = overallFeedback ?: return
        val params = SubmitOverallFeedbackUseCase.Params(feedback.itemId)
        val event = when (val result = submitOverallFeedbackUseCase(params)) {
            is Success -> CategoriesRatingUIEvent.NavigateToSuccessScreen(feedback.itemId)
            is Failure -> buildSubmissionErrorEvent(result.throwable)
        }
        emitUIEvent(event)
    }

    private fun buildSubmissionErrorEvent(throwable: Throwable): CategoriesRatingUIEvent {
        // Network failures get their own message; every other throwable shares the generic
        // submission error.
        return when (throwable) {
            is SubmitOverallFeedbackUseCase.SubmitOverallFeedbackNetworkException -> {
                CategoriesRatingUIEvent.ShowFailedSubmissionError(R.string.overall_feedback_network_error)
            }
            else -> CategoriesRatingUIEvent.ShowFailedSubmissionError(R.string.overall_feedback_submission_error)
        }
    }

    /**
     * Skipping restores the category to its first-loaded form and then moves on; on the last page
     * updatePage finds no next item, so the page stays where it is.
     */
    private suspend fun handleSkipCategory() {
        trackSkipCategory()
        deselectCurrentCategory()
        emitStateSafe { it.updatePage(it.currentPage + 1) }
    }

    private fun trackSkipCategory() {
        when (val categoryItem = currentState.items[currentState.currentPage]) {
            is CategoriesItem.QuestionsItem -> return
            is CategoriesItem.RatingPageItem -> {
                overallFeedbackAnalyticsTracker.trackCategorySkipAction(categoryItem.categoryType)
            }
        }
    }

    private fun handleGoToPreviousCategory() {
        // Cached comments are dropped in both branches; page 0 leaves for the rating screen
        // instead of going below zero.
        resetCachedComments()
        if (currentState.currentPage == 0) {
            emitUIEvent(CategoriesRatingUIEvent.NavigateToRatingScreen)
        } else {
            emitStateSafe { it.updatePage(it.currentPage - 1) }
        }
    }

    private suspend fun handleAddAnswer(type: OverallFeedbackQuestionType, comment: String) {
        val overallFeedback = overallFeedback ?: return
        // Expects a question of this type to exist; it is removed and re-added with the new
        // comment, so the set keeps one entry for that type.
        val question = overallFeedback.overall.questions
            .find { it.type == type }!!
            .copy(comments = comment)
        val updatedQuestions = overallFeedback.overall.questions.filter { it.type != type }
            .toMutableList()
            .apply { add(question) }.toSet()
        val updatedOverallFeedback = overallFeedback.copy(
            overall = overallFeedback.overall.copy(questions = updatedQuestions)
        )
        saveOverallFeedback(updatedOverallFeedback)
    }

    /**
     * UNDEFINED has no cache, so a thumb reset to undefined starts with no comment.
     */
    private fun getCommentForCategory(type: OverallFeedbackType): String? {
        return when (type) {
            OverallFeedbackType.UNDEFINED -> null
            OverallFeedbackType.POSITIVE -> positiveComment
            OverallFeedbackType.NEGATIVE -> negativeComment
        }
    }

    private fun cacheCommentForCategory(comment: String, type: OverallFeedbackType) {
        when (type) {
            OverallFeedbackType.UNDEFINED -> return
            OverallFeedbackType.POSITIVE -> positiveComment = comment
            OverallFeedbackType.NEGATIVE -> negativeComment = comment
        }
    }

    private fun resetCachedComments() {
        positiveComment = null
        negativeComment = null
    }

    /**
     * With 3 items, page 1 gives 2 < 3, so the flow advances; page 2 gives 3 < 3, which is false,
     * so it submits.
     */
    private val hasMorePages: Boolean
        get() = currentState.currentPage + 1 < currentState.items.size

    /**
     * Falls back to a blank UNDEFINED category when the feedback has none of this type, so
     * handlers can edit a category that was never selected.
     */
    private fun OverallFeedback.findSelectedCategory(type: String): OverallFeedbackSelectedCategory {
        return overall.selectedCategories.find { it.type == type }
            ?: OverallFeedbackSelectedCategory(
                type = type,
                feedback = OverallFeedbackType.UNDEFINED,
                subcategories = emptySet(),
                comments = null
            )
    }

    /**
     * Replaces every stored category of the same type with the given one and leaves the others as
     * they are.
     */
    private fun OverallFeedback.updateSelectedCategory(
        updatedSelectedCategory: OverallFeedbackSelectedCategory
    ): OverallFeedback {
        val updatedSelectedCategories = overall.selectedCategories
            .filter { it.type != updatedSelectedCategory.type }
            .toMutableList()
            .apply { add(updatedSelectedCategory) }
            .toSet()
        return updateSelectedCategory(updatedSelectedCategories)
    }

    private fun OverallFeedbackSelectedCategory.resetCommentsIfNeeded(): OverallFeedbackSelectedCategory {
        if (OverallFeedbackSubCategoryType.OTHER.value !in this.subcategories) {
            return copy(comments = null)
        }
        return this
    }

    private fun OverallFeedback.updateSelectedCategory(
        updatedSelectedCategories: Set<OverallFeedbackSelectedCategory>
    ): OverallFeedback {
        return copy(overall = overall.copy(selectedCategories = updatedSelectedCategories))
    }

    private suspend fun deselectCurrentCategory() {
        val overallFeedback = overallFeedback ?: return
        val currentItem = currentState.items.getOrNull(currentState.currentPage)
        if (currentItem !is CategoriesItem.RatingPageItem) return
        // A category absent from the first feedback is simply filtered out, so skipping it
        // discards any edits made on this page.
        val updatedCategories = overallFeedback.overall.selectedCategories
            .filter { it.type != currentItem.categoryType }
            .toMutableList()
        // Restore the category as it was in the first loaded feedback, if it existed there
        updatedCategories.addIfNotNull(preselectedCategories.find { it.type == currentItem.categoryType })
        val updatedFeedback = overallFeedback
            .updateSelectedCategory(updatedCategories.toSet())
        saveOverallFeedback(updatedFeedback)
        resetCachedComments()
    }

    /**
     * Only calls the update use case; state is rebuilt solely in onRetrieveOverallFeedback.
     */
    private suspend fun saveOverallFeedback(overallFeedback: OverallFeedback) {
        updateOverallFeedbackUseCase(UpdateOverallFeedbackUseCase.Params(overallFeedback))
    }

    private fun CategoriesRatingState.updatePage(page: Int): CategoriesRatingState {
        // An out-of-range page returns the state unchanged, which covers both advancing past the
        // end and an empty item list.
        val currentItem = items.getOrNull(page) ?: return this
        // On the last item the button submits and the skip action is hidden through a null title.
        val isLastPage = currentItem == items.lastOrNull()

        // Question pages can always continue; a rating page needs a thumb chosen first.
        val isContinueEnabled = when (currentItem) {
            is CategoriesItem.QuestionsItem -> true
            is CategoriesItem.RatingPageItem -> currentItem.selectedFeedbackType != OverallFeedbackType.UNDEFINED
        }
        val (continueButtonText, skipButtonText) = if (isLastPage) {
            TextResource.fromStringId(R.string.overall_feedback_submit_button_title) to null
        } else {
            TextResource.fromStringId(R.string.overall_feedback_continue_button_title) to
                TextResource.fromStringId(R.string.overall_feedback_skip_action_label)
        }
        return copy(
            currentPage = page,
            isContinueButtonEnabled = isContinueEnabled,
            continueButtonTitle = continueButtonText,
            toolbarActionTitle = skipButtonText
        )
    }

    /**
     * Reports one page view per page change. Example: before data loads, items is empty and
     * previousPage stays -1, so page 0 is reported once items arrive, and later re-emissions of
     * page 0 are ignored.
     */
    private fun trackPage(state: CategoriesRatingState) {
        val currentPage = state.currentPage
        if (currentPage == previousPage) return
        if (state.items.isEmpty()) return
        val page = when (state.items[currentPage]) {
            is CategoriesItem.QuestionsItem -> OverallFeedbackPageViewTitle.OVERALL_FEEDBACK_QUESTIONS
            is CategoriesItem.RatingPageItem -> OverallFeedbackPageViewTitle.OVERALL_FEEDBACK_CATEGORY
        }
        overallFeedbackAnalyticsTracker.pageView(page)
        previousPage = currentPage
    }
}
