/*
 * Hosts the categories rating Compose screen inside a fragment and wires its three callbacks:
 * going back through the nav controller, moving on through the injected navigator, and showing a
 * snackbar when submitting fails. The item id comes from the fragment arguments under
 * BUNDLE_ITEM_ID, so those arguments must be set before the view is created.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoriesRatingFragment : Hilt_CategoriesRatingFragment() {

    @Inject
    lateinit var overallFeedbackNavigator: OverallFeedbackNavigator

    /**
     * Read lazily on first use in onCreateView; requireArguments throws if no arguments were set,
     * and getInt gives 0 when the key is absent.
     */
    private val itemId by lazy { requireArguments().getInt(BUNDLE_ITEM_ID) }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * The Int passed in by the screen is not used; the success route always gets the itemId from
     * the arguments.
     */
    private val onNavigateToSuccessScreen: (Int) -> Unit = {
        overallFeedbackNavigator.navigateToSuccess(this, itemId)
    }

    /**
     * If the callback fires after the view is gone, view is null and no snackbar is shown.
     */
    private val onFailedToSubmit: (Int) -> Unit = { messageRes ->
        view?.let { SnackbarManager.show(it, messageRes) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree lifecycle, so it is rebuilt whenever the
        // fragment's view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                CategoriesRatingScreen(
                    itemId = itemId,
                    onNavigateToRatingScreen = onNavigateUp,
                    onNavigateToSuccessScreen = onNavigateToSuccessScreen,
                    onFailedToSubmit = onFailedToSubmit
                )
            }
        }
    }

    companion object {
        const val BUNDLE_ITEM_ID = "CategoriesRatingFragment:itemId"
    }
}
