/*
 * Events the details view model emits so the view can carry out one-off actions: open a website,
 * dialer, email, share sheet or map, each with the value it needs.
 */
package com.soldevik.amenities.parking.thirdparty.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

internal sealed class ThirdPartyParkingDetailsUIEvent {
    data class WebsiteClicked(val url: String) : ThirdPartyParkingDetailsUIEvent()
    data class PhoneNumberClicked(val phoneNumber: String) : ThirdPartyParkingDetailsUIEvent()
    data class EmailClicked(val email: String) : ThirdPartyParkingDetailsUIEvent()
    data class ShareClicked(val textToShare: TextResource) : ThirdPartyParkingDetailsUIEvent()
    data class OpenMapClicked(val address: String) : ThirdPartyParkingDetailsUIEvent()
}
