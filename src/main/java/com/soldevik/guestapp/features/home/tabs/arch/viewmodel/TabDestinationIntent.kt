/*
 * Intent sent to the tab view model when a tab is double-tapped.
 */
package com.soldevik.guestapp.features.home.tabs.arch.viewmodel

sealed class TabDestinationIntent {
    data class DoubleTap(val destination: TabDestination) : TabDestinationIntent()
}
