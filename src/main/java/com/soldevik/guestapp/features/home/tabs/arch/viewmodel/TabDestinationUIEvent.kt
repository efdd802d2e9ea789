/*
 * Event the tab view model emits to ask a tab to scroll back to its top.
 */
package com.soldevik.guestapp.features.home.tabs.arch.viewmodel

sealed class TabDestinationUIEvent {
    data class ScrollToTop(val destination: TabDestination) : TabDestinationUIEvent()
}
