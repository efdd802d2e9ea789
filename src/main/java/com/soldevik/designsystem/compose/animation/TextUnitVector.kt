/*
 * Bridges TextUnit values to two-component animation vectors so Compose can animate text sizes: v1
 * carries the numeric value and v2 encodes the unit. Each converter is bound to one TextUnitType,
 * and both conversion directions reject any other type.
 */
package com.soldevik.designsystem.compose.animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class TextUnitVector internal constructor(
    private val textUnitType: TextUnitType,
) : TwoWayConverter<TextUnit, AnimationVector2D> {

    override val convertFromVector: (AnimationVector2D) -> TextUnit
        get() = {
            val type = when {
                // Decoding mirrors the codes in convertToVector, so (14f, 1f) becomes 14.sp; the
                // type check then throws unless this converter was built for that type.
                it.v2 == 0f -> TextUnitType.Em
                it.v2 == 1f -> TextUnitType.Sp
                else -> TextUnitType.Unspecified
            }
            checkType(type)
            TextUnit(it.v1, type)
        }
    override val convertToVector: (TextUnit) -> AnimationVector2D
        get() = {
            checkType(it.type)
            val type = when (it.type) {
                TextUnitType.Em -> 0f
                TextUnitType.Sp -> 1f
                else -> 2f
            }
            AnimationVector2D(it.value, type)
        }

    private fun checkType(type: TextUnitType) {
        if (textUnitType != type) {
            throw IllegalArgumentException(
                "Trying to animate a text with type $textUnitType when the used type is $type"
            )
        }
    }
}
