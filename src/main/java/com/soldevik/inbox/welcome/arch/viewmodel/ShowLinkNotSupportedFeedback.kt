/*
 * Data-less UI event emitted when a clicked link's path is not a known deep link.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

internal data object ShowLinkNotSupportedFeedback : WelcomeInfoUIEvent()
