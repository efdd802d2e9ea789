/*
 * Turns welcome-screen intents into state updates and one-shot navigation events, logging an
 * analytics event for each intent. LoadData uses the magic link to decide whether the screen shows
 * its content or hands off to warmup. The two button intents each pick a destination; the booking
 * one reads a persisted walkthrough flag to choose between login and the walkthrough.
 */
package com.soldevik.login.welcome.arch.viewmodel

import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache
import com.soldevik.login.analytics.LoginAnalyticsTracker
import com.soldevik.login.analytics.LoginPageViewTitle
import com.soldevik.login.analytics.WelcomeAction
import com.soldevik.urlcreator.WebsiteUrlProvider
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import javax.inject.Inject

internal class WelcomeViewModel @Inject constructor(
    private val persistedCache: PersistedCache,
    private val websiteUrlProvider: WebsiteUrlProvider,
    private val loginAnalyticsTracker: LoginAnalyticsTracker
) : BaseViewModel<WelcomeState, WelcomeIntent, WelcomeUIEvent>() {

    /**
     * Content stays hidden and no warmup is requested until LoadData decides.
     */
    override fun initialState() = WelcomeState(
        showScreenContent = false,
        navigateToWarmup = OnceOffState(false)
    )

    override suspend fun handleIntent(intent: WelcomeIntent) {
        when (intent) {
            is WelcomeIntent.OpenWebsite -> handleOpenWebsite()
            WelcomeIntent.ManageBooking -> handleManageBooking()
            is WelcomeIntent.LoadData -> handleLoadData(intent.magicLink)
        }
    }

    private fun handleLoadData(magicLink: String?) {
        loginAnalyticsTracker.pageView(LoginPageViewTitle.WELCOME)
        // Null, empty or whitespace-only links count as absent: "  " shows the content, while any
        // non-blank link goes to warmup.
        val navigateToWarmup = !magicLink.isNullOrBlank()
        emitStateSafe { currentState ->
            val showScreenContent = !navigateToWarmup
            currentState.copy(
                showScreenContent = showScreenContent,
                navigateToWarmup = OnceOffState(navigateToWarmup)
            )
        }
    }

    private fun handleOpenWebsite() {
        loginAnalyticsTracker.trackWelcomeAction(WelcomeAction.LOOKING_FOR_APARTMENT)
        val url = websiteUrlProvider.browseApartmentsUrl()
        emitUIEvent(WelcomeUIEvent.NavigateToWebsite(url = url))
    }

    private fun handleManageBooking() {
        loginAnalyticsTracker.trackWelcomeAction(WelcomeAction.MANAGE_BOOKING)
        // Users whose walkthrough flag is set go straight to login; others see the walkthrough
        // first.
        if (hasSeenWalkthrough()) {
            emitUIEvent(WelcomeUIEvent.NavigateToLogin)
        } else {
            emitUIEvent(WelcomeUIEvent.NavigateToWalkthrough)
        }
    }

    private fun hasSeenWalkthrough(): Boolean {
        // A missing entry reads as false, meaning not seen.
        return persistedCache.get(Key.HasSeenWalkthrough, false)
    }
}
