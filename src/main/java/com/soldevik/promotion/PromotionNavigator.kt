/*
 * Declares navigation from a fragment to an item's forced promotion screen.
 */
package com.soldevik.promotion

import androidx.fragment.app.Fragment

interface PromotionNavigator {
    fun navigateToForcedPromotion(from: Fragment, itemId: Int)
}
