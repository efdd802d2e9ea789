/*
 * Builds website URLs for a city code: terms and guest agreement pages.
 */
package com.soldevik.urlcreator

interface CityBasedUrlCreator {
    fun createTermsUrl(cityCode: String): String
    fun createGuestAgreementUrl(cityCode: String): String
}
