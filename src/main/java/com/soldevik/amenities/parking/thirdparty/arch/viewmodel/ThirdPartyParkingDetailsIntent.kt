package com.soldevik.amenities.parking.thirdparty.arch.viewmodel

/**
 * Intents of the third party parking details screen that lead to the next
 * [ThirdPartyParkingDetailsState].
 */
internal sealed class ThirdPartyParkingDetailsIntent {
    /**
     * The name given here picks which third-party parking entry the screen loads.
     */
    data class LoadData(val thirdPartyParkingName: String) : ThirdPartyParkingDetailsIntent()
    /**
     * OpenMap and ShareClick carry no data; the other click intents carry the tapped value.
     */
    data object OpenMap : ThirdPartyParkingDetailsIntent()
    data class WebsiteClick(val url: String) : ThirdPartyParkingDetailsIntent()
    data class PhoneNumberClick(val phoneNumber: String) : ThirdPartyParkingDetailsIntent()
    data class EmailClick(val email: String) : ThirdPartyParkingDetailsIntent()
    data object ShareClick : ThirdPartyParkingDetailsIntent()
}
