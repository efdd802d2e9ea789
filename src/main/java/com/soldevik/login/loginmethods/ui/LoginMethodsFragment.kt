/*
 * Hosts the login methods screen as a Compose view inside a fragment and hands it callbacks that
 * route user actions to navigation, a snackbar, a custom tab or the Google sign-in flow. Outcomes
 * come back to LoginMethodsViewModel as intents: the Google sign-in activity result, a retry from
 * the internet connection error screen, and an error flag from the warm-up reservation screen. The
 * Google launcher is registered in onAttach, so it exists before the screen can launch it. Each
 * fragment result listener is set just before navigating and cleared after its first result.
 */
package com.soldevik.login.loginmethods.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.login.LoginNavigator
import com.soldevik.login.R
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsIntent
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsViewModel
import com.soldevik.login.loginmethods.google.GoogleSignInResult
import com.soldevik.login.loginmethods.google.OpenGoogleSignInForResult
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginMethodsFragment : Hilt_LoginMethodsFragment() {

    @Inject
    lateinit var navigator: LoginNavigator

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    internal val viewModel: LoginMethodsViewModel by viewModels()

    /**
     * Lazy because requireActivity only works once the fragment is attached, and the first link
     * click comes after that.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    /**
     * Assigned in onAttach; launching before then throws UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInActivityResultLauncher: ActivityResultLauncher<Unit>

    internal val onOpenWebSite: (String) -> Unit = { url ->
        urlClickListener.onUrlClick(null, url)
    }

    /**
     * The view is null once the fragment's view is destroyed, and the snackbar is then skipped.
     */
    internal val showEmailDidNotMatchSnackBar: () -> Unit = {
        view?.let {
            SnackbarManager.show(
                view = it,
                text = R.string.login_methods_email_did_not_match,
                maxLines = 3,
                duration = 5_000
            )
        }
    }

    internal val onNavigationIconClicked: () -> Unit = {
        navigator.navigateBackFromLoginMethods(this)
    }

    internal val onNavigateToMagicLinkResult: (MagicLinkResultType) -> Unit = { resultType ->
        navigator.navigateToMagicLinkResult(this, resultType)
    }

    internal val onNavigateToErrorSlate: () -> Unit = {
        navigator.navigateToErrorSlate(this)
    }

    /**
     * The listener is set before navigating so the error screen's result has a receiver when it
     * comes back.
     */
    internal val onNavigateToInternetConnectionError: () -> Unit = {
        setFragmentResultListener(
            "InternetConnectionErrorFragment:resultKey"
        ) { _: String, bundle: Bundle ->
            val isRetrySuccessful = bundle.getBoolean("InternetConnectionErrorFragment:retryKey")
            // A missing retry key reads as false, so only an explicit true re-requests the magic
            // link.
            if (isRetrySuccessful) {
                viewModel.processIntent(LoginMethodsIntent.RetryRequestMagicLink)
            }
            // Clearing after the first result means each trip to the error screen uses the
            // listener registered for that trip.
            clearFragmentResultListener("InternetConnectionErrorFragment:resultKey")
        }
        navigator.navigateToInternetConnectionError(this)
    }

    internal val onNavigateToGoogleSignIn: () -> Unit = {
        googleSignInActivityResultLauncher.launch(Unit)
    }

    internal val onNavigateToWarmupReservation: () -> Unit = {
        setFragmentResultListener(
            "WarmUpReservationFragment:requestKey"
        ) { _: String, bundle: Bundle ->
            val errorResultIsShown = bundle.getBoolean(
                "WarmUpReservationFragment:errorKey",
            )
            // There was an error with the warm up reservation.
            if (errorResultIsShown) {
                // A missing error key reads as false, so the login error is shown only when the
                // reservation screen reports one.
                viewModel.processIntent(LoginMethodsIntent.ShowLoginError)
            }
            clearFragmentResultListener(
                "WarmUpReservationFragment:requestKey"
            )
        }
        navigator.navigateToWarmupReservation(
            this,
            popStack = false
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must run before the fragment is created, which onAttach
        // satisfies; Hilt injects googleSignInClient during super.onAttach, so it is set by this
        // point.
        googleSignInActivityResultLauncher = registerForActivityResult(
            OpenGoogleSignInForResult(googleSignInClient = googleSignInClient)
        ) { googleSignInResult ->
            onGoogleSignInResult(googleSignInResult)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detach.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            BgTheme {
                LoginMethodScreen(
                    onNavIconClicked = onNavigationIconClicked,
                    onOpenWebSite = onOpenWebSite,
                    showEmailDidNotMatchSnackBar = showEmailDidNotMatchSnackBar,
                    onNavigateToMagicLinkResult = onNavigateToMagicLinkResult,
                    onNavigateToErrorSlate = onNavigateToErrorSlate,
                    onNavigateToInternetConnectionError = onNavigateToInternetConnectionError,
                    onNavigateToGoogleSignIn = onNavigateToGoogleSignIn,
                    onNavigateToWarmupReservation = onNavigateToWarmupReservation
                )
            }
        }
    }

    /**
     * Forwards the raw sign-in result, and the view model decides what it leads to.
     */
    private fun onGoogleSignInResult(googleSignInResult: GoogleSignInResult) {
        viewModel.processIntent(
            LoginMethodsIntent.OnGoogleSignInResult(googleSignInResult)
        )
    }
}
