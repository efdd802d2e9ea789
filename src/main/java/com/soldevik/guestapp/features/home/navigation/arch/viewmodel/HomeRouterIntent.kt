/*
 * Wraps deep link data in an intent for the home router to process.
 */
package com.soldevik.guestapp.features.home.navigation.arch.viewmodel

import com.soldevik.deeplinks.DeepLinkData

sealed class HomeRouterIntent {
    // Process a deep link
    data class ProcessDeepLinkIntent(val deepLinkData: DeepLinkData) : HomeRouterIntent()
}
