/*
 * Drives the walkthrough. handleIntent routes each intent; a next request moves the page in
 * WalkthroughPagingState. A skip, or a next button tap on the final page, logs analytics, stores
 * HasSeenWalkthrough as true in the persisted cache and emits NavigateToLoginMethods. Page changes
 * go through emitStateSafe and navigation through emitUIEvent.
 */
package com.soldevik.login.walkthrough.arch.viewmodel

import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache
import com.soldevik.login.walkthrough.analytics.WalkthroughAnalyticsTracker
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class WalkthroughViewModel @Inject constructor(
    private val persistedCache: PersistedCache,
    private val walkthroughAnalyticsTracker: WalkthroughAnalyticsTracker
) : BaseViewModel<WalkthroughPagingState, WalkthroughIntent, WalkthroughUIEvent>() {

    override fun initialState(): WalkthroughPagingState = WalkthroughPagingState(0, false)

    override suspend fun handleIntent(intent: WalkthroughIntent) {
        when (intent) {
            is WalkthroughIntent.Skip -> handleSkip()
            is WalkthroughIntent.Next -> handleNext(intent.source)
        }
    }

    private fun handleNext(nextIntentSource: NextIntentSource) {
        // One snapshot is taken, so the final-page check and the new state both start from the
        // same page.
        val currentState = currentState.copy()
        // Only a button tap on page 2 finishes; a pager report on that page falls through to a
        // normal page update.
        if (nextIntentSource is NextIntentSource.Button && currentState.hasReachedFinalPage) {
            walkthroughAnalyticsTracker.trackFinishButtonTapped()
            persistedCache.markWalkthroughAsSeen()
            emitUIEvent(WalkthroughUIEvent.NavigateToLoginMethods)
            return
        }

        emitStateSafe {
            // A button tap advances one page with the transition unblocked, so 0 becomes 1; a
            // pager report adopts its position and blocks the transition.
            val (newPage, blockViewPagerTransition) = when (nextIntentSource) {
                is NextIntentSource.Button -> currentState.currentPage.plus(1) to false
                is NextIntentSource.ViewPager -> nextIntentSource.pagePosition to true
            }

            currentState.copy(
                currentPage = newPage,
                blockViewPagerTransition = blockViewPagerTransition
            )
        }
    }

    private fun handleSkip() {
        walkthroughAnalyticsTracker.trackSkipButtonTapped(currentState.currentPage)
        persistedCache.markWalkthroughAsSeen()
        emitUIEvent(WalkthroughUIEvent.NavigateToLoginMethods)
    }

    private fun PersistedCache.markWalkthroughAsSeen() {
        add(Key.HasSeenWalkthrough, true)
    }
}
