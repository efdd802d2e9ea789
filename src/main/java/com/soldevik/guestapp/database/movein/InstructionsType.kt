/*
 * Instruction kinds, each keyed for conversion by its lowercase string value.
 */
package com.soldevik.guestapp.database.movein

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InstructionsType(@EnumConvertibleKey val value: String) {
    BUILDING("building"),
    APARTMENT("apartment"),
    UNDEFINED("undefined"),
}
