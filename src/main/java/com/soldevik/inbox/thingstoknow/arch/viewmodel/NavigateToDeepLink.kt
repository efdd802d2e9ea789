/*
 * UI event carrying the deep-link data to navigate to.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel

import com.soldevik.deeplinks.DeepLinkData

data class NavigateToDeepLink(val deepLink: DeepLinkData.UriData) : ThingsToKnowUIEvent()
