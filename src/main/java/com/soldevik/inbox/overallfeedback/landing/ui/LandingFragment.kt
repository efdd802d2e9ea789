/*
 * Hosts the overall-feedback landing screen in a fragment by placing a Compose view that shows
 * LandingScreen inside BgTheme. It reads an item id and an optional rating index from its
 * arguments, and it turns the screen's callbacks into navigation. A load failure shows a snackbar
 * and then pops back. Choosing categories hands off to the injected navigator. Both arguments are
 * read lazily, so the bundle is first touched during composition, once the fragment is attached.
 */
package com.soldevik.inbox.overallfeedback.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.R
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator
import com.soldevik.snackbar.SnackbarManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment() {
    /**
     * requireArguments throws if the fragment has no arguments bundle, and getInt with no default
     * gives 0 when this key is missing.
     */
    private val itemId: Int by lazy { requireArguments().getInt(BUNDLE_ITEM_ID) }
    /**
     * Falls back to -1 when the caller supplies no rating index.
     */
    private val selectedRatingIndex: Int by lazy { requireArguments().getInt(BUNDLE_SELECTED_RATING_INDEX, -1) }

    @Inject lateinit var overallFeedbackNavigator: OverallFeedbackNavigator

    /**
     * view is null once the fragment's view is gone, so the snackbar is then skipped, but
     * navigateUp still runs.
     */
    private val onFailedToLoadData: () -> Unit = {
        view?.also {
            SnackbarManager.show(
                view = it,
                text = R.string.overall_feedback_loading_error
            )
        }
        findNavController().navigateUp()
    }

    /**
     * The Int passed in by the screen is ignored, and the navigator always gets this fragment's
     * own itemId.
     */
    private val onNavigateToCategories: (Int) -> Unit = {
        overallFeedbackNavigator.navigateCategories(
            from = this,
            itemId = itemId
        )
    }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        // Ties disposal of the composition to the fragment's view lifecycle, so the composition is
        // torn down with the view and rebuilt when the view is recreated.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            BgTheme {
                LandingScreen(
                    itemId = itemId,
                    selectedRatingIndex = selectedRatingIndex,
                    onFailedToLoadData = onFailedToLoadData,
                    onNavigateToCategories = onNavigateToCategories,
                    onClickNavigationIcon = onNavigateUp,
                )
            }
        }
    }

    /**
     * Callers must build the arguments bundle with these keys; the class-name prefix keeps them
     * apart from other fragments' keys.
     */
    companion object {
        const val BUNDLE_ITEM_ID =
            "LandingFragment:itemId"
        const val BUNDLE_SELECTED_RATING_INDEX =
            "LandingFragment:selectedRatingIndex"
    }
}
