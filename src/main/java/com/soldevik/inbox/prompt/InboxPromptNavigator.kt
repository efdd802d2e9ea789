/*
 * Declares how to open the overall or move-in feedback prompt for an item id through a
 * NavController.
 */
package com.soldevik.inbox.prompt

import androidx.navigation.NavController

interface InboxPromptNavigator {
  fun navigateToOverallFeedbackPrompt(
    navController: NavController,
    itemId: Int
  )

  fun navigateToMoveInFeedbackPrompt(
    navController: NavController,
    itemId: Int
  )
}
