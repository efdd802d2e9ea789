/*
 * Adds a Transition extension that animates a TextUnit per target state, pairing animateValue with
 * a TextUnitVector fixed to Sp.
 */
package com.soldevik.designsystem.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/**
 * Animates a [TextUnit] value as a child animation of a [Transition].
 *
 * The animation duration and easing can be customized using [transitionSpec].
 */
@Composable
fun <S> Transition<S>.animateSp(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<TextUnit> = {
        spring(
            visibilityThreshold = 0.1f.sp
        )
    },
    label: String = "SpAnimation",
    targetValueByState: @Composable (S) -> TextUnit,
): State<TextUnit> {
    // Because the converter is fixed to Sp, targetValueByState must return sp values such as
    // 16.sp; an em or unspecified value throws IllegalArgumentException during conversion, as does
    // an em visibility threshold in a custom spec.
    val converter = TextUnitVector(TextUnitType.Sp)
    return animateValue(
        typeConverter = converter,
        transitionSpec = transitionSpec,
        label = label,
        targetValueByState = targetValueByState
    )
}
