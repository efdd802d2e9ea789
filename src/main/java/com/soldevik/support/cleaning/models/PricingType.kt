package com.soldevik.support.cleaning.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * INCLUDED services come with the cleaning at no charge; PRICED ones are paid per cleaning.
 */
enum class PricingType(
    @EnumConvertibleKey
    val value: String
) {
    INCLUDED("INCLUDED"),
    PRICED("PRICED"),
    UNDEFINED("UNDEFINED")
}
