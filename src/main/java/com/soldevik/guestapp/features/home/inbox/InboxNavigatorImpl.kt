/*
 * Routes the inbox feature's screens to their destinations, using the navigation controller of the
 * fragment that asks. An inbox item is reached by formatting a deep-link string resource and
 * passing it to navigate with options. The other routes pass an action id and a one-entry argument
 * bundle to navigateSafe.
 */
package com.soldevik.guestapp.features.home.inbox

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.guestapp.R
import com.soldevik.inbox.InboxNavigator
import com.soldevik.inbox.R as InboxR
import com.soldevik.navigation.defaultOptionsBuilder
import com.soldevik.navigation.navigate
import com.soldevik.navigation.navigateSafe

class InboxNavigatorImpl : InboxNavigator {
    override fun navigateToInboxItem(
        from: Fragment,
        inboxItemId: Int?,
        rating: Int?,
        popCurrentDestination: Boolean
    ) {
        // Optionally remove the current destination from the back stack
        val navOptions = if (popCurrentDestination) {
            // Popping inclusively to the current destination's id removes that screen as well, so
            // Back skips it; the non-null assertion throws if the controller has no current
            // destination.
            defaultOptionsBuilder.setPopUpTo(
                from.findNavController().currentDestination!!.id,
                true
            )
        } else {
            defaultOptionsBuilder
        }.build()

        // String formatting writes a null item id or rating into the link as the text null.
        from.navigate(
            from.getString(InboxR.string.inbox_item_router_deep_link, inboxItemId, rating),
            navOptions
        )
    }

    /**
     * The whole UriData object goes into the bundle under routerUri, not just a parsed Uri.
     */
    override fun handleDeepLink(from: Fragment, deepLinkData: DeepLinkData.UriData) {
        from.navigateSafe(
            R.id.action_to_home_router,
            bundleOf("routerUri" to deepLinkData)
        )
    }

    override fun navigateToThingsToKnow(from: Fragment, inboxItemId: Int) {
        from.navigateSafe(
            R.id.action_fragment_inbox_to_fragment_things_to_know,
            bundleOf("ThingsToKnowFragment:inboxItemId" to inboxItemId)
        )
    }

    override fun navigateToWelcomeInfo(from: Fragment, inboxItemId: Int) {
        from.navigateSafe(
            R.id.action_fragment_inbox_to_fragment_welcome_info,
            bundleOf("WelcomeInfoFragment:inboxItemId" to inboxItemId)
        )
    }

    override fun navigateToSecurityDepositInstructions(from: Fragment, inboxItemId: Int) {
        from.navigateSafe(
            R.id.action_fragment_security_deposit_instructions,
            bundleOf("SecurityDepositInstructionsFragment:inboxItemId" to inboxItemId)
        )
    }
}
