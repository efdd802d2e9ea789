/*
 * Declares the navigation calls inbox screens make from a Fragment: following a deep link, opening
 * an inbox item, and opening three detail pages for an item id.
 */
package com.soldevik.inbox

import androidx.fragment.app.Fragment
import com.soldevik.deeplinks.DeepLinkData

interface InboxNavigator {
    fun handleDeepLink(from: Fragment, deepLinkData: DeepLinkData.UriData)
    /**
     * inboxItemId may be null, and rating is -1 unless the caller passes one.
     */
    fun navigateToInboxItem(
            from: Fragment,
            inboxItemId: Int?,
            rating: Int? = -1,
            popCurrentDestination: Boolean = false
    )

    fun navigateToSecurityDepositInstructions(from: Fragment, inboxItemId: Int)
    fun navigateToThingsToKnow(from: Fragment, inboxItemId: Int)
    fun navigateToWelcomeInfo(from: Fragment, inboxItemId: Int)
}
