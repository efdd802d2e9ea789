/*
 * Opens the two inbox feedback dialogs by destination id, passing the inbox item id in an argument
 * bundle.
 */
package com.soldevik.guestapp.features.home

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.soldevik.guestapp.R
import com.soldevik.inbox.prompt.InboxPromptNavigator

class InboxPromptNavigatorImpl : InboxPromptNavigator {

    override fun navigateToMoveInFeedbackPrompt(
        navController: NavController,
        itemId: Int,
    ) {
        // Each key is prefixed with its fragment's name, so the two prompts use different key
        // strings for the same item id.
        val args = bundleOf("MoveInFeedbackPromptFragment:inboxItemId" to itemId)
        navController.navigate(
            R.id.dialog_move_in_feedback,
            args,
        )
    }

    override fun navigateToOverallFeedbackPrompt(
        navController: NavController,
        itemId: Int,
    ) {
        val args = bundleOf("OverallFeedbackBottomSheetFragment:inboxItemId" to itemId)
        navController.navigate(
            R.id.dialog_overall_feedback,
            args,
        )
    }
}
