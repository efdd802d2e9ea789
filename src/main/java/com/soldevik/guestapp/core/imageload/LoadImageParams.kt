package com.soldevik.guestapp.core.imageload

import android.graphics.drawable.Drawable

import com.soldevik.guestapp.core.imageload.shape.ImageShape

/**
 * Parameters for one image load; placeholder and error drawables are optional.
 */
data class LoadImageParams(
    val photoUrl: String,
    val imageShape: ImageShape = ImageShape.Rectangle,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
) {
    /** The same parameters under the names some callers give them. */
    constructor(imageAddress: String, shape: ImageShape) : this(photoUrl = imageAddress, imageShape = shape)
}
