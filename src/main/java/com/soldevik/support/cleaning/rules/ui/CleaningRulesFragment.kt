/*
 * Hosts the cleaning rules Compose screen in a fragment. It passes the screen the cleaning type
 * from the fragment's arguments and a callback that navigates up.
 */
package com.soldevik.support.cleaning.rules.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CleaningRulesFragment : Hilt_CleaningRulesFragment() {

    /**
     * The nav controller is looked up only when the lambda runs, so this field can be set before
     * the fragment is attached.
     */
    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    // Gets the cleaning type from the Bundle arguments
    private val cleaningType: String
        get() = requireArguments().getString(BUNDLE_CLEANING_TYPE).orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    CleaningRulesScreen(
                        cleaningType = cleaningType,
                        onNavigateUp = onNavigateUp,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Callers put the cleaning type string under this key. requireArguments throws if the
         * fragment has no arguments at all. A missing key gives an empty string, which the view
         * model treats as non-ad-hoc.
         */
        const val BUNDLE_CLEANING_TYPE = "CleaningRulesFragment_cleaningType"
    }
}
