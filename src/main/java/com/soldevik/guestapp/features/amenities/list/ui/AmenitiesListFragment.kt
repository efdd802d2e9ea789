/*
 * Shows the amenities list as Compose content inside a fragment and routes the screen's navigation
 * callbacks to the injected navigator, or to the nav controller for going back. The callback
 * lambdas are built when the fragment is constructed. They only read amenitiesNavigator when they
 * are invoked, so injection must be complete before the screen triggers any of them.
 */
package com.soldevik.guestapp.features.amenities.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController

import com.soldevik.amenities.AmenityNavigator
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.designsystem.compose.theme.BgTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AmenitiesListFragment : Hilt_AmenitiesListFragment() {

  @Inject
  lateinit var amenitiesNavigator: AmenityNavigator

  @Inject
  lateinit var buildConfigProvider: BuildConfigProvider

  private val onNavigateUp: () -> Unit = {
    findNavController().navigateUp()
  }
  /**
   * The amenity type string is passed on to the navigator unchanged.
   */
  private val onNavigateToDetailAmenity: (String) -> Unit = { amenityType ->
    amenitiesNavigator.navigateToAmenityDetail(this, amenityType)
  }
  private val onNavigateToTelephoneAmenity: () -> Unit = {
    amenitiesNavigator.navigateToTelephonyDetail(this)
  }

  private val onNavigateToWifiAmenity: () -> Unit = {
    amenitiesNavigator.navigateToWifiDetail(this)
  }

  private val onNavigateToParkingList: () -> Unit = {
    amenitiesNavigator.navigateToParkingSpotList(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree's lifecycle is destroyed, so the content
      // follows the fragment's view rather than the fragment instance.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        BgTheme {
          AmenitiesListScreen(
            onNavigateUp = onNavigateUp,
            onNavigateToDetailAmenity = onNavigateToDetailAmenity,
            onNavigateToTelephoneAmenity = onNavigateToTelephoneAmenity,
            onNavigateToWifiAmenity = onNavigateToWifiAmenity,
            onNavigateToParkingList = onNavigateToParkingList
          )
        }
      }
    }
  }
}
