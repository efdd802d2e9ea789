/*
 * Starts a vertical move animation on a view, drawn through a hardware layer while it runs.
 */
package com.soldevik.view.extensions

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.PathInterpolator

/**
 * pixels is the absolute translationY target. The default control point at the origin gives the
 * curve (t², t²), so y = x and the timing is linear.
 */
fun View.translateY(
    pixels: Float,
    delay: Long,
    duration: Long,
    pathInterpolator: PathInterpolator = PathInterpolator(0f, 0f)
): ViewPropertyAnimator =
    animate()
        .translationY(pixels)
        .setInterpolator(pathInterpolator)
        .setStartDelay(delay)
        .setDuration(duration)
        .withLayer()
