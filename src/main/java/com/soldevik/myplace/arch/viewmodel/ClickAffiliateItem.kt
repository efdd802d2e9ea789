/*
 * Intent carrying the tapped affiliate item, which selects the URL to open.
 */
package com.soldevik.myplace.arch.viewmodel

import com.soldevik.myplace.ui.items.AffiliateItem

data class ClickAffiliateItem(
    val affiliateItem: AffiliateItem,
) : MyPlaceIntent()
