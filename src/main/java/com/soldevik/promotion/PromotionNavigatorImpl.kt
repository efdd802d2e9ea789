/*
 * Formats the item id into the deep-link string resource, then navigates from the given fragment
 * to that link.
 */
package com.soldevik.promotion

import androidx.fragment.app.Fragment
import com.soldevik.navigation.navigate

class PromotionNavigatorImpl : PromotionNavigator {
    override fun navigateToForcedPromotion(from: Fragment, itemId: Int) {
        val deepLink = from.getString(R.string.force_promotion_deep_link, itemId)
        from.navigate(deepLink)
    }
}
