/*
 * Pairs each ExtraFeeType value with the string resource used as its label in the price breakdown,
 * one entry per fee type. Lookups go through the resources extension property, which scans these
 * entries and falls back to UNDEFINED.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import androidx.annotation.StringRes
import com.soldevik.enums.selfextension.ExtraFeeType
import com.soldevik.guestapp.features.selfextension.R

enum class ExtraFeeTypeResources(
    val extraFeeType: ExtraFeeType,
    @StringRes val textResId: Int
) {
    BOOKING(
        ExtraFeeType.BOOKING,
        R.string.self_extension_main_extra_fee_booking
    ),
    CLEANING_EXIT(
        ExtraFeeType.CLEANING_EXIT,
        R.string.self_extension_main_extra_fee_cleaning
    ),
    PAINTING_EXIT(
        ExtraFeeType.PAINTING_EXIT,
        R.string.self_extension_main_extra_fee_painting
    ),
    LATE_EXTENSION(
        ExtraFeeType.LATE_EXTENSION,
        R.string.self_extension_main_extra_fee_late_extension
    ),
    CONTRACT_AND_HANDLING(
        ExtraFeeType.CONTRACT_AND_HANDLING,
        R.string.self_extension_main_extra_fee_contract_handling
    ),
    SERVICE(
        ExtraFeeType.SERVICE,
        R.string.self_extension_main_extra_fee_service
    ),
    /**
     * Fallback entry, returned by the lookup for any fee type that matches no other entry, and
     * also the direct mapping for ExtraFeeType.UNDEFINED.
     */
    UNDEFINED(
        ExtraFeeType.UNDEFINED,
        R.string.self_extension_main_extra_fee_undefined
    )
}
