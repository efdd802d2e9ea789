/*
 * Lists the card brands the UI knows, each pairing an icon, the number prefixes that identify it
 * and its CreditCardBrand value. The lookups in CardBrandKt scan these entries in declaration
 * order.
 */
package com.soldevik.payments.ui.card

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.paymentproviders.CreditCardBrand

internal enum class CardBrand(
    val icon: DrawableResource.BgIcon,
    val pattern: List<String>,
    val value: CreditCardBrand,
) {
    /**
     * No two entries share a prefix. Declaration order therefore does not change which brand a
     * number gets, unless overlapping prefixes are added.
     */
    Visa(
        icon = Icons.visa,
        pattern = listOf("4"),
        value = CreditCardBrand.VISA,
    ),

    MasterCard(
        icon = Icons.masterCard,
        pattern = listOf("51", "52", "53", "54", "55"),
        value = CreditCardBrand.MASTER_CARD,
    ),

    AmericanExpress(
        icon = Icons.americanExpress,
        pattern = listOf("34", "37"),
        value = CreditCardBrand.AMERICAN_EXPRESS,
    ),

    Discover(
        icon = Icons.discover,
        pattern = listOf("6011", "622", "64", "65"),
        value = CreditCardBrand.DISCOVER,
    ),

    DinersClub(
        icon = Icons.dinersClub,
        pattern = listOf("30", "36", "38", "39"),
        value = CreditCardBrand.DINERS_CLUB,
    ),

    JCB(
        icon = Icons.jcb,
        pattern = listOf("35"),
        value = CreditCardBrand.JCB,
    ),

    /**
     * An empty pattern list matches no number, so a prefix lookup reaches this entry only as its
     * fallback.
     */
    Unknown(
        icon = Icons.creditCard,
        pattern = listOf(),
        value = CreditCardBrand.UNDEFINED,
    ),
}
