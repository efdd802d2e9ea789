/*
 * Screen state: the social network logo and promotion message, defaulting to an unknown-network
 * logo and empty text.
 */
package com.soldevik.promotion.force.arch.viewmodel

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons

data class ForcePromotionState(
    val socialNetworkIcon: DrawableResource.BgIcon = Icons.logoUnknownNetwork,
    val message: String = "",
)
