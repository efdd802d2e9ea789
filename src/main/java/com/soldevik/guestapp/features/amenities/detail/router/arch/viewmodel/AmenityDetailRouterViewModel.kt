/*
 * Turns an amenity type string into a single navigation event. WiFi, phone and parking types go to
 * their own screens, and every other type goes to the generic detail screen.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class AmenityDetailRouterViewModel @Inject constructor() : BaseViewModel<Unit, AmenityDetailRouterIntent, AmenityDetailRouterUIEvent>() {
    override fun initialState() {}

    override suspend fun handleIntent(intent: AmenityDetailRouterIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.amenityType)
        }
    }

    /**
     * Maps the raw string to the enum and emits the matching event. Nothing is stored, which is
     * why initialState is empty.
     */
    private fun handleLoadData(amenityType: String) {
        val enumAmenityType = AmenityTypeMapper.fromValue(amenityType)

        // Any other mapping result falls to the generic event, which carries the original string
        // rather than the enum.
        val uiEvent = when (enumAmenityType) {
            AmenityType.WIFI -> NavigateToWifiDetail
            AmenityType.PHONE -> NavigateToTelephonyDetail
            AmenityType.PARKING -> NavigateToParkingList
            else -> NavigateToAmenityDetail(amenityType)
        }

        emitPersistedUIEvent(uiEvent)
    }
}
