/*
 * Hosts the property detail Compose screen inside a fragment: it reads a DetailType from its
 * arguments, builds a ComposeView themed with BgTheme and hands the type and an up-navigation
 * callback to PropertyDetailsScreen. The arguments must hold a DetailType under
 * BUNDLE_PROPERTY_DETAIL_TYPE before the content first composes, because the lazy read fails hard
 * otherwise.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.DetailType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PropertyDetailFragment : Hilt_PropertyDetailFragment() {
    /**
     * Start property details bundle extras
     */
    private val detailType by lazy {
        (
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed overload is used; below it the untyped call plus a safe
                // cast turns a missing or wrongly typed value into null, which the trailing !!
                // then turns into a NullPointerException.
                requireArguments().getSerializable(BUNDLE_PROPERTY_DETAIL_TYPE, DetailType::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(BUNDLE_PROPERTY_DETAIL_TYPE) as? DetailType
            }
        )!!
    }
    /**
     * End property details bundle extras
     */

    private val onNavigateUp: () -> Unit = { findNavController().navigateUp() }

    companion object {
        /**
         * Callers that navigate here must put the DetailType under this key.
         */
        internal const val BUNDLE_PROPERTY_DETAIL_TYPE = "type"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // when the view is destroyed even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // detailType is only read here, so its lazy lookup first runs during initial composition.
        setContent {
            BgTheme {
                PropertyDetailsScreen(
                    detailType = detailType,
                    onNavigateUp = onNavigateUp
                )
            }
        }
    }
}
