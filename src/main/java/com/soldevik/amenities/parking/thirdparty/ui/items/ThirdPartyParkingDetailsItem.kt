/*
 * Models the contact rows for a third-party parking: a website, a phone number or an email, each
 * holding one raw string.
 */
package com.soldevik.amenities.parking.thirdparty.ui.items

sealed class ThirdPartyParkingDetailsItem {
    data class WebsiteItem(val websiteUrl: String) : ThirdPartyParkingDetailsItem()
    data class PhoneNumberItem(val phoneNumber: String) : ThirdPartyParkingDetailsItem()
    data class EmailItem(val email: String) : ThirdPartyParkingDetailsItem()
}
