/*
 * Hosts the stay guide Compose screen inside a fragment and supplies its navigation callbacks.
 * Each callback either pops the navigation stack or calls an injected navigator, passing this
 * fragment as the origin. The screen receives only these callbacks, so every exit from the stay
 * guide passes through this class. The navigators are lateinit fields that Hilt fills when the
 * fragment is attached.
 */
package com.soldevik.myplace.stayguide.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.amenities.AmenityNavigator
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator
import com.soldevik.support.SupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class StayGuideFragment : Hilt_StayGuideFragment() {

    @Inject
    lateinit var amenityNavigator: AmenityNavigator

    @Inject
    lateinit var myPlaceNavigator: MyPlaceNavigator

    @Inject
    lateinit var supportNavigator: SupportNavigator

    /**
     * These lambdas are built when the fragment is constructed, before injection, but they read
     * the navigator fields only when invoked.
     */
    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToPackages: () -> Unit = {
        myPlaceNavigator.navigateToPackageInformation(this)
    }

    private val onNavigateToAmenityList: () -> Unit = {
        myPlaceNavigator.navigateToAmenities(this)
    }

    /**
     * The DetailType chosen by the screen is passed straight through, for example GARBAGE from a
     * garbage card.
     */
    private val onNavigateToPropertyDetails: (DetailType) -> Unit = {
        myPlaceNavigator.navigateToPropertyDetail(this, it)
    }

    private val onNavigateToParking: () -> Unit = {
        amenityNavigator.navigateToParkingSpotList(this)
    }

    private val onNavigateToSupport: () -> Unit = {
        supportNavigator.navigateToSupportSession(this)
    }

    private val onNavigateToWifi: () -> Unit = {
        amenityNavigator.navigateToWifiDetail(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view lifecycle, so it is disposed when the view is
        // destroyed, for example while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                StayGuideScreen(
                    onNavigateUp = onNavigateUp,
                    onNavigateToAmenityList = onNavigateToAmenityList,
                    onNavigateToParking = onNavigateToParking,
                    onNavigateToPropertyDetails = onNavigateToPropertyDetails,
                    onNavigateToSupport = onNavigateToSupport,
                    onNavigateToPackages = onNavigateToPackages,
                    onNavigateToWifi = onNavigateToWifi
                )
            }
        }
    }
}
