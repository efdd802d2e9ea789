/*
 * Hosts a Compose amenity detail screen inside a fragment. The amenity type is read from the
 * fragment arguments under BUNDLE_AMENITY_TYPE, and the screen's up action pops the navigation
 * back stack.
 */
package com.soldevik.guestapp.features.amenities.detail.ui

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
class AmenityDetailFragment : Hilt_AmenityDetailFragment() {
    /**
     * Read on first access; requireArguments throws if no arguments are set, and the !! throws if
     * the key is absent or holds null.
     */
    internal val amenityType: String by lazy { requireArguments().getString(BUNDLE_AMENITY_TYPE)!! }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                AmenityDetailScreen(
                    amenityType = amenityType,
                    onNavigateUp = onNavigateUp,
                )
            }
        }
    }

    companion object {
        const val BUNDLE_AMENITY_TYPE = "AmenityDetailFragment_amenityType"
    }
}
