/*
 * Builds the affiliates section, which always lists E_SIM then OFFERS whatever the state.
 */
package com.soldevik.myplace.ui.items

class AffiliateItemMapper {

    fun map(): MyPlaceItem.AffiliatesSectionItem {
        return MyPlaceItem.AffiliatesSectionItem(
            items = listOf(
                AffiliateItem.E_SIM,
                AffiliateItem.OFFERS,
            ),
        )
    }
}
