/*
 * Hosts a full-size Compose navigation graph whose screen changes slide horizontally. Forward
 * navigation brings the new screen in from the right while the old one leaves to the left. Popping
 * back runs the mirror image, so the direction of motion shows whether the user went deeper or
 * returned.
 */
package com.soldevik.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun BgAnimatedNavHost(navController: NavHostController, startDestination: String, builder: NavGraphBuilder.() -> Unit) {
    // Offsets are in pixels of the container width. At 1080 px wide, a forward enter starts at x =
    // 1080 and the matching exit ends at x = -1080, so both screens move together by one full
    // width.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
        enterTransition = {
            slideInHorizontally(
                initialOffsetX = { fullWidth -> +fullWidth },
                animationSpec = tween(
                    durationMillis = NAV_DURATION,
                    easing = FastOutSlowInEasing,
                )
            )
        },
        exitTransition = {
            slideOutHorizontally(
                targetOffsetX = { fullWidth -> -fullWidth },
                animationSpec = tween(
                    durationMillis = NAV_DURATION,
                    easing = FastOutSlowInEasing,
                )
            )
        },
        popEnterTransition = {
            slideInHorizontally(
                initialOffsetX = { fullWidth -> -fullWidth },
                animationSpec = tween(
                    durationMillis = NAV_DURATION,
                    easing = FastOutSlowInEasing,
                )
            )
        },
        popExitTransition = {
            slideOutHorizontally(
                targetOffsetX = { fullWidth -> +fullWidth },
                animationSpec = tween(
                    durationMillis = NAV_DURATION,
                    easing = FastOutSlowInEasing,
                )
            )
        },
        builder = builder,
    )
}

/**
 * All four transitions share this duration in milliseconds, so the entering and leaving screens
 * finish at the same moment.
 */
private const val NAV_DURATION = 250
