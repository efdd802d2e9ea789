/*
 * Hosts the move-in feedback prompt in a cancelable dialog fragment whose view is a ComposeView
 * that renders MoveInFeedbackPrompt inside BgTheme. The inbox item id is read once from the
 * arguments. It goes to the composable, and when a rating is picked it also goes to
 * MoveInFeedbackNavigator with the chosen index. Cancelling the dialog reports a dismiss action to
 * the analytics tracker.
 */
package com.soldevik.inbox.movein.feedback.prompt.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MoveInFeedbackPromptFragment : Hilt_MoveInFeedbackPromptFragment() {
    companion object {
        /**
         * Argument key under which callers must put the inbox item id.
         */
        const val BUNDLE_INBOX_ITEM_ID = "MoveInFeedbackPromptFragment:inboxItemId"
    }

    @Inject lateinit var moveInFeedbackAnalyticsTracker: MoveInFeedbackAnalyticsTracker
    @Inject lateinit var moveInFeedbackNavigator: MoveInFeedbackNavigator

    private val itemId by lazy {
        // With no arguments the id falls back to -1, while a bundle that lacks the key gives
        // getInt's default of 0.
        arguments?.getInt(BUNDLE_INBOX_ITEM_ID) ?: -1
    }

    /**
     * Held as a field so that every composition gets the same lambda, and the navigator receives
     * this fragment as the origin.
     */
    private val onNavigateToRating: (Int) -> Unit = { selectedRatingIndex ->
        moveInFeedbackNavigator.navigateToRating(
            from = this,
            itemId = itemId,
            selectedRatingIndex = selectedRatingIndex,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        id = android.R.id.content
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so it ends
        // with the fragment's view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            BgTheme {
                MoveInFeedbackPrompt(
                    itemId = itemId,
                    onNavigateToRating = onNavigateToRating,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the user cancel the dialog, for example with back, and that path reaches onCancel
        // below.
        isCancelable = true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs on user cancellation but not on dismiss() calls, so only cancellations are
        // tracked as a dismiss.
        moveInFeedbackAnalyticsTracker.trackDismissDrawerAction()
    }
}
