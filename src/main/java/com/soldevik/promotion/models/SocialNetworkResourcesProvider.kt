/*
 * Maps each social network to the logo icon shown for it.
 */
package com.soldevik.promotion.models

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.SocialNetwork
import javax.inject.Inject

class SocialNetworkResourcesProvider @Inject constructor() {

    /**
     * The when has no else branch, so adding a SocialNetwork constant breaks compilation here
     * until it gets a logo.
     */
    fun getLogo(socialNetwork: SocialNetwork): DrawableResource.BgIcon = when (socialNetwork) {
        SocialNetwork.FACEBOOK -> Icons.logoFacebook
        SocialNetwork.GOOGLE -> Icons.logoGoogle
        SocialNetwork.YELP -> Icons.logoYelp
        SocialNetwork.TRUST_PILOT -> Icons.logoTrustpilot
        // UNDEFINED gets the unknown-network icon.
        SocialNetwork.UNDEFINED -> Icons.logoUnknownNetwork
    }
}
