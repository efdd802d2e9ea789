/*
 * Hosts the Wi-Fi amenity screen in a fragment. onCreateView builds a Compose view that renders
 * WifiAmenityScreen in BgTheme and gives it three callbacks: navigate up, confirm a copied
 * password, and open Wi-Fi settings. Once the view exists, onViewCreated reports a page view.
 */
package com.soldevik.guestapp.features.amenities.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.amenities.wifi.analytics.WifiAnalyticsTracker
import com.soldevik.guestapp.features.amenities.wifi.analytics.WifiPageViewTitle
import com.soldevik.guestapp.features.amenities.wifi.ui.WifiAmenityScreen
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WifiAmenityFragment : Hilt_WifiAmenityFragment() {

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var wifiAnalyticsTracker: WifiAnalyticsTracker

    /**
     * If this runs after the view is destroyed, view is null and no Snackbar is shown.
     */
    private val onPasswordCopied: () -> Unit = {
        view?.let {
            Snackbar.make(it, R.string.wifi_message_copied_to_clipboard, Snackbar.LENGTH_LONG).show()
        }
    }

    private val onNavigateUp: () -> Unit = { findNavController().navigateUp() }

    /**
     * The lambda is built at construction, before injection, but it reads the lateinit navigator
     * only when invoked.
     */
    private val onNavigateToWifiSettings: () -> Unit = {
        navigator.openWifiSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach, so it lives exactly as long as the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    WifiAmenityScreen(
                        onNavigateUp = onNavigateUp,
                        onPasswordCopied = onPasswordCopied,
                        onNavigateToWifiSettings = onNavigateToWifiSettings
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view recreated on return from the back stack logs
        // another page view.
        wifiAnalyticsTracker.pageView(pageViewTitle = WifiPageViewTitle.WIFI_CONFIGURATION)
    }
}
