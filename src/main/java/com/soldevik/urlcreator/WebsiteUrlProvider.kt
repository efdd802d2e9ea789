/*
 * Lists the website links the app needs; only the payments FAQ link takes an argument, the
 * property id.
 */
package com.soldevik.urlcreator

interface WebsiteUrlProvider {
    fun browseApartmentsUrl(): String
    fun termsAndConditionsUrl(): String
    fun privacyPolicyUrl(): String
    fun aboutUrl(): String
    fun partnershipsUrl(): String
    fun paymentsFaqUrl(propertyId: String): String
}
