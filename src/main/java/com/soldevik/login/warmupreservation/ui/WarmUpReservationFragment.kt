/*
 * Hosts a Compose screen that works with the magic link string read from the hosting activity's
 * intent extras and hands it callbacks for each possible outcome. Each callback delegates to
 * either the app-wide navigator or the login navigator. The error path back to the login methods
 * publishes a fragment result under the companion keys before leaving.
 */
package com.soldevik.login.warmupreservation.ui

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
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WarmUpReservationFragment : Hilt_WarmUpReservationFragment() {
    /**
     * Any listener registered for REQUEST_KEY finds a boolean under ERROR_KEY, and this class only
     * ever sets it to true.
     */
    companion object {
        const val REQUEST_KEY = "WarmUpReservationFragment:requestKey"
        const val ERROR_KEY = "WarmUpReservationFragment:errorKey"
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    /**
     * Evaluated once, on first use during composition. It is null when there is no activity, no
     * extras or no "magicLinkUri" string.
     */
    private val magicLink by lazy {
        activity?.intent?.extras?.getString("magicLinkUri", null)
    }

    private val navigateToHome = {
        navigator.goToHome()
    }

    private val navigateToInternetConnectionError = {
       loginNavigator.navigateToInternetConnectionError(from = this)
    }

    private val navigateToReservations = {
        navigator.goToReservations(finish = true)
    }

    private val navigateToSignInError = {
        loginNavigator.navigateToMagicLinkResult(
            from = this,
            resultType = MagicLinkResultType.ERROR_SIGNING_IN
        )
    }

    /**
     * The result is set before navigating back, so it is already stored in the fragment manager
     * when the previous screen's listener becomes active.
     */
    private val navigateBackToLoginMethodsWithError = {
        setFragmentResult(REQUEST_KEY, bundleOf(ERROR_KEY to true))
        loginNavigator.navigateBackFromWarmUpReservation(from = this)
    }

    /**
     * Leaves without a fragment result, so no error flag is delivered.
     */
    private val navigateBack = {
        loginNavigator.navigateBackFromWarmUpReservation(from = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is released when
            // the view is destroyed even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    WarmUpReservationScreen(
                        magicLink = magicLink,
                        navigateToHome = navigateToHome,
                        navigateToInternetConnectionError = navigateToInternetConnectionError,
                        navigateToReservations = navigateToReservations,
                        navigateToSignInError = navigateToSignInError,
                        navigateBack = navigateBack,
                        navigateBackToLoginMethodsWithError = navigateBackToLoginMethodsWithError
                    )
                }
            }
        }
    }
}
