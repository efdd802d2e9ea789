/*
 * Resolves an amenity type to a destination without drawing any UI of its own. The amenityType is
 * sent to the view model as a LoadData intent. The model answers with a navigation event, and
 * onUiEvent turns that event into exactly one of four callbacks supplied by the caller.
 */
package com.soldevik.guestapp.features.amenities.detail.router.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.AmenityDetailRouterUIEvent
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.AmenityDetailRouterViewModel
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToAmenityDetail
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToParkingList
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToTelephonyDetail
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.NavigateToWifiDetail
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
fun AmenityDetailRouterScreen(
    model: AmenityDetailRouterViewModel = viewModel(),
    amenityType: String,
    onNavigateToDetailAmenity: (type: String) -> Unit,
    onNavigateToWifiAmenity: () -> Unit,
    onNavigateToTelephoneAmenity: () -> Unit,
    onNavigateToParkingList: () -> Unit,
) {
    // Every event emitted by the model is passed to onUiEvent together with the callbacks, so this
    // screen keeps no navigation state of its own.
    model.observePersistedUIEvents { uiEvent ->
        onUiEvent(
            uiEvent,
            onNavigateToDetailAmenity,
            onNavigateToWifiAmenity,
            onNavigateToTelephoneAmenity,
            onNavigateToParkingList
        )
    }

    // The intent is sent inside an effect rather than directly in the composable body, because the
    // body can run again on every recomposition.
    OnceEffect {
        model.processIntent(LoadData(amenityType))
    }
}

private fun onUiEvent(
    uiEvent: AmenityDetailRouterUIEvent,
    onNavigateToDetailAmenity: (type: String) -> Unit,
    onNavigateToWifiAmenity: () -> Unit,
    onNavigateToTelephoneAmenity: () -> Unit,
    onNavigateToParkingList: () -> Unit,
) {
    // NavigateToAmenityDetail is matched with is because it carries amenityType to forward. The
    // other three events are compared as single values.
    when (uiEvent) {
        is NavigateToAmenityDetail -> {
            onNavigateToDetailAmenity(uiEvent.amenityType)
        }

        NavigateToWifiDetail -> {
            onNavigateToWifiAmenity()
        }

        NavigateToTelephonyDetail -> {
            onNavigateToTelephoneAmenity()
        }

        NavigateToParkingList -> {
            onNavigateToParkingList()
        }
    }
}
