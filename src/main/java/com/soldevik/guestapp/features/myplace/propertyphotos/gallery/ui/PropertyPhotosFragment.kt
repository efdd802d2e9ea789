/*
 * Hosts the property photos Compose screen in a Hilt-injected fragment and turns its two callbacks
 * into navigation: going back pops the nav back stack, and the photo callback passes its Int and
 * this fragment to the navigator.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PropertyPhotosFragment : Hilt_PropertyPhotosFragment() {

    /**
     * Hilt fills this when the fragment attaches, so it is set before any screen callback can run.
     */
    @Inject lateinit var myPlaceNavigator: MyPlaceNavigator

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToPreviewPhoto: (Int) -> Unit = {
        myPlaceNavigator.navigateToPreviewPhoto(this, it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, not merely
            // until the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    PropertyPhotosScreen(
                        onNavigateUp = onNavigateUp,
                        onNavigateToPreviewPhoto = onNavigateToPreviewPhoto
                    )
                }
            }
        }
    }
}
