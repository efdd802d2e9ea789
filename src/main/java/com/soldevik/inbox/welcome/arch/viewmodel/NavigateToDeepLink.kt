/*
 * UI event carrying a supported link's URL and parameters, used for navigation.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

import com.soldevik.deeplinks.DeepLinkData

internal data class NavigateToDeepLink(val deepLink: DeepLinkData.UriData) : WelcomeInfoUIEvent()
