/*
 * Hosts the More screen as a Compose hierarchy inside a Hilt-injected fragment and gives
 * MoreScreen four callbacks that turn its clicks into navigation. Reservations and language
 * settings go through the injected Navigator, URLs open through a Custom Tabs listener, and dev
 * tools use a navigation action id. The callbacks are property initializers, so they exist before
 * onCreateView runs even though they are declared below it.
 */
package com.soldevik.guestapp.features.home.more.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.navigateSafe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    @Inject lateinit var navigator: Navigator

    /**
     * This is lazy because requireActivity throws until the fragment is attached, so the listener
     * is built on the first URL click instead.
     */
    private val customTabsOnUrlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                MoreScreen(
                    onNavigateToReservations = onNavigateToReservations,
                    onOpenUrl = onOpenUrl,
                    onNavigateToDevTools = onNavigateToDevTools,
                    onNavigateToLanguageSettings = onNavigateToLanguageSettings,
                )
            }
        }
    }

    private val onNavigateToReservations = {
        navigator.goToReservations(finish = false)
    }

    private val onOpenUrl = { url: String ->
        customTabsOnUrlClickListener.onUrlClick(view = null, url = url)
    }

    private val onNavigateToDevTools = {
        navigateSafe(R.id.action_fragment_more_to_fragment_devtools)
    }

    private val onNavigateToLanguageSettings = {
        navigator.goToLanguageSettings()
    }

}
