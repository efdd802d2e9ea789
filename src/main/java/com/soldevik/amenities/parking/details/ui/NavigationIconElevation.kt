/*
 * Gives Dp animations in a Boolean transition a spring of medium-low stiffness. The default
 * damping ratio is no-bounce, so values settle without overshoot.
 */
package com.soldevik.amenities.parking.details.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
fun Transition.Segment<Boolean>.NavigationIconElevation(): FiniteAnimationSpec<Dp> {
    return spring(
        stiffness = Spring.StiffnessMediumLow
    )
}
