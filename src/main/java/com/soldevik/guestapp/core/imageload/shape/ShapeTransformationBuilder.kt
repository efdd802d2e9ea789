/*
 * Maps each ImageShape to a Coil transformation: rectangles get none, circles a circle crop, and
 * rounded shapes a rounded-corners transformation built by the private helpers.
 */
package com.soldevik.guestapp.core.imageload.shape

import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

private fun ImageShape.Rounded.buildTransformation(): Transformation {
    // Named arguments keep each radius on its matching corner, since the shape lists its fields in
    // a different order.
    return RoundedCornersTransformation(
        topLeft = topLeftRadius,
        topRight = topRightRadius,
        bottomLeft = bottomLeftRadius,
        bottomRight = bottomRightRadius
    )
}

private fun ImageShape.AllRounded.buildTransformation(): Transformation {
    return RoundedCornersTransformation(radius = roundedCornersRadius)
}

fun ImageShape.createTransformation(): Transformation? = when (this) {
    ImageShape.Rectangle -> null
    is ImageShape.Rounded -> buildTransformation()
    is ImageShape.AllRounded -> buildTransformation()
    ImageShape.Circle -> CircleCropTransformation()
}
