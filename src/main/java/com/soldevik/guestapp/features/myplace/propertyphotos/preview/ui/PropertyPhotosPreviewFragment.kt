/*
 * Hosts the Compose photo preview screen inside a fragment, passing it the index of the photo to
 * show first and a callback that navigates back. The index comes from the fragment arguments and
 * is read lazily on first use; the composition is disposed when the view tree's lifecycle is
 * destroyed.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui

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
class PropertyPhotosPreviewFragment : Hilt_PropertyPhotosPreviewFragment() {

    companion object {
        const val BUNDLE_PHOTO_INDEX = "PropertyPhotosPreviewFragment:photoIndex"
    }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val initialPhotoIndex: Int by lazy {
        // Falls back to 0 when no arguments bundle is set; a bundle without the key also yields 0
        // through getInt.
        arguments?.getInt(BUNDLE_PHOTO_INDEX) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                BgTheme {
                    PropertyPhotosPreviewScreen(
                        initialPhotoIndex = initialPhotoIndex,
                        onNavigateUp = onNavigateUp,
                    )
                }
            }
        }
    }
}
