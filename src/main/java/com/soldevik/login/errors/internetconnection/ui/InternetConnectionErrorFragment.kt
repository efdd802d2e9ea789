/*
 * Shows a full-screen Compose page for a lost internet connection inside a Hilt-injected fragment
 * and reports the user's choice to the screen that opened it. Closing with the navigation icon
 * only navigates back. Retry first sets a fragment result and then runs the same back navigation.
 */
package com.soldevik.login.errors.internetconnection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.login.LoginNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InternetConnectionErrorFragment : Hilt_InternetConnectionErrorFragment() {

    /**
     * Callers listen for a fragment result under REQUEST_KEY and read the boolean under RETRY_KEY;
     * closing the page sets no result, so no retry key arrives.
     */
    companion object {
        const val REQUEST_KEY = "InternetConnectionErrorFragment:resultKey"
        const val RETRY_KEY = "InternetConnectionErrorFragment:retryKey"
    }

    @Inject lateinit var navigator: LoginNavigator

    private val onClickNavigationIcon = { navigator.navigateBackFromInternetConnectionError(this) }
    
    private val onRetryClicked = {
        setFragmentResult(REQUEST_KEY, bundleOf(RETRY_KEY to true))
        navigator.navigateBackFromInternetConnectionError(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle rather than the
        // fragment's, so each recreated view gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                InternetConnectionErrorScreen(
                    onClickNavigationIcon = onClickNavigationIcon,
                    onRetryClicked = onRetryClicked
                )
            }
        }
    }
}
