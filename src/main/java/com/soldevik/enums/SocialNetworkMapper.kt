/*
 * Looks up the SocialNetwork whose string matches, ignoring case; no match or null gives
 * UNDEFINED.
 */
package com.soldevik.enums

object SocialNetworkMapper {
    fun fromValue(value: String?) = SocialNetwork.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: SocialNetwork.UNDEFINED
}
