/*
 * A story viewer that shows items in a horizontal pager, with a row of timed progress bars over
 * it. Tapping the left or right half of the viewer moves back or forward one page, and pressing
 * and holding pauses the timer. Page changes go out through onStoryChanged. The running bar
 * follows the index the caller passes back in, not the pager's own page, so the caller must store
 * that index and pass it again. Only the bar whose index matches the running index animates. When
 * it fills, the pager scrolls to the next page, or onStoriesFinished runs if the pager is on its
 * last page.
 */
package com.soldevik.designsystem.compose.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.button.PreviewThemes
import com.soldevik.designsystem.compose.theme.BgTheme

import kotlinx.coroutines.launch

@Composable
fun <T> StoryPager(
    currentIndex: Int = 0,
    stories: List<T> = emptyList(),
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    storyDurationMillis: Int = 10_000,
    onStoryChanged: (Int) -> Unit,
    onStoriesFinished: () -> Unit,
    // The same values under the names some callers give them; pass one of each.
    initialPage: Int = currentIndex,
    items: List<T> = stories,
    content: (@Composable (T) -> Unit)? = null,
    storyContent: @Composable (T) -> Unit = { story -> content?.invoke(story) },
) {
    // These locals shadow the parameters, so the rest of the body reads the alias values. Since
    // the aliases default to the original names, an explicit initialPage or items wins when both
    // are given.
    val currentIndex = initialPage
    val stories = items
    // The press gesture and the page collector both write this flag, and every progress bar reads
    // it.
    var paused by remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()

    // snapshotFlow emits the current page when collection starts and then again on each change. So
    // onStoryChanged fires once for the starting page, and any page change clears a pause.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            paused = false
            onStoryChanged(it)
        }
    }

    Box(
        modifier = modifier.fillMaxWidth().pointerInput(Unit) {
            // onPress runs for every press, including ordinary taps, and tryAwaitRelease suspends
            // until the finger lifts or the gesture is cancelled. Because an onLongPress handler
            // is supplied, a held press is not also delivered as a tap when it is released.
            detectTapGestures(
                onLongPress = {},
                onPress = {
                    paused = true
                    tryAwaitRelease()
                    paused = false
                },
                onTap = {
                    val tapOnTheLeftSide = it.x < size.width / 2
                    coroutineScope.launch {
                        // For a 1080 px wide box, a tap at x = 300 is below 540, so it scrolls
                        // back one page.
                        if (tapOnTheLeftSide) {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
            )
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // Each page indexes straight into stories, so the pager's pageCount must not exceed the
        // list size.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            storyContent(stories[page])
        }

        // The number of bars follows the pager's pageCount rather than the list.
        StoryProgressBarRow(
            runningStoryIndex = currentIndex,
            storyCount = pagerState.pageCount,
            paused = paused,
            storyDurationMillis = storyDurationMillis,
            onStoryFinished = {
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    onStoriesFinished()
                } else {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 48.dp)
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
private fun StoryProgressBarRow(
    runningStoryIndex: Int,
    storyCount: Int,
    paused: Boolean,
    storyDurationMillis: Int,
    onStoryFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each page gets one bar, and all bars share the width equally by weight.
        for (storyIndex in 0 until storyCount) {
            StoryProgressBar(
                index = storyIndex,
                runningStoryIndex = runningStoryIndex,
                paused = paused,
                storyDurationMillis = storyDurationMillis,
                onStoryFinished = onStoryFinished,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun StoryProgressBar(
    index: Int,
    runningStoryIndex: Int,
    paused: Boolean,
    storyDurationMillis: Int,
    onStoryFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The value is remembered per bar, so a paused bar resumes from where it stopped instead of
    // restarting.
    val progress = remember { Animatable(0f) }
    // Any change to paused or runningStoryIndex cancels the previous run, which also cancels an
    // animateTo still in progress.
    LaunchedEffect(paused, runningStoryIndex) {
        if (paused) {
            // Stopping freezes the bar at its current fraction.
            progress.stop()
            return@LaunchedEffect
        }

        val current = index
        val running = runningStoryIndex

        // Bars before the running story are full, bars after it are empty.
        if (current != running) {
            if (current < running) {
                progress.snapTo(1f)
            } else {
                progress.snapTo(0f)
            }
            return@LaunchedEffect
        }

        // A bar that is already full when it becomes the running one, for example after going back
        // a page, starts again from zero.
        if (progress.value == 1f) {
            progress.snapTo(0f)
        }

        // The time left is scaled so that each story lasts the full duration across pauses. For
        // example, with 10000 ms and a pause at 0.4, the bar resumes with 6000 ms to go.
        val remaining = (1 - progress.value) * storyDurationMillis

        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = remaining.toInt(),
                easing = LinearEasing
            )
        )

        // This runs only when the animation finishes without being cancelled, since a pause or an
        // index change cancels this effect first.
        onStoryFinished()
    }

    // The track uses the same white at 60% alpha.
    val inactiveColor = BgTheme.bgAgnosticColors.agnosticWhite.copy(alpha = 0.6f)
    val activeColor = BgTheme.bgAgnosticColors.agnosticWhite

    LinearProgressIndicator(
        progress = { progress.value },
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .height(2.dp),
        color = activeColor,
        trackColor = inactiveColor
    )
}

/**
 * The preview shows six numbered stories, 2 seconds each by default, and feeds onStoryChanged back
 * into currentIndex so the bars follow the visible page.
 */
@PreviewThemes
@Composable
fun StoryPagerPreview(
    storyDurationMillis: Int = 2000,
    onStoryChanged: (Int) -> Unit = {},
    onStoriesFinished: () -> Unit = {},
) {
    var currentIndex by remember {
        mutableIntStateOf(0)
    }

    BgTheme {
        val stories = (0..5).toList()
        val pagerState =
            rememberPagerState(
                pageCount = { stories.size },
            )
        val bgColor = BgTheme.bgSurfaceColors.surfacePrimary
        StoryPager(
            currentIndex = currentIndex,
            stories = stories,
            pagerState = pagerState,
            modifier = Modifier
                .background(bgColor)
                .fillMaxSize(),
            storyDurationMillis = storyDurationMillis,
            onStoryChanged = {
                currentIndex = it
                onStoryChanged(it)
            },
            onStoriesFinished = onStoriesFinished,
            storyContent = {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize().background(BgTheme.bgSurfaceColors.surfaceSecondary)
                ) {
                    Text(
                        text = "Story $it",
                        style = BgTheme.typography.h4
                    )
                }
            }
        )
    }
}
