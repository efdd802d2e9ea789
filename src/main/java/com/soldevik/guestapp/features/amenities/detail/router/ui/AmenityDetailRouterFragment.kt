/*
 * Hosts a Compose screen that sends the user on to the right amenity screen. It reads the amenity
 * type from its arguments and renders AmenityDetailRouterScreen inside BgTheme. It also passes the
 * screen four callbacks, each forwarding to the injected AmenityNavigator with this fragment as
 * the starting point.
 */
package com.soldevik.guestapp.features.amenities.detail.router.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.soldevik.amenities.AmenityNavigator
import com.soldevik.designsystem.compose.theme.BgTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AmenityDetailRouterFragment : Hilt_AmenityDetailRouterFragment() {
    @Inject
    lateinit var amenityNavigator: AmenityNavigator

    /**
     * Read lazily on first use during composition. It throws if the fragment has no arguments
     * (requireArguments) or no string under BUNDLE_AMENITY_TYPE (!!).
     */
    private val amenityType: String by lazy {
        requireArguments().getString(BUNDLE_AMENITY_TYPE)!!
    }

    // Navigation Callbacks
    private val onNavigateToDetailAmenity: (amenityType: String) -> Unit = { amenityNavigator.navigateToAmenityDetail(this, it) }
    /**
     * Each callback passes this fragment so the navigator can navigate from it. The detail
     * callback also forwards the type string it receives.
     */
    private val onNavigateToWifiAmenity: () -> Unit = { amenityNavigator.navigateToWifiDetail(this) }
    private val onNavigateToTelephoneAmenity: () -> Unit =  { amenityNavigator.navigateToTelephonyDetail(this) }
    private val onNavigateToParkingList: () -> Unit = { amenityNavigator.navigateToParkingSpotList(this) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    AmenityDetailRouterScreen(
                        amenityType = amenityType,
                        onNavigateToDetailAmenity = onNavigateToDetailAmenity,
                        onNavigateToWifiAmenity = onNavigateToWifiAmenity,
                        onNavigateToTelephoneAmenity = onNavigateToTelephoneAmenity,
                        onNavigateToParkingList = onNavigateToParkingList
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Argument key. Whoever creates this fragment must store the type string under it, or
         * amenityType throws on first read.
         */
        const val BUNDLE_AMENITY_TYPE = "AmenityDetailRouterFragment:amenityType"
    }
}
