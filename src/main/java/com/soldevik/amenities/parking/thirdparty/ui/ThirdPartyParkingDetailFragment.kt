/*
 * Shows the third-party parking details screen as Compose content, built from the parking name
 * passed in the fragment's arguments. Each user action on the screen goes through a callback field
 * to the injected navigator, the custom-tabs listener or the dialog itself. Height changes re-lay
 * out the view first, then expand the bottom sheet.
 */
package com.soldevik.amenities.parking.thirdparty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.doOnNextLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevik.bottomsheet.configure
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.navigation.Navigator
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
public class ThirdPartyParkingDetailFragment : Hilt_ThirdPartyParkingDetailFragment() {
  @Inject
  public lateinit var navigator: Navigator

  /**
   * Read lazily on first composition. requireArguments throws if no arguments were set, and !!
   * throws if PARKING_NAME_KEY is missing, so whoever creates the fragment must put the name under
   * that key.
   */
  internal val parkingName: String by lazy {
    requireArguments().getString(PARKING_NAME_KEY)!!
  }

  /**
   * Lazy so requireActivity runs only when a website is first opened, after the fragment is
   * attached.
   */
  private val urlClickListener: CustomTabsOnUrlClickListener by lazy {
    CustomTabsOnUrlClickListener(requireActivity())
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    // Ties disposal to the view tree's lifecycle, so the composition ends with the fragment's
    // view.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      BgTheme {
        ThirdPartyParkingDetailsScreen(
          thirdPartyParkingName = parkingName,
          onWebsiteClicked = onWebsiteClicked,
          onPhoneClicked = onPhoneClicked,
          onEmailClicked = onEmailClicked,
          onShareClicked = onShareClicked,
          onNavigateToMap = onNavigateToMap,
          requestNewHeight = requestNewHeight,
          dismissDialog = dismissDialog,
        )
      }
    }
  }

  internal val onWebsiteClicked: (String) -> Unit = { url ->
    urlClickListener.onUrlClick(null, url)
  }

  internal val onPhoneClicked: (String) -> Unit = { phoneNumber ->
    navigator.makeCall(phoneNumber)
  }

  internal val onEmailClicked: (String) -> Unit = { emailAddress ->
    navigator.composeEmail(emailAddress)
  }

  /**
   * The text is resolved against the current context before sharing. The parking-details string
   * resource is passed along as the second argument.
   */
  internal val onShareClicked: (TextResource) -> Unit = { textToShare ->
    navigator.shareText(
      textToShare.asString(requireContext()),
      TextResource.fromStringId(R.string.amenities_parking_third_party_parking_parking_details),
    )
  }

  internal val onNavigateToMap: (String) -> Unit = {
    navigator.openMap(it)
  }

  // Re-measures the content and expands the bottom sheet once the new layout is done.
  internal val requestNewHeight: () -> Unit = {
    view?.let { fragmentView ->
      fragmentView.requestLayout()
      // Expanding waits for the next layout pass so it uses the newly measured height. If the view
      // is already gone, nothing happens.
      fragmentView.doOnNextLayout {
        configure(BottomSheetBehavior.STATE_EXPANDED, 0)
      }
    }
  }

  internal val dismissDialog: () -> Unit = {
    dismiss()
  }

  public companion object {
    /**
     * Key read by parkingName. The class-name prefix keeps it apart from other keys in the bundle.
     */
    public const val PARKING_NAME_KEY: String = "ThirdPartyParkingDetailFragment:parkingNameKey"
  }
}
