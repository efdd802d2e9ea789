/*
 * Hosts the overall-feedback rating prompt as a Hilt-injected sheet whose content is drawn with
 * Compose. The inbox item id comes from the fragment arguments. It goes to the composable for
 * loading and to the navigator together with the chosen rating. Cancelling the sheet reports a
 * dismiss event to the analytics tracker.
 */
package com.soldevik.inbox.overallfeedback.prompt.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OverallFeedbackBottomSheetFragment : Hilt_OverallFeedbackBottomSheetFragment() {
    companion object {
        const val BUNDLE_INBOX_ITEM_ID = "OverallFeedbackBottomSheetFragment:inboxItemId"
    }

    @Inject
    lateinit var overallFeedbackAnalyticsTracker: OverallFeedbackAnalyticsTracker

    @Inject
    lateinit var overallFeedbackNavigator: OverallFeedbackNavigator

    /**
     * Resolved on first use. It becomes -1 only when there are no arguments, because Bundle.getInt
     * returns 0 when a bundle exists but lacks the key.
     */
    private val itemId: Int by lazy {
        arguments?.getInt(BUNDLE_INBOX_ITEM_ID) ?: -1
    }

    /**
     * Because it is a field, each recomposition of the content passes the same lambda instance. It
     * reads itemId at call time.
     */
    private val onNavigateToRating: (Int) -> Unit = { selectedRatingIndex ->
        overallFeedbackNavigator.navigateToRating(this, itemId, selectedRatingIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            id = android.R.id.content
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    OverallFeedbackBottomSheet(
                        itemId = itemId,
                        onNavigateToRating = onNavigateToRating,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
    }

    /**
     * A DialogFragment gets onCancel for a back press or an outside touch, but not for a
     * programmatic dismiss, so only those user cancellations are tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        overallFeedbackAnalyticsTracker.trackDismissDrawerAction()
    }
}
