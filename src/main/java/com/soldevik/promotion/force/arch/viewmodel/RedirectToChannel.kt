package com.soldevik.promotion.force.arch.viewmodel

import com.soldevik.enums.SocialNetwork

/**
 * A [ForcePromotionUIEvent] that redirects the user to a social network channel.
 * @property socialNetwork [SocialNetwork] The social network to redirect to.
 * @property channelUrl [String] The URL of the channel to redirect to.
 */
data class RedirectToChannel(
    val socialNetwork: SocialNetwork,
    val channelUrl: String,
) : ForcePromotionUIEvent()
