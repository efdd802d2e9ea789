/*
 * Names the two Uber environments, each keyed by its lowercase raw string.
 */
package com.soldevik.uber

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class UberEnvironment(@EnumConvertibleKey val rawValue: String) {
    SANDBOX("sandbox"),
    PRODUCTION("production")
}
