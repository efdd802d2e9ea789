/*
 * Defines the installment plans as lowercase strings shared by Moshi and enumconvertible. It also
 * groups the plans other than UPFRONT and UNDEFINED into RECURRING_INSTALLMENTS.
 */
package com.soldevik.enums.selfextension

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class Installments(@EnumConvertibleKey val value: String) {

    @Json(name = "upfront")
    UPFRONT("upfront"),

    @Json(name = "two")
    TWO("two"),

    @Json(name = "three")
    THREE("three"),

    @Json(name = "four")
    FOUR("four"),

    @Json(name = "six")
    SIX("six"),

    @Json(name = "monthly")
    MONTHLY("monthly"),

    @Json(name = "undefined")
    UNDEFINED("undefined")
}

/**
 * Membership here marks a plan as recurring. A newly added plan entry does not count as recurring
 * until it is also listed in this set.
 */
val RECURRING_INSTALLMENTS = setOf(
    Installments.TWO,
    Installments.THREE,
    Installments.FOUR,
    Installments.SIX,
    Installments.MONTHLY
)
