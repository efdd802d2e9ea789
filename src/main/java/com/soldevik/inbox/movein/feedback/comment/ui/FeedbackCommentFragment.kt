/*
 * Hosts the feedback comment Compose screen inside a fragment. It reads the PendingRating passed
 * in its arguments and gives the screen callbacks for navigating up, navigating to the success
 * screen and showing a failure snackbar. Both navigation callbacks also hide the soft keyboard
 * after navigating.
 */
package com.soldevik.inbox.movein.feedback.comment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.serialization.ext.deserialize
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class FeedbackCommentFragment : Hilt_FeedbackCommentFragment() {

    @Inject
    lateinit var moveInFeedbackNavigator: MoveInFeedbackNavigator

    /**
     * Lazy so the arguments are read on first use rather than at construction. The !! throws if
     * the key is absent or deserialize yields null.
     */
    private val pendingRating: PendingRating by lazy {
        requireArguments().getString(BUNDLE_PENDING_RATING)?.deserialize(PendingRating::class)!!
    }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
        closeKeyboard()
    }

    private val onNavigateToSuccess: (Int) -> Unit = {
        moveInFeedbackNavigator.navigateToSuccessfulSubmission(this, it)
        closeKeyboard()
    }

    /**
     * Does nothing if the fragment's view is already gone, since the snackbar needs a view to
     * attach to.
     */
    private val onFailedToSubmit: () -> Unit = {
        view?.let {
            SnackbarManager.show(it, MoveInFeedbackStrings.feedbackFailedToSubmit)
        }
    }

    /**
     * Hides the keyboard for the window holding this fragment's view; a missing view or
     * InputMethodManager makes it a no-op.
     */
    private fun closeKeyboard() {
        view?.let { view -> ContextCompat.getSystemService(view.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the screen is
            // rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    FeedbackCommentScreen(
                        pendingRating = pendingRating,
                        onNavigateUp = onNavigateUp,
                        onNavigateToSuccess = onNavigateToSuccess,
                        onFailedToSubmit = onFailedToSubmit
                    )
                }
            }
        }
    }

    internal companion object {
        /**
         * Callers must store the serialized PendingRating string under this key in the fragment
         * arguments.
         */
        const val BUNDLE_PENDING_RATING = "FeedbackCommentFragment:pendingRating"
    }
}
