/*
 * Service types a provider can support, each keyed by the lowercase string used in its feature
 * list.
 */
package com.soldevik.payments.providers.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ServiceType(
    @EnumConvertibleKey
    val rawValue: String,
) {
    SELF_EXTENSION("self_extension"),
    CLEANING("cleaning"),
    UNDEFINED("undefined"),
}
