/*
 * Shows a paged flow for rating an item's feedback categories and answering its questions, driven
 * by a view model. CategoriesRatingScreen starts loading once for the given item id and turns
 * every user action, including system back, into an intent. It sends one-shot view model events to
 * the caller's navigation callbacks. CategoriesRatingContent is stateless: it draws the pager,
 * toolbar action and continue button from the state and moves the pager whenever the state's
 * current page changes. Users cannot swipe between pages; only the view model changes the page.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.toolbar.ActionMethod
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingIntent
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingState
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingUIEvent
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingViewModel
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestionType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observeUIEvent

/**
 * Test tags let UI tests find question pages, category pages and the continue button.
 */
internal const val OVERALL_FEEDBACK_CATEGORIES_PAGE_TAG = "overall_feedback_categories_page_tag"
internal const val OVERALL_FEEDBACK_QUESTIONS_PAGE_TAG = "overall_feedback_questions_page_tag"
internal const val OVERALL_FEEDBACK_CONTINUE_CATEGORIES_TAG = "overall_feedback_continue_categories_tag"

/**
 * Stateful entry point; the caller handles navigation and error display through the three
 * callbacks.
 */
@Composable
fun CategoriesRatingScreen(
    model: CategoriesRatingViewModel = viewModel(),
    itemId: Int,
    onNavigateToRatingScreen: () -> Unit,
    onNavigateToSuccessScreen: (Int) -> Unit,
    onFailedToSubmit: (Int) -> Unit,
) {
    // Recomposes the screen whenever the view model emits a new state.
    val state by model.state.collectAsState()

    // Always enabled, so system back never leaves the screen directly; the view model decides
    // whether to step back a page or emit NavigateToRatingScreen.
    BackHandler(enabled = true) {
        model.processIntent(CategoriesRatingIntent.GoToPreviousCategory)
    }

    // Runs once rather than on every recomposition, so data for itemId is not reloaded when the UI
    // redraws.
    OnceEffect {
        model.processIntent(
            CategoriesRatingIntent.LoadData(itemId)
        )
    }

    model.observeUIEvent { uiEvent ->
        when (uiEvent) {
            CategoriesRatingUIEvent.NavigateToRatingScreen -> onNavigateToRatingScreen()
            is CategoriesRatingUIEvent.NavigateToSuccessScreen -> {
                onNavigateToSuccessScreen(uiEvent.itemId)
            }

            is CategoriesRatingUIEvent.ShowFailedSubmissionError -> {
                // The event carries an Int message, which is passed on unchanged for the caller to
                // show.
                onFailedToSubmit(uiEvent.message)
            }
        }
    }

    CategoriesRatingContent(
        state = state,
        onToolbarActionClick = {
            model.processIntent(CategoriesRatingIntent.SkipCategory)
        },
        onContinueClicked = {
            model.processIntent(CategoriesRatingIntent.Continue)
        },
        onClickNavigationIcon = {
            model.processIntent(CategoriesRatingIntent.GoToPreviousCategory)
        },
        onFeedbackClick = {
            model.processIntent(CategoriesRatingIntent.GiveFeedback(it))
        },
        onTagClick = {
            model.processIntent(CategoriesRatingIntent.ToggleTagSelection(it))
        },
        onCommentChanged = {
            model.processIntent(CategoriesRatingIntent.AddComment(it))
        },
        onAnswerChange = { type, answer ->
            model.processIntent(CategoriesRatingIntent.AddAnswer(type, answer))
        },
    )
}

/**
 * Holds no state of its own apart from the pager position, so it can be previewed or tested with
 * any CategoriesRatingState.
 */
@Composable
fun CategoriesRatingContent(
    state: CategoriesRatingState,
    onToolbarActionClick: () -> Unit,
    onContinueClicked: () -> Unit,
    onClickNavigationIcon: () -> Unit,
    onFeedbackClick: (OverallFeedbackType) -> Unit,
    onTagClick: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
    onAnswerChange: (OverallFeedbackQuestionType, String) -> Unit,
) {
    // The pager's position is kept in the UI, and the effect below keeps it in step with
    // state.currentPage.
    val pagerState = rememberPagerState()

    // Restarts on each change of currentPage, so a second change while an animation runs cancels
    // it and animates to the newer page.
    LaunchedEffect(state.currentPage) {
        pagerState.animateScrollToPage(state.currentPage)
    }

    // The toolbar shows a button only when toolbarActionTitle is non-null; otherwise it shows no
    // action, so skipping is offered only when the state allows it.
    BgScaffold(
        title = "",
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        onClickNavigationIcon = onClickNavigationIcon,
        actionMethod = state.toolbarActionTitle?.let { ActionMethod.Button(it.composeString()) }
            ?: ActionMethod.NoAction,
        onClickActionMethod = { onToolbarActionClick() },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Page count follows state.items, and each index maps to the item at that position.
            // The weight lets the pager fill the space left above the continue button.
            HorizontalPager(
                count = state.items.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .nestedScroll(HorizontalScrollConsumer),
                state = pagerState,
            ) { index ->
                CategoriesPage(
                    item = state.items[index],
                    index = index,
                    pageCount = state.items.size,
                    onFeedbackClick = onFeedbackClick,
                    onTagClick = onTagClick,
                    onCommentChanged = onCommentChanged,
                    onAnswerChange = onAnswerChange
                )
            }
            // Enabled only when the state allows it; the title comes from the state, so each step
            // can label the button differently.
            DefaultButton(
                text = state.continueButtonTitle.composeString(),
                onClick = { onContinueClicked() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag(OVERALL_FEEDBACK_CONTINUE_CATEGORIES_TAG),
                enabled = state.isContinueButtonEnabled,
            )
        }
    }
}

/**
 * Picks the page layout from the item's subtype; the when covers both CategoriesItem subtypes
 * shown here.
 */
@Composable
private fun CategoriesPage(
    item: CategoriesItem,
    index: Int,
    pageCount: Int,
    onFeedbackClick: (OverallFeedbackType) -> Unit,
    onTagClick: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
    onAnswerChange: (OverallFeedbackQuestionType, String) -> Unit,
) {
    when (item) {
        is CategoriesItem.QuestionsItem -> {
            // Question pages get the total page count as progress and no index, unlike rating
            // pages.
            QuestionRatingContent(
                modifier = Modifier.testTag(
                    OVERALL_FEEDBACK_QUESTIONS_PAGE_TAG
                ),
                progress = pageCount,
                item = item,
                onAnswerChange = onAnswerChange,
            )
        }

        is CategoriesItem.RatingPageItem -> {
            CategoryRatingPageScreen(
                modifier = Modifier.testTag(
                    OVERALL_FEEDBACK_CATEGORIES_PAGE_TAG
                ),
                item = item,
                index = index,
                total = pageCount,
                onFeedbackClick = onFeedbackClick,
                onTagClick = onTagClick,
                onCommentChanged = onCommentChanged,
            )
        }
    }
}

// Keeps only the horizontal part of scrolls and flings, consuming nothing vertically.
private val HorizontalScrollConsumer = object : NestedScrollConnection {
    // Reports the whole horizontal delta as consumed before the pager scrolls, so a drag cannot
    // change the page, while vertical scrolling still reaches inner content.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return available.copy(y = 0f)
    }

    // Flings are treated the same way, so a fast horizontal swipe also cannot move the pager.
    override suspend fun onPreFling(available: Velocity): Velocity {
        return available.copy(y = 0f)
    }
}
