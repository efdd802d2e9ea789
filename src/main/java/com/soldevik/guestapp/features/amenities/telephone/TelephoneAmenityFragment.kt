/*
 * Shows a single telephone amenity screen. When the view is created, it logs a page view, sets up
 * the toolbar, starts rendering the view model's states and then sends a load intent. Each state
 * sets whether the share button is enabled and then does one of three things: shows the number
 * with a debounced share action, swaps the number group for an inline error, or leaves the views
 * as they are while loading. Sharing goes back to the view model as an intent rather than being
 * handled here.
 */
package com.soldevik.guestapp.features.amenities.telephone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.amenities.ui.AmenityTypeResources
import com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel.TelephoneAmenityViewModel
import com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel.TelephoneIntent
import com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel.TelephoneState
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.guestapp.features.home.myplace.details.amenities.databinding.FragmentAmenityTelephoneBinding
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.myplace.analytics.MyPlacePageViewTitle
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TelephoneAmenityFragment :
    Hilt_TelephoneAmenityFragment(R.layout.fragment_amenity_telephone) {

    @Inject
    lateinit var myPlaceAnalyticsTracker: MyPlaceAnalyticsTracker

    private val binding by viewBinding(FragmentAmenityTelephoneBinding::bind)
    private val viewModel: TelephoneAmenityViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myPlaceAnalyticsTracker.pageView(MyPlacePageViewTitle.AMENITY_DETAILS)
        setUpToolbar()
        // Collection is tied to viewLifecycleOwner because renderState touches binding, which
        // belongs to the current view.
        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) {
            renderState(it)
        }
        // Runs on every view creation, so coming back to this screen from the back stack requests
        // the data again.
        viewModel.processIntent(TelephoneIntent.LoadData)
    }

    private fun setUpToolbar() {
        with(binding) {
            layoutToolbar.run {
                textSubtitle.visibility = View.GONE
                textTitle.setText(AmenityTypeResources.PHONE.titleResId)
                imageBackButton.setOnClickListener { findNavController().navigateUp() }
            }
        }
    }

    private fun renderState(state: TelephoneState) {
        with(binding) {
            // Loading and NoTelephone both disable sharing, so the button can only be tapped while
            // a number is shown.
            telephoneAmenityShare.isEnabled = state is TelephoneState.TelephoneAvailable
            when (state) {
                is TelephoneState.TelephoneAvailable -> renderPhoneNumber(state.telephoneNumber)
                TelephoneState.NoTelephone -> renderErrorDescription()
                // Loading changes nothing beyond disabling the share button, so whatever was shown
                // before stays visible.
                TelephoneState.Loading -> {}
            }
        }
    }

    private fun renderPhoneNumber(phoneNumber: String) {
        with(binding) {
            telephoneAmenity.text = phoneNumber
            // The share click only sends an intent, and the view model decides how the number is
            // shared.
            telephoneAmenityShare.onClickWithDebounce {
                viewModel.processIntent(TelephoneIntent.SharePhone)
            }
        }
    }

    private fun renderErrorDescription() {
        with(binding) {
            // Hides the number content and shows the inline error in its place.
            telephoneInfoGroup.visibility = View.GONE
            telephoneAmenityErrorInfoInlineMessage.visibility = View.VISIBLE
        }
    }
}
