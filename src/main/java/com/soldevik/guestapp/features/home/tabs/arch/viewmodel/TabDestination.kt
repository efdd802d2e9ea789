/*
 * Lists the tabs whose double taps the tab view model reacts to.
 */
package com.soldevik.guestapp.features.home.tabs.arch.viewmodel

enum class TabDestination {
    MY_PLACE,
    SUPPORT,
    INBOX,
    MORE,
    UNKNOWN
}
