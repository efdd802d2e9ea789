/*
 * Hosts the package information Compose screen inside a fragment and turns the screen's two
 * callbacks into navigation. A navigation-icon tap pops the back stack. An error first shows a
 * snackbar and then pops the back stack as well. The content is wrapped in BgTheme.
 */
package com.soldevik.propertydetails.packageinformation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.propertydetails.R
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PackageInformationFragment : Hilt_PackageInformationFragment() {

    /**
     * Acts only while the fragment has a view; if it fires after the view is destroyed, neither
     * the snackbar nor the navigation happens.
     */
    private val onSomethingWentWrong: () -> Unit = {
        view?.let { view ->
            SnackbarManager.show(view, R.string.package_information_detail_something_went_wrong)
            findNavController().navigateUp()
        }
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposal is tied to the fragment's view lifecycle rather than to window detachment, so
        // the composition is released when the view is destroyed even while the fragment stays on
        // the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                PackageInformationScreen(
                    onSomethingWentWrong = onSomethingWentWrong,
                    onClickNavigationIcon = onClickNavigationIcon,
                )
            }
        }
    }
}
