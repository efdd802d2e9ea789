/*
 * Lists the social networks a value can name. Each entry's lowercase string serves as both its
 * Moshi JSON name and its convertible key.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SocialNetwork(@EnumConvertibleKey val value: String) {
    /**
     * SocialNetworkMapper returns this entry when no other entry matches the input.
     */
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "facebook") FACEBOOK("facebook"),
    @Json(name = "google") GOOGLE("google"),
    @Json(name = "yelp") YELP("yelp"),
    @Json(name = "trustpilot") TRUST_PILOT("trustpilot")
}
