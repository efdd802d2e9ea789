/*
 * Hosts the rating screen in a ComposeView and turns its events into navigation or snackbars. The
 * item id and preselected rating index come from the arguments Bundle under the companion keys and
 * are read lazily when the screen is first composed. Callbacks are built once per fragment and
 * handed to RatingScreen, which decides when each fires; Hilt must have set the navigator before
 * any of them runs.
 */
package com.soldevik.inbox.movein.feedback.rating.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.snackbar.SnackbarManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment() {
    @Inject
    lateinit var moveInFeedbackNavigator: MoveInFeedbackNavigator

    /**
     * requireArguments throws if no Bundle was supplied, and getInt yields 0 for a missing key.
     */
    private val itemId by lazy { requireArguments().getInt(BUNDLE_ITEM_ID) }
    private val selectedRatingIndex by lazy { requireArguments().getInt(BUNDLE_SELECTED_RATING_INDEX) }

    /**
     * The snackbar is skipped if the view is already gone, but the back navigation always runs.
     */
    private val onFailedToLoadData: () -> Unit = {
        view?.let { SnackbarManager.show(it, MoveInFeedbackStrings.feedbackLoadingError) }
        findNavController().navigateUp()
    }
    private val onNavigateToComments: (PendingRating) -> Unit = { moveInFeedbackNavigator.navigateToComment(this, it) }
    private val onNavigateToSuccess: (Int) -> Unit = { id ->
        moveInFeedbackNavigator.navigateToSuccessfulSubmission(this, id)
    }
    private val onNavigateUp: () -> Unit = { findNavController().navigateUp() }
    /**
     * Unlike a load failure, no navigation happens here, so the user stays on the rating screen.
     */
    private val onFailedToSubmit: () -> Unit = {
        view?.let { SnackbarManager.show(it, MoveInFeedbackStrings.feedbackFailedToSubmit) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so a
            // recreated view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    RatingScreen(
                        itemId = itemId,
                        selectedRatingIndex = selectedRatingIndex,
                        onFailedToLoadData = onFailedToLoadData,
                        onNavigateToComments = onNavigateToComments,
                        onNavigateToSuccess = onNavigateToSuccess,
                        onFailedToSubmit = onFailedToSubmit,
                        onClickNavigationIcon = onNavigateUp
                    )
                }
            }
        }

    companion object {
        internal const val BUNDLE_ITEM_ID = "RatingFragment:itemId"
        internal const val BUNDLE_SELECTED_RATING_INDEX = "RatingFragment:selectedRatingIndex"
    }
}
