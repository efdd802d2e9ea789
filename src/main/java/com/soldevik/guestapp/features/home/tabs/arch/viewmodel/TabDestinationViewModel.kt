/*
 * Turns each double-tap intent into a scroll-to-top event for the same tab, keeping no state of
 * its own, which is why its state type is Unit.
 */
package com.soldevik.guestapp.features.home.tabs.arch.viewmodel

import com.soldevik.viewmodel.BaseViewModel

class TabDestinationViewModel : BaseViewModel<Unit, TabDestinationIntent, TabDestinationUIEvent>() {

    /**
     * Nothing to set up, because the state type is Unit.
     */
    override fun initialState() {
    }

    @Suppress("RedundantSuspendModifier")
    override suspend fun handleIntent(intent: TabDestinationIntent) {
        when (intent) {
            is TabDestinationIntent.DoubleTap -> handleDoubleTap(intent.destination)
        }
    }

    private fun handleDoubleTap(destination: TabDestination) {
        emitUIEvent(TabDestinationUIEvent.ScrollToTop(destination))
    }
}
