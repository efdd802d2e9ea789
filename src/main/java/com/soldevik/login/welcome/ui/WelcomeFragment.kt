/*
 * Shows the Compose WelcomeScreen inside a fragment and hands it an optional magic-link string
 * from the host activity's intent. It also passes callbacks that go to the injected LoginNavigator
 * or open a URL through CustomTabsOnUrlClickListener. The callbacks are fields, so each
 * composition gets the same lambda instances.
 */
package com.soldevik.login.welcome.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.login.LoginNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class WelcomeFragment : Hilt_WelcomeFragment() {
    @Inject
    lateinit var navigator: LoginNavigator

    /**
     * Read once, on first access, and then cached. It is null when there is no activity, no extras
     * or no magicLinkUri entry.
     */
    private val magicLink: String? by lazy {
        activity?.intent?.extras?.getString("magicLinkUri", null)
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached; it is first used from a
     * click callback.
     */
    private val urlClickListener: CustomTabsOnUrlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val onOpenWebSite: (String) -> Unit = {
        urlClickListener.onUrlClick(view = null, url = it)
    }

    private val onNavigateToWalkthrough: () -> Unit = {
        navigator.navigateToWalkthrough(from = this)
    }

    private val onNavigateToLogin: () -> Unit = {
        navigator.navigateToLoginMethods(from = this)
    }

    /**
     * Unlike the other navigation callbacks, this one passes popStack = true.
     */
    private val onNavigateToWarmup: () -> Unit = {
        navigator.navigateToWarmupReservation(from = this, popStack = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view's lifecycle rather than the fragment's, because a fragment can
        // outlive several views.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            WelcomeScreen(
                magicLink = magicLink,
                onOpenWebsite = onOpenWebSite,
                onNavigateToWalkthrough = onNavigateToWalkthrough,
                onNavigateToLogin = onNavigateToLogin,
                onNavigateToWarmup = onNavigateToWarmup,
            )
        }
    }
}
