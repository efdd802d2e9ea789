/*
 * Holds one promotion target: network, link, message and selection weight.
 */
package com.soldevik.promotion.models

import com.soldevik.enums.SocialNetwork

data class PromoteOption(
    val name: SocialNetwork,
    val url: String,
    val message: String,
    val weight: Double,
)
