/*
 * Lists the kinds of cleaning service, and each constant's value string equals its name.
 */
package com.soldevik.support.cleaning.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class CleaningServiceType(
    @EnumConvertibleKey
    val value: String
) {
    CLEANING("CLEANING"),
    LINEN_TOWEL("LINEN_TOWEL"),
    LAUNDRY("LAUNDRY"),
    IRONING("IRONING"),
    UNDEFINED("UNDEFINED")
}
