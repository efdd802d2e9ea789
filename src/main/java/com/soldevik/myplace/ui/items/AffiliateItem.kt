/*
 * Defines the fixed affiliate offers for My Place. Each entry pairs a string key with title and
 * description string resource ids and an illustration icon.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.guestapp.features.myplace.R

/**
 * The title and description fields hold Android string resource ids, not display text, and value
 * is the string key of the entry.
 */
enum class AffiliateItem(
    val value: String,
    val title: Int,
    val description: Int,
    val icon: DrawableResource.Illustration,
) {
    E_SIM(
        value = "e-sim",
        title = R.string.my_place_affiliates_e_sim_title,
        description = R.string.my_place_affiliates_e_sim_description,
        icon = Icons.Illustrations.simCard,
    ),
    OFFERS(
        value = "offers",
        title = R.string.my_place_affiliates_exclusive_offers_title,
        description = R.string.my_place_affiliates_exclusive_offers_description,
        icon = Icons.Illustrations.giftBox,
    ),
}
