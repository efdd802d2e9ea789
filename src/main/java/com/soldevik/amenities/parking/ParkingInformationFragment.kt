/*
 * Hosts the parking screens as Compose content inside a fragment and connects their navigation
 * callbacks to the injected navigators. onCreateView returns a ComposeView that renders
 * ParkingNavGraph inside BgTheme and passes it the lambdas below and the static map URL builder.
 * The lambdas read the injected fields only when they are invoked, and by then Hilt has filled
 * those fields.
 */
package com.soldevik.amenities.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.amenities.AmenityNavigator
import com.soldevik.amenities.parking.navigation.ParkingNavGraph
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.mapsapi.StaticMapUrlBuilder
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.VideoScreenData
import com.soldevik.navigation.VideoType
import dagger.hilt.android.AndroidEntryPoint
import android.net.Uri
import javax.inject.Inject

@AndroidEntryPoint
class ParkingInformationFragment : Hilt_ParkingInformationFragment() {

    @Inject
    lateinit var amenitiesNavigator: AmenityNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var staticMapUrlBuilder: StaticMapUrlBuilder

    /**
     * Passes this fragment and the selected parking name to the amenity navigator.
     */
    private val onNavigateToThirdPartyParking: (String) -> Unit = { parkingName ->
        amenitiesNavigator.navigateToThirdPartyParking(this, parkingName)
    }

    /**
     * Uses the NavController found from this fragment, not one held by the Compose graph.
     */
    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToContactUs: () -> Unit = {
        amenitiesNavigator.navigateToSupportSession(this)
    }

    // Resolves the navigator on each call, since it is injected after construction.
    private val onNavigateToMap: (String) -> Unit = { link ->
        navigator.openMap(link)
    }

    /**
     * Every link is opened as an HLS stream, and the raw link string is also used as the filename.
     * Uri.parse does not check that the string is well formed.
     */
    private val onNavigateToVideo: (String) -> Unit = { link ->
        navigator.openVideo(
            VideoScreenData(
                type = VideoType.HLS,
                uri = Uri.parse(link),
                filename = link
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // Compose content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    ParkingNavGraph(
                        onNavigateToContactUs = onNavigateToContactUs,
                        onNavigateToThirdPartyParking = onNavigateToThirdPartyParking,
                        staticMapUrlBuilder = staticMapUrlBuilder,
                        onNavigateToMap = onNavigateToMap,
                        onNavigateToVideo = onNavigateToVideo,
                        onNavigateUp = onNavigateUp,
                    )
                }
            }
        }
    }
}
