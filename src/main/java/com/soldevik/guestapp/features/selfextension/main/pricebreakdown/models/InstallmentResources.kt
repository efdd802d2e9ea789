/*
 * Pairs each Installments option with the title text shown for it. TWO, THREE, FOUR and SIX share
 * one string resource and differ only in the count passed with it, for example 4 for FOUR. UPFRONT
 * and MONTHLY have their own strings, and lookups go through the resources extension property.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.R

enum class InstallmentResources(
    val installments: Installments,
    val title: TextResource
) {
    UPFRONT(
        Installments.UPFRONT,
        TextResource.fromStringId(R.string.self_extension_main_upfront_installment)
    ),
    TWO(
        Installments.TWO,
        TextResource.fromStringId(R.string.self_extension_main_fixed_installment, 2)
    ),
    THREE(
        Installments.THREE,
        TextResource.fromStringId(R.string.self_extension_main_fixed_installment, 3)
    ),
    FOUR(
        Installments.FOUR,
        TextResource.fromStringId(R.string.self_extension_main_fixed_installment, 4)
    ),
    SIX(
        Installments.SIX,
        TextResource.fromStringId(R.string.self_extension_main_fixed_installment, 6)
    ),
    MONTHLY(
        Installments.MONTHLY,
        TextResource.fromStringId(R.string.self_extension_main_monthly_installment)
    ),
    /**
     * The fallback uses literal text instead of a string resource, and the lookup returns it
     * whenever no other entry matches.
     */
    UNDEFINED(Installments.UNDEFINED, TextResource.fromText(""))
}
