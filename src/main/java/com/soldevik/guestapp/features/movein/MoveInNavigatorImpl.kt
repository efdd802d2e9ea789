/*
 * Moves between the move-in screens: help is reached through a navigation action id, while
 * support, the form and details are reached through deep-link strings read from resources. Details
 * can also replace the current screen on the back stack.
 */
package com.soldevik.guestapp.features.movein

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.soldevik.guestapp.R
import com.soldevik.navigation.defaultOptionsBuilder
import com.soldevik.navigation.navigate
import com.soldevik.navigation.navigateSafe

internal class MoveInNavigatorImpl : MoveInNavigator {

    override fun navigateToMoveInHelp(from: Fragment) {
        from.navigateSafe(R.id.action_move_in_to_move_in_help)
    }

    override fun navigateToSupportSession(from: Fragment) {
        val deepLinkUri = from.getString(com.soldevik.support.R.string.support_session_deep_link)
        from.navigate(deepLinkUri)
    }

    override fun navigateToMoveInForm(from: Fragment) {
        val deepLinkUri = from.getString(com.soldevik.movein.R.string.move_in_form_deep_link)
        from.navigate(deepLinkUri)
    }

    override fun navigateToMoveInDetails(
        from: Fragment,
        shouldOpenEditForm: Boolean,
        shouldScrollToVideo: Boolean,
        popCurrentDestination: Boolean
    ) {
        // Popping up to the current destination inclusively removes it from the back stack, so
        // pressing back on details skips the screen that opened it; this needs a current
        // destination, or the !! throws.
        val options = if (popCurrentDestination) {
            defaultOptionsBuilder
                .setPopUpTo(
                    inclusive = true,
                    destinationId = from.findNavController().currentDestination!!.id,
                )
                .build()
        } else {
            defaultOptionsBuilder.build()
        }

        // Both flags are passed as format arguments into the details deep-link template, so its
        // placeholders receive them as true or false text.
        val deepLinkUri = from.getString(
            com.soldevik.movein.R.string.move_in_details_deep_link,
            shouldOpenEditForm,
            shouldScrollToVideo
        )
        from.navigate(deepLinkUri, options)
    }

}
